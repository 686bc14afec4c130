/*
 * Robolectric tests cover application startup: the dependency graph and the injected fields of
 * PlaybackService, how AppLauncher routes depending on whether initialisation is marked in shared
 * preferences, the splash's one-time setup of preferences, maintenance alarm and cache downloads,
 * and opening an audio file from a VIEW intent until the service plays it. Each test starts from
 * TestSupport.reset, and the class runs with the DeviceScanner shadow, whose static media field
 * only j04 sets and then clears.
 */
package com.wellelin.beater.start;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;

import com.wellelin.beater.TestSupport;
import com.wellelin.beater.core.BeaterApp;
import com.wellelin.beater.core.dao.SharedPrefDao;
import com.wellelin.beater.core.interactors.mediastore.injection.MediaStoreInteractorsModule;
import com.wellelin.beater.core.interactors.pictures.injection.PicturesInteractorsModule;
import com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule;
import com.wellelin.beater.core.interactors.playlists.injection.PlaylistInteractorModule;
import com.wellelin.beater.core.receivers.MaintainerReceiver;
import com.wellelin.beater.core.services.DownloaderService;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.ui.AppLauncher;
import com.wellelin.beater.ui.mediastore.injection.MediastoreItemDetailActivityModule;
import com.wellelin.beater.ui.mediastore.views.FSBrowserFragmentModule;
import com.wellelin.beater.ui.player.injection.PlayerActivityModule;
import com.wellelin.beater.ui.player.views.fragments.modules.CoverFragmentModule;
import com.wellelin.beater.ui.player.views.fragments.modules.PlaybackFragmentModule;
import com.wellelin.beater.ui.player.views.fragments.modules.PlayingQueueFragmentModule;
import com.wellelin.beater.ui.splash.BeaterSplash;
import com.wellelin.beater.ui.views.activities.Player;
import com.wellelin.beater.utils.IPlayingQueue;
import com.wellelin.beater.utils.MyUncaughtExceptionHandler;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import javax.inject.Inject;

import static com.wellelin.beater.TestSupport.app;
import static com.wellelin.beater.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J01-J04: the application's graph, the launcher's two routes, the first-run splash and opening an audio file. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.DeviceScanner.class)
public class StartTest {
    /**
     * The player opens as the root of a new task, clearing what was there.
     */
    private static final int PLAYER_FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void forgetEarlierApplication() throws Exception {
        TestSupport.reset();
    }

    private static ActivityController<AppLauncher> launch(Intent intent) {
        // setClass points the given intent at AppLauncher whatever its action; setup() runs create
        // through resume.
        return Robolectric.buildActivity(AppLauncher.class, intent.setClass(app(), AppLauncher.class)).setup();
    }

    @Test
    public void j01_graphBuildsAndInjectsPlaybackService() throws Exception {
        assertTrue(app() instanceof BeaterApp);
        // Both the application class and the default crash handler are expected to be in place as
        // soon as the app exists.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof MyUncaughtExceptionHandler);
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        // Only fields declared on PlaybackService itself are checked; each one marked @Inject must
        // be filled after create().
        for (Field field : PlaybackService.class.getDeclaredFields()) {
            if (field.isAnnotationPresent(Inject.class)) {
                field.setAccessible(true);
                assertNotNull(field.getName(), field.get(service));
            }
        }
        assertTrue(service.isIdle());
        // Every module set that a screen or a fragment hands to extendGraph links against the root graph.
        BeaterApp beaterApp = (BeaterApp) app();
        Object[][] screens = {
                {new PlayerActivityModule(null, null), new PlayerInteractorsModule(), new PlaylistInteractorModule()},
                {new PlaybackFragmentModule(null), new PlayerInteractorsModule()},
                {new CoverFragmentModule(null, null), new PlayerInteractorsModule()},
                {new PlayingQueueFragmentModule(null, null), new PlayerInteractorsModule()},
                {new PlayerInteractorsModule()},
                {new com.wellelin.beater.ui.mediastore.MediaStoreModule()},
                {new com.wellelin.beater.ui.mediastore.injection.MediaStoreModule()},
                {new com.wellelin.beater.ui.mediastore.injection.MediaStoreModule(), new PlayerInteractorsModule(), new PlaylistInteractorModule()},
                {new FSBrowserFragmentModule(null, null)},
                {new MediastoreItemDetailActivityModule(null), new MediaStoreInteractorsModule(),
                        new PicturesInteractorsModule(), new PlayerInteractorsModule(), new PlaylistInteractorModule()},
                {},
        };
        // The empty set at the end validates the root graph extended with nothing.
        for (Object[] modules : screens) {
            beaterApp.extendGraph(modules).validate();
        }
    }

    @Test
    public void j02_launcherRoutesToSplashThenToPlayer() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<AppLauncher> first = launch(main);
        // Before initialisation is marked, the launcher opens the splash without animation, starts
        // no service and finishes.
        Intent splash = shadowOf(app()).getNextStartedActivity();
        assertEquals(BeaterSplash.class.getName(), splash.getComponent().getClassName());
        assertEquals(PLAYER_FLAGS | Intent.FLAG_ACTIVITY_NO_ANIMATION, splash.getFlags());
        assertNull(shadowOf(app()).getNextStartedService());
        assertTrue(first.get().isFinishing());

