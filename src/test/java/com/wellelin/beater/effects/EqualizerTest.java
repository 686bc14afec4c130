/*
 * Drives the equalizer screen against a live PlaybackService under Robolectric and checks that its
 * controls reach the audio effects on both player sessions and the sound-effect preferences. Each
 * test calls open(), which creates and binds the service and then fills the Equalizer and
 * BassBoost objects held by SoundFxEngineManager with a level range, centre frequencies, zero
 * levels and three built-in presets. Only then does open() start the activity, so the screen reads
 * those values. Band bars map to levels by their offset from the minimum level. User presets go
 * through the sound-effect DAO and its SQLite tables, and the last test checks that a newly
 * created service reapplies what the preferences hold.
 */
package com.wellelin.beater.effects;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.ISoundFXDao;
import com.wellelin.beater.core.dao.sqlite.SoundFXDaoSQLiteHelper;
import com.wellelin.beater.core.effects.BSoundPreset;
import com.wellelin.beater.core.effects.SoundFxEngineManager;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.equalizer.views.EqualizerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import com.wellelin.beater.TestSupport;

import static com.wellelin.beater.TestSupport.app;
import static com.wellelin.beater.TestSupport.bindablePlaybackService;
import static com.wellelin.beater.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Equalizer screen (J42-J47) over a running PlaybackService, and the effects a new service restores (J48). */
@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {
    /**
     * Centre frequencies in milliHertz, the unit of Equalizer's PARAM_CENTER_FREQ: 60000 shows as
     * "60 Hz".
     */
    private static final int[] FREQS = {60000, 230000, 910000, 3600000, 14000000};

    /**
     * Kept so j48 can destroy the service that open() created.
     */
    private ServiceController<PlaybackService> service;

    @Before
    public void setUp() throws Exception {
        // Also nulls the static engines in SoundFxEngineManager, so each test's service builds new
        // ones.
        TestSupport.reset();
    }

    /**
     * Starts the service, whose creation builds the engines on both players' sessions, and gives them the values a
     * device reports (Robolectric's effect shadows only return values once set).
     */
    private EqualizerActivity open() {
        // -1500 to 1500 millibels, that is ±15 dB, giving bars of 3000 steps.
        return open(-1500, 1500);
    }

    private EqualizerActivity open(int min, int max) {
        // The service must exist first, because its creation builds the engines that effects()
        // reads.
        service = bindablePlaybackService();
        for (Equalizer eq : effects(Equalizer.class)) {
            // The level range in millibels, given as a short pair: min, then max.
            eq.setParameter(new int[]{Equalizer.PARAM_LEVEL_RANGE}, new short[]{(short) min, (short) max});
            for (int band = 0; band < 5; band++) {
                eq.setParameter(new int[]{Equalizer.PARAM_CENTER_FREQ, band}, new int[]{FREQS[band]});
                eq.setBandLevel((short) band, (short) 0);
            }
            eq.setParameter(Equalizer.PARAM_GET_NUM_OF_PRESETS, (short) 3);
            eq.setParameter(Equalizer.PARAM_CURRENT_PRESET, (short) 0);
            // The preset count and names also go into the Equalizer's own fields, which its
            // getNumberOfPresets and getPresetName read.
            ReflectionHelpers.setField(eq, "mNumPresets", 3);
            ReflectionHelpers.setField(eq, "mPresetNames", new String[]{"Normal", "Rock", "Jazz"});
        }
        for (BassBoost bass : effects(BassBoost.class)) {
            bass.setStrength((short) 0);
        }
        // setup() runs the activity through create, start and resume, so the screen reads the
        // values set above.
        return Robolectric.buildActivity(EqualizerActivity.class).setup().get();
    }

    /** The engine on the first player's session and its delegate on the second one's. */
    private static <T extends AudioEffect> List<T> effects(Class<T> type) {
        Object engine = type == Equalizer.class ? SoundFxEngineManager.getEqEngine() : SoundFxEngineManager.getBassEngine();
        // The engine comes first in the list and the object in its delegate field second, so
        // asserts that loop over the list check both sessions.
        return Arrays.asList(type.cast(engine), ReflectionHelpers.getField(engine, "delegate"));
    }

    private static SharedPreferences fxPrefs() {
        return app().getSharedPreferences("preferences.soundfx", 0);
    }

    private static String text(EqualizerActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void j42_equalizerSwitchAndBandsDriveBothSessions() {
        EqualizerActivity a = open();
        // Labels divide millibels by 100 and milliHertz by 1000: -1500 gives "-15 dB" and 14000000
        // gives "14000 Hz".
        assertEquals("-15 dB", text(a, R.id.bandOneMinDB));
        assertEquals("15 dB", text(a, R.id.bandFiveMaxDB));
        assertEquals("60 Hz", text(a, R.id.bandOneCenterFreq));
        assertEquals("14000 Hz", text(a, R.id.bandFiveCenterFreq));
        SeekBar bandTwo = (SeekBar) a.findViewById(R.id.bandTwo);
        // A bar's max is max level minus min level, 1500 - (-1500) = 3000; the bars stay disabled
        // while the equalizer switch is off.
        assertEquals(3000, bandTwo.getMax());
        assertFalse(bandTwo.isEnabled());

        ((ToggleButton) a.findViewById(R.id.equalizerOnOff)).performClick();
        assertTrue(bandTwo.isEnabled());
        // Progress 2100 is level 2100 + (-1500) = 600 millibels on band index 1 of both sessions;
        // idle runs what the bar change posts.
        bandTwo.setProgress(2100);
        idle();
        for (Equalizer eq : effects(Equalizer.class)) {
            assertTrue(eq.getEnabled());
            assertEquals(600, eq.getBandLevel((short) 1));
        }
        assertTrue(fxPrefs().getBoolean("key.EqActivated", false));
    }

    @Test
    public void j43_builtInPresetFromSpinner() {
        EqualizerActivity a = open();
        Spinner spinner = (Spinner) a.findViewById(R.id.presetsSpinner);
        // Four entries for three built-in presets: entry n is preset n - 1, so Rock, preset 1,
        // sits at 2, and selecting 3 picks preset 2, Jazz; key.preset stores the preset index.
        assertEquals(4, spinner.getCount());
        assertEquals("Rock", spinner.getItemAtPosition(2));
        spinner.setSelection(3);
        idle();
        for (Equalizer eq : effects(Equalizer.class)) {
            assertEquals(2, eq.getCurrentPreset());
        }
        assertEquals(2, fxPrefs().getInt("key.preset", -1));
    }

    @Test
    public void j44_bassBoostSwitchAndStrength() {
        EqualizerActivity a = open();
        SeekBar bass = (SeekBar) a.findViewById(R.id.bassControl);
        assertFalse(bass.isEnabled());
        ((ToggleButton) a.findViewById(R.id.bassOnOff)).performClick();
        assertTrue(bass.isEnabled());
        // Bass progress maps one to one to strength, so 750 gives 750, with none of the offset the
        // band bars have.
        bass.setProgress(750);
        for (BassBoost bb : effects(BassBoost.class)) {
            assertTrue(bb.getEnabled());
            assertEquals(750, bb.getRoundedStrength());
        }
        assertTrue(fxPrefs().getBoolean("key.BassActivated", false));
        assertEquals(750, fxPrefs().getInt("key.bassbooster", 0));
    }

    @Test
    public void j45_saveCurrentSettingsAsUserPreset() {
        // A stored user preset named Rock is what the lowercase "rock" below collides with.
        DAOFactory.newSoundFxDao(app()).savePreset(preset("Rock", 0));
        EqualizerActivity a = open();
        ((SeekBar) a.findViewById(R.id.bandThree)).setProgress(1800);
        ((SeekBar) a.findViewById(R.id.bassControl)).setProgress(400);

        // Bar progress 1800 set above is level 1800 - 1500 = 300 on band index 2, with bass 400;
        // saving through the menu stores those, and the untouched bands stay at 0.
        shadowOf(a).clickMenuItem(R.id.menu_save);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = dialog.findViewById(R.id.userInput);
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // OK stays disabled while the name field is empty.
        assertFalse(ok.isEnabled());
        for (String taken : new String[]{"rock", "   "}) { // an existing name in any case, or a blank one, is refused
            name.setText(taken);
            assertFalse(taken, ok.isEnabled());
        }
        name.setText("Mine");
        assertTrue(ok.isEnabled());
        ok.performClick();
        idle();

        // Read back through a new DAO, so the values come from the database.
        BSoundPreset saved = find(DAOFactory.newSoundFxDao(app()), "Mine");
        assertEquals(300, saved.getBandLevels()[2]);
        assertEquals(0, saved.getBandLevels()[0]);
        assertEquals(400, saved.getBassStrength());
    }

    @Test
    public void j46_loadUserPreset() {
        EqualizerActivity a = open();
        // With no user preset stored, choosing load only shows a snackbar.
        shadowOf(a).clickMenuItem(R.id.menu_load);
        idle();
        assertEquals(app().getString(R.string.toast_no_user_preset), snackbar(a));
        a.finish();

        DAOFactory.newSoundFxDao(app()).savePreset(preset("Warm", 200));
        // A new activity is built after Warm is saved so that its menu lists the preset; the
        // service and its engines are still the ones from open().
        a = Robolectric.buildActivity(EqualizerActivity.class).setup().get();
        shadowOf(a).clickMenuItem(R.id.menu_load);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 is Warm, the only user preset: its levels -300 to 500 and bass 200 go to both
        // sessions, and the spinner shows its name.
        shadowOf(dialog).clickOnItem(0);
        idle();
        for (Equalizer eq : effects(Equalizer.class)) {
            assertEquals(-300, eq.getBandLevel((short) 0));
            assertEquals(500, eq.getBandLevel((short) 4));
        }
        for (BassBoost bb : effects(BassBoost.class)) {
            assertEquals(200, bb.getRoundedStrength());
        }
        assertEquals("Warm", ((Spinner) a.findViewById(R.id.presetsSpinner)).getSelectedItem());
    }

    @Test
    public void j47_deleteUserPresetWithItsBands() {
        DAOFactory.newSoundFxDao(app()).savePreset(preset("Warm", 200));
        DAOFactory.newSoundFxDao(app()).savePreset(preset("Cold", 100));
        EqualizerActivity a = open();
        shadowOf(a).clickMenuItem(R.id.menu_delete);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // "Cold", names are sorted
        idle();
        assertEquals(app().getString(R.string.toast_preset_delete_success), snackbar(a));
        // Each preset stores five rows in bandslevel; with Cold deleted the count is 5, Warm's
        // alone, so Cold's band rows went with it.
        assertEquals(1, DAOFactory.newSoundFxDao(app()).getPresets().size());
        assertFalse(DAOFactory.newSoundFxDao(app()).presetExists("Cold"));
        SQLiteDatabase db = SoundFXDaoSQLiteHelper.getInstance(app()).getReadableDatabase();
        try (Cursor c = db.rawQuery("select count(*) from bandslevel", null)) {
            c.moveToFirst();
            assertEquals(5, c.getInt(0));
        }
    }

    @Test
    public void j48_newServiceRestoresSavedEffects() {
        open().finish();
        // These values are written after the first service built its engines, so only a service
        // created afterwards can apply them.
        fxPrefs().edit().putInt("key.bassbooster", 650).putBoolean("key.BassActivated", true)
                .putInt("key.preset", 2).putBoolean("key.EqActivated", true).commit();
        service.destroy();
        // Built without binding; effects() below reads the engines SoundFxEngineManager holds
        // after this creation.
        Robolectric.buildService(PlaybackService.class).create();
        for (BassBoost bb : effects(BassBoost.class)) {
            assertTrue(bb.getEnabled());
            assertEquals(650, bb.getRoundedStrength());
        }
        for (Equalizer eq : effects(Equalizer.class)) {
            assertTrue(eq.getEnabled());
            assertEquals(2, eq.getCurrentPreset());
        }
    }

    @Test
    public void bandRangeMapping_barStepsCountFromTheMinimumLevel() {
        // An uneven range, -1200 to 600: the max is 1800, level 0 sits at 0 - (-1200) = 1200, and
        // progress 300 is 300 - 1200 = -900 on band index 2.
        EqualizerActivity a = open(-1200, 600);
        assertEquals("-12 dB", text(a, R.id.bandThreeMinDB));
        assertEquals("6 dB", text(a, R.id.bandThreeMaxDB));
        SeekBar band = (SeekBar) a.findViewById(R.id.bandThree);
        assertEquals(1800, band.getMax());
        assertEquals(1200, band.getProgress()); // level 0
        band.setProgress(300);
        assertEquals(-900, SoundFxEngineManager.getEqEngine().getBandLevel((short) 2));
    }

    private static BSoundPreset preset(String name, int bass) {
        BSoundPreset p = new BSoundPreset();
        p.setName(name);
        p.setBassStrength((short) bass);
        // All presets built here share these five levels in millibels; only the name and bass
        // differ.
        short[] levels = {-300, -100, 0, 200, 500};
        for (int i = 0; i < 5; i++) {
            p.setBandLevel(i, levels[i]);
        }
        return p;
    }

    private static BSoundPreset find(ISoundFXDao dao, String name) {
        for (Object o : dao.getPresets()) {
            if (((BSoundPreset) o).getName().equals(name)) {
                return (BSoundPreset) o;
            }
        }
        throw new AssertionError("no preset " + name);
    }

    private static String snackbar(EqualizerActivity a) {
        View v = a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        // Null when no snackbar is showing; otherwise the text of the snackbar's view found in the
        // decor view.
        return v == null ? null : ((TextView) v).getText().toString();
    }
}
