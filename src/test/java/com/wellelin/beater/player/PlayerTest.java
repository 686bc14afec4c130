/*
 * Robolectric tests drive the Player screen against a running PlaybackService whose queue holds
 * three tracks by one artist and album, checking that its buttons, menu, dialogs and lists show
 * the service's state and change it. setUp writes the tracks into a temporary folder, reads them
 * back through the track DAO and starts the service with a play-selection intent, so playback is
 * already running before any screen exists. Each test then calls open() to build the activity, and
 * the helpers read view text, drawable levels, the newest snackbar text, playlist contents and
 * started intents from the shared player field. The rating-prompt tests move the first-launch time
 * stored in the player preferences across a 48-hour gate.
 */
package com.wellelin.beater.player;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.wellelin.beater.TestSupport;
import com.wellelin.beater.core.cache.PictureCache;
import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.intents.IntentHelper;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.stubs.MediaLibraryProvider;
import com.wellelin.beater.ui.about.AboutActivity;
import com.wellelin.beater.ui.equalizer.views.EqualizerActivity;
import com.wellelin.beater.ui.mediastore.views.MediaStoreActivity;
import com.wellelin.beater.ui.player.views.fragments.CoverFragment;
import com.wellelin.beater.ui.preferences.PreferencesActivity;
import com.wellelin.beater.ui.views.activities.Player;
import com.wellelin.beater.utils.IPlayingQueue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.wellelin.beater.TestSupport.app;
import static com.wellelin.beater.TestSupport.idle;
import static com.wellelin.beater.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * A fresh folder for each test holds the audio files written by setUp.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Tracks in the order the DAO returns them; the tests rely on t1 being first and current after
     * setUp, then t2 and t3.
     */
    List<TrackVO> library;
    /**
     * Kept so a test can destroy this service and replace it with a new one.
     */
    ServiceController<PlaybackService> controller;
    PlaybackService service;
    /**
     * Set by open(); every view helper below reads this field, so open must run before them.
     */
    Player player;

    @Before public void setUp() throws Exception {
        TestSupport.reset();
        MediaLibraryProvider media = TestSupport.mediaLibrary();
        File dir = tmp.newFolder();
        TestSupport.track(media, dir, "Art", "Alb", "t1", 1);
        TestSupport.track(media, dir, "Art", "Alb", "t2", 2);
        TestSupport.track(media, dir, "Art", "Alb", "t3", 3);
        // Copied into a list of its own; the play intent, the duration checks and the subList
        // calls all use this snapshot.
        library = new ArrayList<>(DAOFactory.getTrackDao(app()).getAllTracks());
        controller = TestSupport.bindablePlaybackService();
        service = controller.get();
        // Delivers the selection intent with flags 0 and start id 1, so all three tracks are
        // queued and t1 is playing before a screen is built.
        controller.withIntent(IntentHelper.playTrackSelectionIntent(app(), library)).startCommand(0, 1);
        // Runs the looper work the start command posted.
        idle();
    }

    Player open() {
        // setup() takes the activity through create, start and resume; a second call replaces the
        // field with a new screen.
        player = Robolectric.buildActivity(Player.class, new Intent(app(), Player.class)).setup().get();
        idle();
        return player;
    }

    String text(int id) { return ((TextView) player.findViewById(id)).getText().toString(); }

    View view(int id) { return player.findViewById(id); }
    /**
     * The tests read an ImageView's drawable level as its state: the play button is 1 while
     * playing and 0 otherwise, and the repeat button is 2 for all, 1 for one and 0 for off.
     */
    int level(int id) { return ((ImageView) view(id)).getDrawable().getLevel(); }

    /** The text of the snackbar (the app's "toast") last shown in the screen's message place holder. */
    String message() {
        // Idling first lets a snackbar posted by the last click attach before the tree is walked.
        idle();
        List<View> found = new ArrayList<>();
        collect(player.getWindow().getDecorView(), found);
        // The last match in depth-first order is taken as the newest; the result is null when no
        // snackbar is shown. Tests call clearMessages between steps so an older snackbar cannot
        // satisfy the next check.
        return found.isEmpty() ? null : ((TextView) found.get(found.size() - 1)).getText().toString();
    }
    static void collect(View v, List<View> out) {
        // Recursive depth-first walk that keeps every view carrying the snackbar text id.
        if (v.getId() == R.id.snackbar_text) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
    String s(int id) { return app().getString(id); }

    @Test public void j05_showsServiceState() throws Exception {
        // All of this state is set before the screen opens, so the screen must read it when it
        // binds rather than learn it from its own clicks. Switching repeat on from off gives
        // repeat all, level 2 below.
        service.switchRepeatModeFromOff();
        service.setShuffle(true);
        playerPrefs().edit().putBoolean("key.player.automix", true).commit();
        TrackVO current = queue().getCurrentTrack();
        playlists().addTracksToPlaylist(s(R.string.playlist_favorites), Arrays.asList(current));
        open();
        MenuItem automix = shadowOf(player).getOptionsMenu().findItem(R.id.action_automix);
        // The title, like level and automix check settle asynchronously; once they match, the
        // remaining labels are read as they stand.
        waitFor(() -> current.getTitle().equals(text(R.id.playingSong)) && level(R.id.btMediaLike) == 1 && automix.isChecked());
        assertEquals("Art - Alb", text(R.id.songDetails));
        assertEquals("00:05", text(R.id.songTotalDurationLabel));
        assertEquals(current.getDuration().intValue(), ((SeekBar) view(R.id.songProgressBar)).getMax());
        assertEquals(1, level(R.id.playingCtrlButton));
        assertEquals(2, level(R.id.repeatModeButton));
        assertEquals(1, level(R.id.shuffleModeButton));
    }

    @Test public void j05_reopensAfterItsServiceWentAway() throws Exception {
        // Reflection reaches the two MediaPlayers held inside the service's dualPlayer field.
        Object dualPlayer = ReflectionHelpers.getField(service, "dualPlayer");
        for (String name : new String[]{"playerOne", "playerTwo"}) {
            // as on a device, a released MediaPlayer refuses every later call
            MediaPlayer mediaPlayer = ReflectionHelpers.getField(ReflectionHelpers.getField(dualPlayer, name), "mediaPlayer");
            shadowOf(mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        }
        // A first screen runs its whole lifecycle and is destroyed, leaving the old service
        // without a client.
        Robolectric.buildActivity(Player.class, new Intent(app(), Player.class)).setup().pause().stop().destroy();
        controller.destroy(); // the system ends the service once its client has left
        // open() must bind to this new service instance, and the play click must start playback
        // through it.
        controller = TestSupport.bindablePlaybackService();
        service = controller.get();
        open();
        view(R.id.playingCtrlButton).performClick();
        waitFor(() -> service.isPlaying() && level(R.id.playingCtrlButton) == 1);
    }

    @Test public void j06_j07_playPauseAndStop() throws Exception {
        open();
        assertTrue(service.isPlaying());
        view(R.id.playingCtrlButton).performClick();
        View elapsed = view(R.id.songCurrentDurationLabel);
        // While paused, an animation runs on the elapsed-time label; resuming removes it.
        waitFor(() -> service.isPaused() && level(R.id.playingCtrlButton) == 0 && elapsed.getAnimation() != null);
        view(R.id.playingCtrlButton).performClick();
        waitFor(() -> service.isPlaying() && level(R.id.playingCtrlButton) == 1 && elapsed.getAnimation() == null);
        // A long press stops playback: the service goes idle and the elapsed label resets.
        view(R.id.playingCtrlButton).performLongClick();
        waitFor(() -> service.isIdle() && level(R.id.playingCtrlButton) == 0);
        assertEquals("00:00", text(R.id.songCurrentDurationLabel));
    }

    @Test public void j08_nextAndPrevious() throws Exception {
        open();
        view(R.id.nextButton).performClick();
        // Both the label and the service's queue are checked so the screen and the service agree.
        waitFor(() -> "t2".equals(text(R.id.playingSong)) && "t2".equals(queue().getCurrentTrack().getTitle()));
        view(R.id.previousButton).performClick();
        waitFor(() -> "t1".equals(text(R.id.playingSong)) && "t1".equals(queue().getCurrentTrack().getTitle()));
    }

    @Test public void j09_seekWithTheBar() throws Exception {
        open();
        SeekBar bar = (SeekBar) view(R.id.songProgressBar);
        // The bar's maximum equals the track duration, so bar progress and service position use
        // one unit, and 3000 on the bar should become a position of at least 3000.
        waitFor(() -> bar.getMax() == library.get(0).getDuration().intValue());
        bar.setProgress(3000);
        // setProgress alone does not seek; calling the listener's release callback does it, as a
        // finger lifting off the bar would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor(() -> service.getPosition() >= 3000);
    }

    @Test public void j10_repeatCycle() throws Exception {
        open();
        // Repeat starts off, and each click moves it off to all to one to off, giving levels 2, 1,
        // 0 with the matching toasts.
        int[] levels = {2, 1, 0};
        int[] toasts = {R.string.toast_repeat_all, R.string.toast_repeat_one, R.string.toast_repeat_off};
        for (int i = 0; i < 3; i++) {
            TestSupport.clearMessages();
            view(R.id.repeatModeButton).performClick();
            // Copied into an effectively final local so the lambda can read it.
            int n = i;
            waitFor(() -> level(R.id.repeatModeButton) == levels[n] && s(toasts[n]).equals(message()));
        }
        assertTrue(service.isRepeatOff());
    }

    @Test public void j11_shuffle() throws Exception {
        open();
        view(R.id.shuffleModeButton).performClick();
        waitFor(() -> level(R.id.shuffleModeButton) == 1 && s(R.string.toast_shuffle_on).equals(message()));
        // Turning shuffle on, and later off, keeps t1 as the current track.
        assertTrue(queue().isShuffled());
        assertEquals("t1", queue().getCurrentTrack().getTitle());
        TestSupport.clearMessages();
        view(R.id.shuffleModeButton).performClick();
        waitFor(() -> level(R.id.shuffleModeButton) == 0 && s(R.string.toast_shuffle_off).equals(message()));
        assertFalse(queue().isShuffled());
        assertEquals("t1", queue().getCurrentTrack().getTitle());
    }

    @Test public void j12_likeCurrentTrack() throws Exception {
        open();
        // A DAO of the test's own checks that the favorite state is stored, not only drawn.
        IPlaylistDao dao = DAOFactory.newPlaylistDao(app());
        view(R.id.btMediaLike).performClick();
        waitFor(() -> level(R.id.btMediaLike) == 1 && s(R.string.toast_added_to_favorites).equals(message()));
        assertTrue(dao.isFavorite(queue().getCurrentTrack()));
        TestSupport.clearMessages();
        view(R.id.btMediaLike).performClick();
        waitFor(() -> level(R.id.btMediaLike) == 0 && s(R.string.toast_removed_from_favorites).equals(message()));
        assertFalse(dao.isFavorite(queue().getCurrentTrack()));
    }

    @Test public void j13_switchCoverAndQueue() throws Exception {
        open();
        // Both views are looked up once; the playlist button swaps which of them is shown.
        View cover = view(R.id.playerAlbumArt), list = view(R.id.playList);
        view(R.id.btMediaPlaylist).performClick();
        waitFor(() -> list.getVisibility() == View.VISIBLE && cover.getVisibility() == View.GONE);
        assertEquals(1, level(R.id.btMediaPlaylist));
        view(R.id.btMediaPlaylist).performClick();
        waitFor(() -> list.getVisibility() == View.GONE && cover.getVisibility() == View.VISIBLE);
        assertEquals(0, level(R.id.btMediaPlaylist));
    }

    @Test public void j14_swipeCoverToNextTrack() throws Exception {
        open();
        ViewPager pager = (ViewPager) view(R.id.playerAlbumArt);
        CoverFragment fragment = (CoverFragment) player.getSupportFragmentManager().findFragmentById(R.id.coverFragment);
        // The pager holds one page per queued track.
        waitFor(() -> pager.getAdapter().getCount() == 3);
        // The fragment is told a drag began before the page changes, as a finger swipe would
        // report, and the page change is then expected to move the queue to t2.
        fragment.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
        pager.setCurrentItem(1);
        waitFor(() -> "t2".equals(queue().getCurrentTrack().getTitle()) && "t2".equals(text(R.id.playingSong)));
    }

    @Test public void j15_tapQueueEntry() throws Exception {
        open();
        ListView list = (ListView) view(R.id.playList);
        waitFor(() -> list.getAdapter().getCount() == 3);
        // Position 2 is the third row, t3; no row view is passed.
        list.performItemClick(null, 2, list.getAdapter().getItemId(2));
        waitFor(() -> "t3".equals(queue().getCurrentTrack().getTitle()) && "t3".equals(text(R.id.playingSong)));
        assertTrue(service.isPlaying());
    }

    @Test public void j16_dragQueueEntry() throws Exception {
        open();
        // Showing the queue lays out its rows, so it can have three children.
        view(R.id.btMediaPlaylist).performClick();
        ListView list = (ListView) view(R.id.playList);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 3);
        View handle = list.getChildAt(0).findViewById(R.id.dsl_handler);
        // x is the centre of the drag handle; y0 is the handle's centre in row 0; h is one row's
        // height.
        float x = handle.getLeft() + handle.getWidth() / 2f, y0 = handle.getTop() + handle.getHeight() / 2f;
        float h = list.getChildAt(0).getHeight();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) {
            // Math.min caps the offset at two rows, so y is y0, y0+h, y0+2h, y0+2h: DOWN on row 0,
            // two MOVEs down to row 2, UP at row 2, dragging t1 to the bottom.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], x, y0 + Math.min(i, 2) * h, 0));
            // Advancing the clock 20 ms after each event lets the list process every drag step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        IPlayingQueue q = queue();
        // t1 moved from the top to the bottom, and it is still current, now at index 2.
        assertEquals(Arrays.asList("t2", "t3", "t1"), Arrays.asList(q.getTrackAt(0).getTitle(), q.getTrackAt(1).getTitle(), q.getTrackAt(2).getTitle()));
        assertEquals("t1", q.getCurrentTrack().getTitle());
        assertEquals(2, q.getCurrentIndex());
        // the playing track dragged away and back stays the playing one
        service.pausePlayback();
        // DOWN on row 2 (t1), MOVE up to row 1, MOVE back to row 2, UP on row 2.
        int[] rows = {2, 1, 2, 2};
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(rows[i]);
            // The handle's offset inside row 0 is reused, since each row places its handle at the
            // same position.
            float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
            // Event times continue after those of the first drag.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 + i, actions[i], x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals("t1", q.getCurrentTrack().getTitle());
        assertEquals(2, q.getCurrentIndex());
    }

    @Test public void j17_drawerAndBrowseOpenTheLibrary() throws Exception {
        open();
        // Drawer positions 1 to 6 map to these actions in this order; position 0 starts nothing.
        String[] targets = {"DISPLAY_ON_HISTORY", "DISPLAY_ON_TRACKS", "DISPLAY_ON_ARTISTS", "DISPLAY_ON_ALBUMS", "DISPLAY_ON_FOLDERS", "DISPLAY_ON_PLAYLISTS"};
        ListView drawer = (ListView) view(R.id.left_drawer);
        drawer.performItemClick(null, 0, 0);
        // getNextStartedActivity removes the intent it returns, so each check below reads the next
        // start in order.
        assertNull(shadowOf(app()).getNextStartedActivity());
        for (int i = 0; i < 6; i++) {
            drawer.performItemClick(null, i + 1, 0);
            assertStarted(MediaStoreActivity.class, targets[i]);
        }
        shadowOf(player).clickMenuItem(R.id.action_browse_tracks);
        assertStarted(MediaStoreActivity.class, "DISPLAY_ON_TRACKS");
    }

    /**
     * Pops the next started intent and checks its target class and action; a null action means the
     * screen is opened with none.
     */
    Intent assertStarted(Class<?> activity, String action) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        assertEquals(action, intent.getAction());
        return intent;
    }

    /**
     * Idling after the click lets the button's listener finish its work.
     */
    static void click(AlertDialog dialog, int which) { dialog.getButton(which).performClick(); idle(); }

    /**
     * One hour in milliseconds.
     */
    static final long HOUR = 3600000L;
    SharedPreferences playerPrefs() { return app().getSharedPreferences("preferences.player", 0); }
    /**
     * commit() writes synchronously, so the next open() sees the new first-launch time.
     */
    void firstLaunchHoursAgo(long hours) { playerPrefs().edit().putLong("key.first.launch", System.currentTimeMillis() - hours * HOUR).commit(); }

    /** Opens the Player, presses back and returns the rating dialog it showed, or null. */
    AlertDialog back() {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        open().onBackPressed();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Reference equality: the same dialog as before means none was shown, and back must then
        // have finished the screen.
        if (dialog == before) { assertTrue(player.isFinishing()); return null; }
        assertEquals(s(R.string.rating_dialog_title), shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test public void j18_backAsksForRatingAfter48Hours() throws Exception {
        // No first-launch time has been set by the test yet, so back shows no prompt.
        assertNull(back());
        firstLaunchHoursAgo(49);
        shadowOf(app()).checkActivities(true); // no app opens the store link: the prompt stays
        // With no app able to open the link, the positive button leaves the prompt in place, so
        // the next back asks again.
        click(back(), AlertDialog.BUTTON_POSITIVE);
        shadowOf(app()).checkActivities(false);
        // With activity checks off, the positive button opens the store link and finishes the
        // screen.
        click(back(), AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.wellelin.beater.paid", store.getDataString());
        assertTrue(player.isFinishing());
        // After rating, back no longer asks.
        assertNull(back());
    }

    @Test public void ratingPrompt_gateLaterAndNever() throws Exception {
        // 47 hours shows nothing and 48 hours prompts, so the gate includes exactly 48 hours.
        firstLaunchHoursAgo(47);
        assertNull(back());
        firstLaunchHoursAgo(48);
        click(back(), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(player.isFinishing());
        // After "later", another back with the same timestamp shows nothing; moving the time to 49
        // hours brings the prompt back.
        assertNull(back());
        firstLaunchHoursAgo(49);
        click(back(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(player.isFinishing());
        // "Never" finishes without starting anything, and even 100 hours later back no longer
        // asks.
        assertNull(shadowOf(app()).getNextStartedActivity());
        firstLaunchHoursAgo(100);
        assertNull(back());
    }

    @Test public void j19_uninstallFreeEditionOnce() throws Exception {
        PackageInfo free = new PackageInfo();
        free.packageName = "com.wellelin.beater.free";
        // Registering a package with the free edition's name makes it appear installed to the
        // screen.
        shadowOf(app().getPackageManager()).installPackage(free);
        open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(s(R.string.dialog_uninstall_free_title), shadowOf(dialog).getTitle().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent uninstall = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.wellelin.beater.free", uninstall.getDataString());
        open();
        // Opening again shows no new dialog, so the question is asked only once.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test public void j20_automixFromTheMenu() throws Exception {
        open();
        MenuItem item = shadowOf(player).getOptionsMenu().findItem(R.id.action_automix);
        shadowOf(player).clickMenuItem(R.id.action_automix);
        waitFor(() -> item.isChecked() && s(R.string.toast_automix_on).equals(message()));
        assertTrue(service.isAutomixEnabled());
        TestSupport.clearMessages();
        shadowOf(player).clickMenuItem(R.id.action_automix);
        waitFor(() -> !item.isChecked() && s(R.string.toast_automix_off).equals(message()));
        assertFalse(service.isAutomixEnabled());
    }

    IPlaylistDao playlists() { return DAOFactory.newPlaylistDao(app()); }
    /**
     * Collects the titles of every playlist whose name equals the given one exactly; the result is
     * empty when no playlist matches.
     */
    List<String> titlesOf(String name) {
        List<String> titles = new ArrayList<>();
        for (Playlist p : playlists().getPlaylists())
            if (name.equals(p.getName())) for (Object t : playlists().getTracksOfPlaylist(p)) titles.add(((TrackVO) t).getTitle());
        return titles;
    }
    AlertDialog menuDialog(int itemId) throws Exception {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(player).clickMenuItem(itemId);
        // Waits until a different dialog from the one before the click becomes the latest, then
        // returns it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test public void j21_addQueueToExistingPlaylist() throws Exception {
        // Road starts holding only t3.
        playlists().addTracksToPlaylist("Road", library.subList(2, 3));
        open();
        AlertDialog dialog = menuDialog(R.id.action_addqueue_to_playlist);
        assertEquals(s(R.string.title_playlist_add), shadowOf(dialog).getTitle().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // A size of 3 rather than 4 means t3, already present, is not added twice.
        waitFor(() -> titlesOf("Road").size() == 3);
        assertTrue(titlesOf("Road").containsAll(Arrays.asList("t1", "t2", "t3")));
    }

    @Test public void j22_saveQueueAsNewPlaylist() throws Exception {
        playlists().addTracksToPlaylist("Road", library.subList(2, 3));
        open();
        AlertDialog dialog = menuDialog(R.id.action_savequeue);
        assertEquals(s(R.string.title_playlist_save), shadowOf(dialog).getTitle().toString());
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        EditText input = (EditText) dialog.findViewById(R.id.userInput);
        // The name field starts empty, so OK starts disabled.
        assertFalse(ok.isEnabled());
        for (String name : new String[]{"ROAD", " "}) { // taken (any case) or blank names are refused
            input.setText(name);
            assertFalse(name, ok.isEnabled());
        }
        input.setText("Mix");
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // Three titles in the new Mix playlist and the confirmation toast must both appear.
        waitFor(() -> titlesOf("Mix").size() == 3 && s(R.string.toast_added_to_queue).equals(message()));
    }

    @Test public void j23_equalizerAboutPreferences() throws Exception {
        open();
        shadowOf(player).clickMenuItem(R.id.action_equalizer);
        // These three screens are started with no action.
        assertStarted(EqualizerActivity.class, null);
        shadowOf(player).clickMenuItem(R.id.action_about);
        assertStarted(AboutActivity.class, null);
        shadowOf(player).clickMenuItem(R.id.action_preferences);
        assertStarted(PreferencesActivity.class, null);
    }

    @Test public void j24_shareCurrentCover() throws Exception {
        AlbumVO album = DAOFactory.getAlbumDao(app()).findAlbum(library.get(0).getAlbumId());
        // The cover is written as an 8x8 JPEG under the album's file name in the picture cache's
        // album folder, where the share action looks for it.
        File cover = new File(new PictureCache(app()).getAlbumDir(), album.getFileName());
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        open();
        shadowOf(player).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT, with the cover's file Uri as its
        // stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(cover), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Reads the service's current playing queue on each call.
     */
    IPlayingQueue queue() { return TestSupport.queue(service); }
}