        // Once initialisation is marked, the launcher starts the album and then the artist cache
        // download, in that order, then opens the player with no action.
        new SharedPrefDao(app()).markInitialised();
        ActivityController<AppLauncher> later = launch(main);
        Intent album = shadowOf(app()).getNextStartedService();
        Intent artist = shadowOf(app()).getNextStartedService();
        assertEquals(DownloaderService.class.getName(), album.getComponent().getClassName());
        assertEquals("com.wellelin.beater.utils.Consts.ACTION_UPDATE_ALBUM_CACHE", album.getAction());
        assertEquals(DownloaderService.class.getName(), artist.getComponent().getClassName());
        assertEquals("com.wellelin.beater.utils.Consts.ACTION_UPDATE_ARTIST_CACHE", artist.getAction());
        Intent player = shadowOf(app()).getNextStartedActivity();
        assertEquals(Player.class.getName(), player.getComponent().getClassName());
        assertEquals(PLAYER_FLAGS, player.getFlags());
        assertNull(player.getAction());
        assertTrue(later.get().isFinishing());
    }

    @Test
    public void j03_splashInitialisesArmsMaintenanceOnceAndOpensPlayer() {
        // Only the Uri is needed; the file itself is never created.
        Uri song = Uri.fromFile(new File(app().getCacheDir(), "song.mp3"));
        // Captured before the splash so the stored time and the alarm time can be bounded on both
        // sides.
        long before = System.currentTimeMillis();
        ActivityController<BeaterSplash> splash = Robolectric.buildActivity(BeaterSplash.class,
                new Intent(Intent.ACTION_VIEW, song)).setup();

        // Each of three preference files gets one flag or timestamp from the splash.
        assertTrue(app().getSharedPreferences("preferences.application", 0).getBoolean("key.initialisation", false));
        assertTrue(app().getSharedPreferences("preferences.player", 0).getLong("key.first.launch", 0) >= before);
        assertTrue(app().getSharedPreferences("preferences.maintainance", 0).getBoolean("key.job.scheduled", false));
        AlarmManager alarmManager = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The alarm fires six hours after the splash ran, so its time must lie between before plus
        // six hours and now plus six hours.
        assertTrue(alarm.getTriggerAtMs() >= before + AlarmManager.INTERVAL_HOUR * 6);
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR * 6);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MaintainerReceiver.class.getName(), fired.getComponent().getClassName());

        assertEquals("com.wellelin.beater.utils.Consts.ACTION_UPDATE_ALBUM_CACHE", shadowOf(app()).getNextStartedService().getAction());
        assertEquals("com.wellelin.beater.utils.Consts.ACTION_UPDATE_ARTIST_CACHE", shadowOf(app()).getNextStartedService().getAction());
        Intent player = shadowOf(app()).getNextStartedActivity();
        assertEquals(Player.class.getName(), player.getComponent().getClassName());
        assertEquals(PLAYER_FLAGS, player.getFlags());
        // The VIEW action and the song Uri are forwarded unchanged to the player.
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals(song, player.getData());
        assertTrue(splash.get().isFinishing());

        // A second splash leaves the alarm alone; the receiver's own re-arm replaces it rather than adding one.
        alarmManager.cancel(alarm.operation);
        Robolectric.buildActivity(BeaterSplash.class).setup();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        new MaintainerReceiver().onReceive(app(), fired);
        new MaintainerReceiver().onReceive(app(), fired);
        // Two receiver runs leave one alarm with the same PendingIntent, so re-arming replaces the
        // alarm rather than adding one.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(alarm.operation, alarms.getScheduledAlarms().get(0).operation);
    }

    @Test
    public void j04_viewIntentPlaysAnUnscannedAudioFile() throws Exception {
        // The shadow scans this library. Known is added to it, while the Downloads file is only
        // written to disk, so playing it cannot come from the library.
        TestSupport.DeviceScanner.media = TestSupport.mediaLibrary();
        File dir = folder.newFolder("Downloads");
        TestSupport.track(TestSupport.DeviceScanner.media, folder.newFolder("Music"), "Artist", "Album", "Known", 1);
        File song = TestSupport.mp3(dir, "Someone", "Sent", "Attached", 1);
        new SharedPrefDao(app()).markInitialised();
        // Set for this test only and cleared in the finally block, so the bind below returns the
        // service's real binder.
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(song), "audio/mpeg");
            // The manifest must route an audio VIEW intent to AppLauncher.
            assertEquals(AppLauncher.class.getName(), app().getPackageManager().resolveActivity(view, 0).activityInfo.name);
            launch(view);
            Intent player = shadowOf(app()).getNextStartedActivity();
            assertEquals(Uri.fromFile(song), player.getData());
            // A player built with the forwarded intent is what starts playback of the file.
            Robolectric.buildActivity(Player.class, player).setup();
            idle();
            // A one-element array lets the anonymous connection hand the bound service back to the
            // test.
            final IPlaybackService[] bound = new IPlaybackService[1];
            app().bindService(new Intent(app(), PlaybackService.class), new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    bound[0] = ((PlaybackService.PlaybackServiceBinder) binder).getService();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            }, Context.BIND_AUTO_CREATE);
            idle();
            PlaybackService service = (PlaybackService) bound[0];
            assertTrue(service.isPlaying());
            IPlayingQueue playingQueue = TestSupport.queue(service);
            // The queue holds only the opened file, not the library's Known track.
            assertEquals(1, playingQueue.size());
            assertEquals(song.getAbsolutePath(), playingQueue.getCurrentTrack().getPath());
        } finally {
            System.clearProperty("robolectric.bindRealServices");
            TestSupport.DeviceScanner.media = null;
        }
    }
}
