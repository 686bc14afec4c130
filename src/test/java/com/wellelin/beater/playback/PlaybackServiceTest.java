/*
 * Drives PlaybackService under Robolectric through the intents, binder, media session, receivers
 * and widgets that reach it, then checks queue contents, play state, posted events, the
 * notification and the rendered widget views. Before each test, setUp resets shared state through
 * TestSupport and builds a three-track library of five-minute files that the shadow media player
 * can prepare. It then binds a fresh service and records the simple class name of every event on
 * the service's event bus. Helpers read private service fields by reflection to reach the queue
 * and the active media player. They advance the main looper either until idle or by a set clock
 * span, so scheduled work such as time-outs, track ends and crossfades fires. Tests rely on the
 * fixed title order t1, t2, t3 and the album order A1 (t1, t2), A2 (t3).
 */
package com.wellelin.beater.playback;

import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellelin.beater.TestSupport;
import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.QueueDao;
import com.wellelin.beater.core.dao.sqlite.PlaylistDaoSQLiteHelper;
import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.events.IEvent;
import com.wellelin.beater.core.intents.IntentHelper;
import com.wellelin.beater.core.intents.ServicesIntentBuilder;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.receivers.HeadsetCommandsReceiver;
import com.wellelin.beater.core.receivers.NoisyAudioReceiver;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.stubs.MediaLibraryProvider;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.AppLauncher;
import com.wellelin.beater.ui.widget.large.LargeWidgetProvider;
import com.wellelin.beater.ui.widget.small.SmallWidgetProvider;
import com.wellelin.beater.utils.Consts;
import com.wellelin.beater.utils.History;
import com.wellelin.beater.utils.IPlayingQueue;
import com.wellelin.beater.utils.PlayingQueue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import org.robolectric.util.ReflectionHelpers;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.wellelin.beater.TestSupport.idle;
import static com.wellelin.beater.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J49-J66 of PlaybackService: its intent API, transport, system integration and engine. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {
    /**
     * Length in milliseconds registered for every track with the shadow player, so each track ends
     * 300000 ms after it starts; the end-of-track and automix tests elapse amounts derived from
     * it.
     */
    static final int DURATION = 300000;
    /**
     * Holds the generated track files; the JUnit rule deletes the folder after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Library tracks sorted by title, so indexes 0, 1 and 2 are t1, t2 and t3; tests pick
     * selections by these indexes.
     */
    private List<TrackVO> library;
    /**
     * Drives the service lifecycle from the test: start commands and destroy both go through it.
     */
    private ServiceController<PlaybackService> controller;
    private PlaybackService service;
    /**
     * Simple class names of bus events in arrival order, filled by the subscription made in setUp;
     * tests look for names such as StopPlaying, RemotePlayback and PauseTimeOut.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Clears state left by the previous test before any file or database row is created.
        TestSupport.reset();
        MediaLibraryProvider media = TestSupport.mediaLibrary();
        File dir = tmp.newFolder();
        // Each row is album, title and track number: A1 holds t1 and t2, A2 holds t3, and all are
        // by the artist Art.
        for (String[] t : new String[][]{{"A1", "t1", "1"}, {"A1", "t2", "2"}, {"A2", "t3", "1"}}) {
            File f = TestSupport.track(media, new File(dir, t[0]), "Art", t[0], t[1], Integer.parseInt(t[2]));
            // Registers the file with the shadow player with a zero preparation delay, so
            // preparing it completes at once and reports DURATION.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        }
        // Reads the tracks back through the DAO so the tests hold the same IDs and paths the
        // service will see.
        library = new ArrayList<TrackVO>(DAOFactory.getTrackDao(TestSupport.app()).getAllTracks());
        library.sort((a, b) -> a.getTitle().compareTo(b.getTitle()));
        // The service is bound rather than created bare; the statement after it subscribes to its
        // private event bus so every event lands in events.
        controller = TestSupport.bindablePlaybackService();
        service = controller.get();
        ((EventBus) field(service, "eventBus")).getEventSubject().subscribe((IEvent e) -> events.add(e.getClass().getSimpleName()));
    }

    /**
     * Reads a private field by name through Robolectric reflection, to reach internals for which
     * the service offers no getter.
     */
    static Object field(Object o, String name) {
        return ReflectionHelpers.getField(o, name);
    }

    /**
     * Delivers one start command with flags 0 and start id 1, then idles the looper so work the
     * service posts in response has run before the caller asserts.
     */
    private void start(Intent intent) {
        controller.withIntent(intent).startCommand(0, 1);
        idle();
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due in that span;
     * this is how scheduled time-outs, track completions and fades are triggered.
     */
    private static void elapse(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Context app() {
        return TestSupport.app();
    }

    private ServicesIntentBuilder builder() {
        return new ServicesIntentBuilder().setContext(app());
    }

    private IPlayingQueue queue() {
        return TestSupport.queue(service);
    }

    private String current() {
        return queue().getCurrentTrack().getTitle();
    }

    /**
     * Titles of the queue in its current order, compared against whole expected lists.
     */
    private List<String> titles() {
        List<String> l = new ArrayList<>();
        for (Object t : queue().getTracks()) l.add(((TrackVO) t).getTitle());
        return l;
    }

    /**
     * Follows dualPlayer to its currentPlayer and then to the wrapped MediaPlayer; the object
     * changes after an automix crossfade hands over to the other player, so callers fetch it again
     * each time.
     */
    private MediaPlayer mediaPlayer() {
        return (MediaPlayer) field(field(field(service, "dualPlayer"), "currentPlayer"), "mediaPlayer");
    }

    /**
     * Plays the whole library starting at t1 and asserts that playback began, giving later steps a
     * playing service.
     */
    private void playAll() {
        start(IntentHelper.playTrackSelectionIntent(app(), library));
        assertTrue(service.isPlaying());
    }

    /**
     * Albums sorted by title, so index 0 is A1 with t1 and t2, and index 1 is A2 with t3.
     */
    private List<AlbumVO> albums() {
        List<AlbumVO> l = new ArrayList<AlbumVO>(DAOFactory.getAlbumDao(app()).getAllAlbums());
        l.sort((a, b) -> a.getTitle().compareTo(b.getTitle()));
        return l;
    }

    /**
     * Adds the tracks to the named playlist and then looks it up by title; throws AssertionError
     * when no playlist of that name comes back.
     */
    private Playlist playlist(String name, TrackVO... tracks) {
        DAOFactory.newPlaylistDao(app()).addTracksToPlaylist(name, Arrays.asList(tracks));
        for (Playlist p : DAOFactory.newPlaylistDao(app()).getPlaylists()) if (name.equals(p.getTitle())) return p;
        throw new AssertionError(name);
    }

    @Test
    public void playSelectionsReplaceQueueAndStart() { // J49
        // library.subList(1, 3) is t2 and t3; the queue takes exactly these and playback starts on
        // the first.
        start(IntentHelper.playTrackSelectionIntent(app(), library.subList(1, 3)));
        assertTrue(service.isPlaying());
        assertEquals(Arrays.asList("t2", "t3"), titles());
        assertEquals("t2", current());

        // Album A1 replaces the previous queue rather than appending to it, giving t1 and t2.
        start(IntentHelper.playAlbumSelectionIntent(app(), albums().subList(0, 1)));
        assertEquals(Arrays.asList("t1", "t2"), titles());
        assertTrue(service.isPlaying());

        // Every track belongs to the single artist Art, so all three tracks are queued.
        Intent artist = new Intent("ACTION_PLAY_ARTIST_SELECTION", null, app(), PlaybackService.class);
        artist.putExtra("data", new ArrayList<>(DAOFactory.getArtistDao(app()).getAllArtists()));
        start(artist);
        assertEquals(3, queue().size());

        Intent launch = new Intent("ACTION_LAUNCH_PLAYLIST", null, app(), PlaybackService.class);
        // Playlist P holds t3 then t1; the queue keeps the playlist's order, not title order.
        launch.putExtra("data", (java.io.Serializable) playlist("P", library.get(2), library.get(0)));
        start(launch);
        assertEquals(Arrays.asList("t3", "t1"), titles());
        assertEquals("t3", current());
        assertTrue(service.isPlaying());
    }

    @Test
    public void otherRegisteredPlayActions() { // J49: actions with no sender in the app
        // A single track replaces the queue with just that track.
        Intent track = new Intent("PLAY_TRACK", null, app(), PlaybackService.class).putExtra("data", library.get(2));
        start(track);
        assertEquals(Arrays.asList("t3"), titles());
        assertTrue(service.isPlaying());
        start(new Intent("PLAY_ALBUM", null, app(), PlaybackService.class).putExtra("album", (java.io.Serializable) albums().get(0)));
        assertEquals(Arrays.asList("t1", "t2"), titles());
        // t3 is not in the current queue of t1 and t2, yet the player is set to t3's file while
        // the queue stays as it was.
        start(new Intent("ACTION_PLAY_ALL_TRACK_FROM", null, app(), PlaybackService.class).putExtra("data", library.get(2)));
        assertEquals("plays without touching the queue", Arrays.asList("t1", "t2"), titles());
        assertEquals(DataSource.toDataSource(library.get(2).getPath()), shadowOf(mediaPlayer()).getDataSource());
        Intent lists = new Intent("ACTION_PLAYPLIST_SELECTION", null, app(), PlaybackService.class);
        // The two playlists are joined in list order: P gives t3 and Q gives t2.
        lists.putExtra("data", new ArrayList<>(Arrays.asList(playlist("P", library.get(2)), playlist("Q", library.get(1)))));
        start(lists);
        assertEquals(Arrays.asList("t3", "t2"), titles());
        assertTrue(service.isPlaying());
    }

    @Test
    public void playAlbumOrPlaylistFromPosition() { // J50
        // Position 1 of A1 selects t2; started from idle, the service sets the queue and the
        // current track but does not play.
        start(builder().setAlbum(albums().get(0)).setPosition(1).playAlbumFromPositionIntent());
        assertEquals(Arrays.asList("t1", "t2"), titles());
        assertEquals("t2", current());
        assertFalse("an idle service only prepares the album", service.isPlaying());

        // Position 2 in t3, t1, t2 picks t2, and this time playback starts.
        start(builder().setPlaylist(playlist("P", library.get(2), library.get(0), library.get(1))).setPosition(2).playPlaylistFromPositionIntent());
        assertEquals(Arrays.asList("t3", "t1", "t2"), titles());
        assertEquals("t2", current());
        assertTrue(service.isPlaying());
    }

    @Test
    public void appendToQueue() { // J51
        // Queueing into an empty queue gives t1 and t2 without starting playback.
        start(IntentHelper.queueAlbumSelectionIntent(app(), albums().subList(0, 1)));
        assertEquals(Arrays.asList("t1", "t2"), titles());
        // Clearing the queue directly makes the next append start from empty; the playlists intent
        // built next is only sent once t1 is queued.
        queue().clear();
        Intent lists = new Intent("ACTION_QUEUEPLIST_SELECTION", null, app(), PlaybackService.class);
        lists.putExtra("data", new ArrayList<>(Arrays.asList(playlist("P", library.get(2)), playlist("Q", library.get(1)))));
        start(IntentHelper.queueTrackSelectionIntent(app(), library.subList(0, 1)));
        assertEquals(Arrays.asList("t1"), titles());
        // P adds t3 and Q adds t2, after t1.
        start(lists);
        assertEquals(Arrays.asList("t1", "t3", "t2"), titles());
        // Album A2 holds only t3, which is already queued, so the queue does not change: an append
        // does not add a track twice.
        start(IntentHelper.queueAlbumSelectionIntent(app(), albums().subList(1, 2)));
        assertEquals(Arrays.asList("t1", "t3", "t2"), titles());
        assertTrue(service.isIdle());
    }

    @Test
    public void transportCommands() { // J52
        // Queued tracks alone do not play; the play intent starts at the head of the queue.
        start(IntentHelper.queueTrackSelectionIntent(app(), library));
        start(builder().playIntent());
        assertTrue(service.isPlaying());
        assertEquals("t1", current());
        start(builder().pauseIntent());
        assertTrue(service.isPaused());
        // ACTION_PLAY_PAUSE flips the paused state back to playing.
        start(new Intent("ACTION_PLAY_PAUSE", null, app(), PlaybackService.class));
        assertTrue(service.isPlaying());
        start(builder().nextIntent());
        assertEquals("t2", current());
        assertTrue(service.isPlaying());
        // Previous, sent right after skipping to t2, goes back to t1.
        start(builder().previousIntent());
        assertEquals("t1", current());
        // Stop leaves the service idle and posts StopPlaying on the bus.
        start(new Intent("ACTION_STOP", null, app(), PlaybackService.class));
        assertTrue(service.isIdle());
        assertTrue(events.contains("StopPlaying"));
        start(builder().playIntent());
        // Close, sent while playing, also ends in idle.
        start(new Intent("ACTION_CLOSE", null, app(), PlaybackService.class));
        assertTrue(service.isIdle());
    }

    @Test
    public void remoteCommandsPostRemotePlayback() { // J53
        playAll();
        // Next moves t1 to t2, previous returns to t1 and play/pause pauses, so the service ends
        // paused on t1 with one RemotePlayback event per command.
        for (String a : new String[]{"ACTION_REMOTE_NEXT", "ACTION_REMOTE_PREVIOUS", "ACTION_REMOTE_PLAY_PAUSE"}) {
            start(new Intent(a, null, app(), PlaybackService.class));
        }
        assertTrue(service.isPaused());
        assertEquals("t1", current());
        assertEquals(3, events.stream().filter("RemotePlayback"::equals).count());
    }

    @Test
    public void widgetCommands() { // J54
        start(IntentHelper.queueTrackSelectionIntent(app(), library));
        start(builder().widgetShuffleOnIntent());
        assertTrue(service.isShuffling());
        start(builder().widgetShuffleOffIntent());
        assertFalse(service.isShuffling());
        List<Consts.PlayingMode> modes = new ArrayList<>();
        // Starting from NORMAL_OFF, each switch moves one step through the cycle REPEAT_ALL,
        // REPEAT_ONE, NORMAL_OFF.
        for (int i = 0; i < 3; i++) {
            start(builder().widgetSwitchPlayModeIntent());
            modes.add(service.getPlayingMode());
        }
        assertEquals(Arrays.asList(Consts.PlayingMode.REPEAT_ALL, Consts.PlayingMode.REPEAT_ONE, Consts.PlayingMode.NORMAL_OFF), modes);
        start(builder().widgetSwitchPlayModeIntent());
        // The fourth switch lands on REPEAT_ALL again, and its ordinal is stored under
        // key.repeatmode; reading the default -1 would mean nothing was written.
        assertEquals(Consts.PlayingMode.REPEAT_ALL.ordinal(), app().getSharedPreferences("preferences.player", 0).getInt("key.repeatmode", -1));
    }

    @Test
    public void bindingReturnsServiceAndRunsAction() { // J55
        start(IntentHelper.queueTrackSelectionIntent(app(), library));
        final Object[] bound = new Object[1];
        // Binding through the context goes through Robolectric's service lookup; idling delivers
        // onServiceConnected, which unwraps the binder.
        app().bindService(new Intent(app(), PlaybackService.class), new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder b) {
                bound[0] = ((PlaybackService.PlaybackServiceBinder) b).getService();
            }

            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        idle();
        assertSame(service, bound[0]);
        // Calling onBind with a play intent both returns a binder for the same service and carries
        // out the intent's action.
        IBinder binder = service.onBind(builder().playIntent());
        assertSame(service, ((PlaybackService.PlaybackServiceBinder) binder).getService());
        assertTrue(service.isPlaying());
    }

    @Test
    public void mediaSessionControls() throws Exception { // J56
        start(IntentHelper.queueTrackSelectionIntent(app(), library));
        // what a controller (lock screen, Bluetooth) reaches: the framework session's callback
        Object session = ((MediaSessionCompat) field(service, "mediaSession")).getMediaSession();
        // Follows two levels of private mCallback fields to the framework callback object that the
        // session invokes.
        android.media.session.MediaSession.Callback cb = (android.media.session.MediaSession.Callback) field(field(session, "mCallback"), "mCallback");
        cb.onPlay();
        assertTrue(service.isPlaying());
        cb.onSkipToNext();
        assertEquals("t2", current());
        // Seeking to 20000 ms leaves the active player at exactly that position once the looper
        // idles.
        cb.onSeekTo(20000);
        idle();
        assertEquals(20000, mediaPlayer().getCurrentPosition());
        // At 20 s into t2, previous keeps the track and restarts it, shown by a position under one
        // second.
        cb.onSkipToPrevious();
        idle();
        assertEquals("t2", current());
        assertTrue(mediaPlayer().getCurrentPosition() < 1000);
        cb.onPause();
        assertTrue(service.isPaused());
    }

    @Test
    public void mediaStyleNotification() { // J57
        playAll();
        // The last foreground notification is read from the service shadow, and its id must be 1.
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("t1", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Art", n.extras.getString(Notification.EXTRA_TEXT));
        List<String> actions = new ArrayList<>();
        // Each action's pending intent is unwrapped to the intent it would send, so the actions
        // can be compared in button order.
        for (Notification.Action a : n.actions) actions.add(shadowOf(a.actionIntent).getSavedIntent().getAction());
        assertEquals(Arrays.asList("ACTION_REMOTE_PREVIOUS", "ACTION_REMOTE_PLAY_PAUSE", "ACTION_REMOTE_NEXT"), actions);
        // The middle button shows the pause icon while playing.
        assertEquals(android.R.drawable.ic_media_pause, n.actions[1].icon);
        assertEquals(AppLauncher.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // Sending the middle button's saved intent pauses the service, and the refreshed
        // notification then shows the play icon.
        start(shadowOf(n.actions[1].actionIntent).getSavedIntent());
        assertTrue(service.isPaused());
        assertEquals(android.R.drawable.ic_media_play, shadowOf(service).getLastForegroundNotification().actions[1].icon);
        // Still uses the first notification's actions; its next intent moves t1 to t2.
        start(shadowOf(n.actions[2].actionIntent).getSavedIntent());
        assertEquals("t2", current());
        start(new Intent("ACTION_STOP", null, app(), PlaybackService.class));
        // Stopping takes the service out of the foreground.
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    /**
     * Wraps a KeyEvent with the given action and key code in a media button intent, as a receiver
     * gets it.
     */
    private static Intent mediaButton(int action, int code) {
        return new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, code));
    }

    @Test
    public void headsetButtons() { // J58
        playAll();
        while (shadowOf(TestSupport.app()).getNextStartedService() != null) ;
        // The loop above drained the service intents started by playAll, so each receive below can
        // be matched to the single intent it sends.
        HeadsetCommandsReceiver receiver = new HeadsetCommandsReceiver();
        // A key-up event sends nothing; only key-down events are turned into commands.
        receiver.onReceive(app(), mediaButton(KeyEvent.ACTION_UP, 87));
        assertNull(shadowOf(TestSupport.app()).getNextStartedService());
        List<String> sent = new ArrayList<>();
        // The expected list maps the first three codes to play/pause and the last two to next and
        // previous. Only the next command is run, so the current track moves from t1 to t2 while
        // the other intents are only recorded.
        for (int code : new int[]{85, 126, 127, 87, 88}) {
            receiver.onReceive(app(), mediaButton(KeyEvent.ACTION_DOWN, code));
            Intent i = shadowOf(TestSupport.app()).getNextStartedService();
            sent.add(i.getAction());
            if (code == 87) start(i);
        }
        assertEquals(Arrays.asList("ACTION_REMOTE_PLAY_PAUSE", "ACTION_REMOTE_PLAY_PAUSE", "ACTION_REMOTE_PLAY_PAUSE", "ACTION_REMOTE_NEXT", "ACTION_REMOTE_PREVIOUS"), sent);
        assertEquals("t2", current());
    }

    @Test
    public void audioFocusLossAndGain() { // J59
        playAll();
        // playAll requested audio focus; the shadow keeps the last request, including the listener
        // the service registered.
        ShadowAudioManager.AudioFocusRequest request = shadowOf(app().getSystemService(AudioManager.class)).getLastAudioFocusRequest();
        assertEquals(AudioManager.STREAM_MUSIC, request.streamType);
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, request.durationHint);
        // A permanent loss pauses, and the gain that follows resumes, since the loss caused that
        // pause.
        request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertTrue(service.isPaused());
        request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.isPlaying());
        // A duckable transient loss keeps playback going.
        request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertTrue(service.isPlaying());
        // after a loss the user resumes and pauses; a later short loss and gain leave it paused
        request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        start(builder().pauseIntent());
        start(builder().pauseIntent());
        // A transient loss followed by a gain does not resume a pause the user made.
        request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.isPaused());
    }

    @Test
    public void pauseDuringCall() { // J60
        playAll();
        ShadowTelephonyManager phone = shadowOf(app().getSystemService(TelephonyManager.class));
        // Ringing pauses playback; going off-hook and then back to idle resumes it, because the
        // call caused the pause.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(service.isPaused());
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(service.isPlaying());
        // a pause made by the user before the call survives it
        start(builder().pauseIntent());
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(service.isPaused());
    }

    @Test
    public void pauseOnNoisyAndBluetoothDisconnect() { // J61
        playAll();
        boolean registered = false;
        // Looks for a registration whose filter carries both the noisy action and the A2DP
        // connection state action.
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(TestSupport.app()).getRegisteredReceivers()) {
            registered |= w.broadcastReceiver instanceof NoisyAudioReceiver && w.intentFilter.hasAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
                    && w.intentFilter.hasAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        }
        assertTrue(registered);
        // Robolectric's peekService always answers null; the system answers with the bound service's binder
        final IBinder binder = service.onBind(new Intent());
        // Overriding peekService lets the receiver find the running service; any other component
        // gets null.
        NoisyAudioReceiver receiver = new NoisyAudioReceiver() {
            @Override
            public IBinder peekService(Context context, Intent intent) {
                return PlaybackService.class.getName().equals(intent.getComponent().getClassName()) ? binder : null;
            }
        };
        receiver.onReceive(app(), new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        assertTrue(service.isPaused());
        String a2dp = "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED";
        // An A2DP state extra of 2 resumes playback and 0 pauses it, as the asserts that follow
        // show.
        receiver.onReceive(app(), new Intent(a2dp).putExtra("android.bluetooth.profile.extra.STATE", 2));
        assertTrue(service.isPlaying());
        receiver.onReceive(app(), new Intent(a2dp).putExtra("android.bluetooth.profile.extra.STATE", 0));
        assertTrue(service.isPaused());
    }

    @Test
    public void stopAfterPauseTimeout() { // J62
        playAll();
        // The pause intent toggles: this one pauses, and the one sent 60 s later resumes.
        start(builder().pauseIntent());
        elapse(60000);
        start(builder().pauseIntent()); // resuming cancels the time-out
        // Two more minutes of playing pass without a stop, so resuming cancelled the pending
        // time-out.
        elapse(120000);
        assertTrue(service.isPlaying());
        // With the time-out preference set to "1", the two elapse steps below bound the delay
        // between 59 s and 61 s.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString(app().getString(R.string.pref_key_time_out), "1").commit();
        // This pause starts a new time-out: after 59 s the service is still paused, and after 61 s
        // in total it is idle and PauseTimeOut has been posted.
        start(builder().pauseIntent());
        elapse(59000);
        assertTrue(service.isPaused());
        elapse(2000);
        assertTrue(service.isIdle());
        assertTrue(events.contains("PauseTimeOut"));
    }

    @Test
    public void automixCrossFadesBeforeTheEnd() throws Exception { // J63
        // Automix is read from the player preferences file, so it is set before playback starts.
        app().getSharedPreferences("preferences.player", 0).edit().putBoolean("key.player.automix", true).commit();
        playAll();
        // At 284000 ms, 16 s before t1 ends, no crossfade has begun; 2 s later, at 14 s before the
        // end, the queue has already moved on to t2.
        elapse(DURATION - 16000);
        assertEquals("t1", current());
        elapse(2000);
        assertEquals("t2", current());
        // Keeps the outgoing player, since the dual player swaps in another MediaPlayer for t2.
        final MediaPlayer first = mediaPlayer();
        waitFor(() -> mediaPlayer() != first && mediaPlayer().isPlaying());
        assertEquals(DataSource.toDataSource(library.get(1).getPath()), shadowOf(mediaPlayer()).getDataSource());
        // The fade is complete when the old player's left volume is near 0 and the new one's is
        // near 1.
        waitFor(() -> shadowOf(first).getLeftVolume() < 0.05f && shadowOf(mediaPlayer()).getLeftVolume() > 0.95f);
        // the faded-out player stops, so its track's end does not reach the scheduler
        waitFor(() -> shadowOf(first).getState() == ShadowMediaPlayer.State.STOPPED);
    }

    @Test
    public void automixSkipsRepeatOne() { // J63 rule
        app().getSharedPreferences("preferences.player", 0).edit().putBoolean("key.player.automix", true).commit();
        // Two widget switches from NORMAL_OFF select REPEAT_ONE before playback starts.
        start(builder().widgetSwitchPlayModeIntent());
        start(builder().widgetSwitchPlayModeIntent());
        playAll();
        // Within the last 5 s of t1, past the point where automix began a crossfade in the
        // previous test, t1 is still current and playing, so repeat-one does not automix.
        elapse(DURATION - 5000);
        assertEquals("t1", current());
        assertTrue(service.isPlaying());
        // on a device reset() clears the loop flag, so the track ends and is played again
        shadowOf(mediaPlayer()).invokeCompletionListener();
        idle();
        // With repeat-one, the same track stays current and its player is playing again.
        assertEquals("t1", current());
        assertTrue(mediaPlayer().isPlaying());
    }

    @Test
    public void endOfTrackInEachMode() { // J64
        playAll();
        // Each elapse of DURATION + 100 ms runs past the end of the current track, so its
        // completion has fired.
        elapse(DURATION + 100);
        assertEquals("t2", current());
        assertTrue(service.isPlaying());
        // Two more ends go past t2 and t3; at the end of the queue in NORMAL_OFF the service stops
        // and t1 becomes current again.
        elapse(DURATION + 100);
        elapse(DURATION + 100);
        assertTrue("end of queue stops", service.isIdle());
        assertEquals("t1", current());
        // One switch selects REPEAT_ALL; play and two nexts reach t3, and its end wraps around to
        // t1.
        start(builder().widgetSwitchPlayModeIntent()); // repeat all
        start(builder().playIntent());
        start(builder().nextIntent());
        start(builder().nextIntent());
        elapse(DURATION + 100);
        assertEquals("t1", current());
        assertTrue(service.isPlaying());
        // A second switch selects REPEAT_ONE, so the end of t1 plays t1 again.
        start(builder().widgetSwitchPlayModeIntent()); // repeat one
        elapse(DURATION + 100);
        assertEquals("t1", current());
        assertTrue(service.isPlaying());
    }

    @Test
    public void playerErrors() throws Exception { // J64 errors
        // Preparing t2's file throws IOException in the shadow player.
        ShadowMediaPlayer.addException(DataSource.toDataSource(library.get(1).getPath()), new java.io.IOException("unreadable"));
        playAll();
        // Next from t1 fails to prepare t2 and moves on to t3.
        start(builder().nextIntent());
        assertEquals("a track that cannot be prepared is skipped", "t3", current());
        // An error reported by the player leaves the active player reset to IDLE.
        shadowOf(mediaPlayer()).invokeErrorListener(1, 0);
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(mediaPlayer()).getState());
    }

    @Test
    public void startedTracksGoToHistory() throws Exception { // J65
        playAll();
        start(builder().nextIntent());
        // History grows as tracks start, first t1 and then t2, and holds the most recent first.
        waitFor(() -> History.getInstance().size() == 2);
        assertEquals("t2", History.getInstance().getFirst().getTitle());
        PlaylistDaoSQLiteHelper helper = PlaylistDaoSQLiteHelper.getInstance(app());
        // Up to 10 recent track IDs are read from the playlist database and compared as a set, so
        // their order is not checked.
        assertEquals(new java.util.HashSet<>(Arrays.asList(library.get(1).getId(), library.get(0).getId())),
                new java.util.HashSet<>(helper.getRecentTrackIds(10, helper.getReadableDatabase())));
    }

    @Test
    public void queueSurvivesRestartAndEmptyQueuePlaysLibrary() { // J66
        // With an empty queue, play fills it with the whole library in title order and starts.
        start(builder().playIntent());
        assertTrue(service.isPlaying());
        assertEquals(Arrays.asList("t1", "t2", "t3"), titles());
        start(builder().nextIntent());
        start(builder().widgetShuffleOnIntent());
        // Destroying the service must have saved the queue, its position and the shuffle state.
        controller.destroy();
        // a new process reads the queue back from playingQueue.db and the preferences
        PlayingQueue restored = new PlayingQueue(new QueueDao(app()));
        assertEquals(3, restored.size());
        assertTrue(restored.isShuffled());
        assertEquals("t2", restored.getCurrentTrack().getTitle());
    }

    @Test
    public void queueEndsAndShuffle() { // rules: next / previous at the ends, shuffle order
        playAll();
        // Previous at the start of the first track stops the service and leaves t1 current.
        start(builder().previousIntent());
        assertTrue("previous on the first track within 10 s stops", service.isIdle());
        assertEquals("t1", current());
        start(builder().playIntent());
        start(builder().nextIntent());
        // 5 s into t2 falls inside the 10 s window, so previous goes back to t1 instead of
        // restarting t2.
        elapse(5000);
        start(builder().previousIntent());
        assertEquals("t1", current());
        // Turning shuffle on keeps the current track.
        start(builder().widgetShuffleOnIntent());
        assertEquals("t1", current());
        List<String> seen = new ArrayList<>();
        seen.add(current());
        // moveToNext returns an Optional of the next track; the two calls visit the other two
        // tracks in shuffled order, so they are checked as a set.
        seen.add(((TrackVO) service.moveToNext().get()).getTitle());
        seen.add(((TrackVO) service.moveToNext().get()).getTitle());
        assertEquals(new java.util.HashSet<>(Arrays.asList("t1", "t2", "t3")), new java.util.HashSet<>(seen));
        // Once every track has been visited, a further move finds nothing.
        assertFalse("end of the shuffled queue", service.moveToNext().isPresent());
        start(builder().widgetShuffleOffIntent());
        // Turning shuffle off keeps the track last reached and restores title order.
        assertEquals("shuffle off keeps the current track", seen.get(2), current());
        assertEquals(Arrays.asList("t1", "t2", "t3"), titles());
        start(builder().widgetShuffleOnIntent());
        // With shuffle on, a selection started at position 2 begins on t3.
        start(IntentHelper.playTrackSelectionIntent(app(), library).putExtra("position", 2));
        assertEquals("a shuffled selection starts with the chosen track", "t3", current());
    }

    /**
     * Creates one small and one large widget and makes updates sent to a whole provider reach
     * them.
     */
    private int[] widgets() throws Exception {
        // Robolectric drops updates by provider; route them to the provider's widgets as the system does
        final AppWidgetManager manager = AppWidgetManager.getInstance(app());
        // The manager's private mService is replaced with a dynamic proxy of the hidden widget
        // service interface.
        Class<?> service = Class.forName("com.android.internal.appwidget.IAppWidgetService");
        Field f = AppWidgetManager.class.getDeclaredField("mService");
        f.setAccessible(true);
        f.set(manager, java.lang.reflect.Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, m, args) -> {
            // An update for a whole provider is forwarded to updateAppWidget for every widget id
            // that provider owns, which the shadow then renders.
            if (m.getName().equals("updateAppWidgetProvider")) {
                manager.updateAppWidget(manager.getAppWidgetIds((ComponentName) args[0]), (android.widget.RemoteViews) args[1]);
            }
            // Every other call gets false when it returns boolean and null otherwise.
            return m.getReturnType() == boolean.class ? false : null;
        }));
        ShadowAppWidgetManager widgets = shadowOf(manager);
        // Returns the small widget's id first and the large one's second, each created with its
        // own layout.
        return new int[]{widgets.createWidget(SmallWidgetProvider.class, R.layout.player_small_widget),
                widgets.createWidget(LargeWidgetProvider.class, R.layout.player_large_widget)};
    }

    /**
     * Finds a view inside the layout the shadow manager currently holds for that widget id.
     */
    private View widget(int id, int viewId) {
        return shadowOf(AppWidgetManager.getInstance(app())).getViewFor(id).findViewById(viewId);
    }

    @Test
    public void enablingAWidgetDrawsIt() throws Exception { // J67
        // Queues the library without playing, so the widgets should show t1 with the play button.
        start(IntentHelper.queueTrackSelectionIntent(app(), library));
        int[] ids = widgets();
        while (shadowOf(TestSupport.app()).getNextStartedService() != null) ;
        // Each provider, on ACTION_APPWIDGET_ENABLED, starts the service with ACTION_WIDGET_INIT,
        // and running that intent lets the service draw the widget.
        for (AppWidgetProvider provider : new AppWidgetProvider[]{new SmallWidgetProvider(), new LargeWidgetProvider()}) {
            provider.onReceive(app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
            Intent init = shadowOf(TestSupport.app()).getNextStartedService();
            assertEquals("com.wellelin.beater.utils.Consts.ACTION_WIDGET_INIT", init.getAction());
            start(init);
        }
        // Both widgets show the head of the queue, and the play button, because nothing is
        // playing.
        for (int id : ids) {
            assertEquals("t1", ((TextView) widget(id, R.id.widgetCurrentTrack)).getText().toString());
            assertEquals(View.VISIBLE, widget(id, R.id.widgetPlayButton).getVisibility());
        }
    }

    /**
     * Clicks the view and returns what its pending intent started: the service intent's action, or
     * else the class name of the started activity.
     */
    private String click(int id, int viewId) {
        widget(id, viewId).performClick();
        Intent i = shadowOf(TestSupport.app()).getNextStartedService();
        return i != null ? i.getAction() : shadowOf(TestSupport.app()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void widgetButtonsAndRefresh() throws Exception { // J68
        // The widgets are created before playback, so every update the service sends while playing
        // reaches them.
        int[] ids = widgets();
        playAll();
        start(builder().widgetShuffleOnIntent());
        while (shadowOf(TestSupport.app()).getNextStartedService() != null) ;
        String c = "com.wellelin.beater.utils.Consts.";
        // While playing with shuffle on, pause is shown and play is hidden, and the shuffle button
        // sends SHUFFLE_OFF. The clicks only record their intents; none of them is run.
        for (int id : ids) {
            assertEquals(View.VISIBLE, widget(id, R.id.widgetPauseButton).getVisibility());
            assertEquals(View.INVISIBLE, widget(id, R.id.widgetPlayButton).getVisibility());
            assertEquals(Arrays.asList("ACTION_PLAY", "ACTION_PAUSE", "ACTION_NEXT", "ACTION_PREVIOUS", c + "ACTION_WIDGET_SWITCH_PLAY_MODE",
                    c + "ACTION_WIDGET_SHUFFLE_OFF", AppLauncher.class.getName(), AppLauncher.class.getName()),
                    Arrays.asList(click(id, R.id.widgetPlayButton), click(id, R.id.widgetPauseButton), click(id, R.id.widgetNextButton),
                            click(id, R.id.widgetPreviousButton), click(id, R.id.widgetRepeatModeButton), click(id, R.id.widgetShuffleModeButton),
                            click(id, R.id.widgetAlbumArt), click(id, R.id.widgetCurrentTrack)));
        }
        // Shuffle off, REPEAT_ALL, next to t2 and a pause change what the widgets must show.
        start(builder().widgetShuffleOffIntent());
        start(builder().widgetSwitchPlayModeIntent());
        start(builder().nextIntent());
        start(builder().pauseIntent());
        for (int id : ids) {
            // With shuffle off the button now offers SHUFFLE_ON; the repeat button shows the
            // REPEAT_ALL drawable, the title is t2 and play is visible.
            assertEquals(c + "ACTION_WIDGET_SHUFFLE_ON", click(id, R.id.widgetShuffleModeButton));
            assertEquals(R.drawable.btn_repeat_all, shadowOf(((ImageView) widget(id, R.id.widgetRepeatModeButton)).getDrawable()).getCreatedFromResId());
            assertEquals("t2", ((TextView) widget(id, R.id.widgetCurrentTrack)).getText().toString());
            assertEquals(View.VISIBLE, widget(id, R.id.widgetPlayButton).getVisibility());
        }
    }
}
