/*
 * Robolectric tests that drive the preferences screen and the about screen through their real
 * views. The preferences test reads stored values through SharedPrefDao before and after clicking
 * list rows and answering the dialogs those rows open. It then checks the service intents the last
 * two rows start. The about test reads the text shown in the placeholder view and checks that it
 * is rendered text rather than raw markup.
 */
package com.wellelin.beater.effects;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellelin.beater.core.dao.SharedPrefDao;
import com.wellelin.beater.core.intents.ActivityIntentBuilder;
import com.wellelin.beater.core.services.DownloaderService;
import com.wellelin.beater.core.systeme.DataAccessMode;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.about.AboutActivity;
import com.wellelin.beater.ui.preferences.PreferencesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.wellelin.beater.TestSupport;

import static com.wellelin.beater.TestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The preferences screen (J77) and the about screen (J78). */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from whatever state TestSupport.reset()
        // leaves instead of from changes an earlier test made.
        TestSupport.reset();
    }

    /**
     * Clicks the row through the shadow, then drains the main looper so work the click posts
     * (showing a dialog, saving a value) has finished before the caller asserts.
     */
    private static void click(ListView list, int position) {
        shadowOf(list).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void j77_preferencesEditWhatTheAppReadsAndRebuildCaches() {
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class,
                new ActivityIntentBuilder().setContext(app()).preferencesIntent()).setup().get();
        ListView list = activity.getListView();
        SharedPrefDao prefs = new SharedPrefDao(app());
        // These are the values before any click: OnlyWIFI, and 2 * 60000 = 120000 for the timeout,
        // so the stored timeout is counted in milliseconds.
        assertEquals(DataAccessMode.OnlyWIFI, prefs.getDataAccessMode());
        assertEquals(2 * 60000L, prefs.getPauseTimeout());

        click(list, 0);
        // Row 0 opens a choice dialog, and item 1 of that dialog's list selects
        // DataAccessMode.All.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 1);
        assertEquals(DataAccessMode.All, prefs.getDataAccessMode());

        click(list, 1);
        AlertDialog timeOut = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) timeOut.findViewById(android.R.id.edit)).setText("5");
        // The dialog takes "5" and the stored value becomes 5 * 60000 = 300000, so the entered
        // number is scaled by 60000 when it is saved.
        timeOut.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's handler can post work, so the looper is drained before the value is read
        // back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5 * 60000L, prefs.getPauseTimeout());

        String[] actions = {"ACTION_REBUILD_ALBUM_PICTURES_CACHE", "ACTION_REBUILD_ARTIST_PICTURES_CACHE"};
        // Row 2 + i must start DownloaderService with actions[i]: row 2 rebuilds album pictures
        // and row 3 rebuilds artist pictures.
        for (int i = 0; i < 2; i++) {
            click(list, 2 + i);
            // getNextStartedService returns the oldest recorded start not yet read, so each pass
            // sees the intent from its own click only if no earlier start is still pending.
            Intent sent = shadowOf(app()).getNextStartedService();
            assertEquals(DownloaderService.class.getName(), sent.getComponent().getClassName());
            assertEquals(actions[i], sent.getAction());
        }
    }

    @Test
    public void j78_aboutShowsTheLicencesAsHtml() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class,
                new ActivityIntentBuilder().setContext(app()).aboutIntent()).setup().get();
        // toString drops any spans, which leaves only the characters a user would see.
        String shown = ((TextView) activity.findViewById(R.id.placeHolder)).getText().toString();
        assertTrue(shown, shown.startsWith("Open source licences"));
        assertTrue(shown, shown.contains("Dagger 1 (Square)\nApache License 2.0"));
        // The absence of a literal "<b>" tag, together with the newline between the library name
        // and its licence checked above, shows the text was parsed as HTML rather than displayed
        // verbatim.
        assertTrue(shown, !shown.contains("<b>"));
    }
}
