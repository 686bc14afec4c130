/*
 * Robolectric tests for the maintenance path. The first test broadcasts to MaintainerReceiver,
 * then checks the two service commands it starts and the alarm it schedules for six hours later.
 * The other tests run MaintenanceServiceImpl directly with one command each, after seeding tracks,
 * cache files or playlists. The tests then poll with waitFor, since the removals may finish after
 * startCommand returns.
 */
package com.wellelin.beater.pictures;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.wellelin.beater.TestSupport;
import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.intents.ServicesIntentBuilder;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.receivers.MaintainerReceiver;
import com.wellelin.beater.core.services.MaintenanceServiceImpl;
import com.wellelin.beater.stubs.MediaLibraryProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.wellelin.beater.TestSupport.app;
import static com.wellelin.beater.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J74-J76: the 6-hourly maintenance alarm and its two commands. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {
    /**
     * Gives each test its own folder for the track files it creates; JUnit deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private MediaLibraryProvider media;

    @Before
    public void setUp() throws Exception {
        // Reset comes before fetching the media library, so the stub is obtained from the freshly
        // reset support state.
        TestSupport.reset();
        media = TestSupport.mediaLibrary();
    }

    @Test
    public void alarmStartsBothMaintenanceCommandsAndRearmsInSixHours() throws Exception {
        // Captured before the broadcast, so the receiver's own clock reading can only be at or
        // after it.
        long before = System.currentTimeMillis();
        app().sendBroadcast(new Intent(app(), MaintainerReceiver.class));
        // Idling the main looper delivers the broadcast, so the receiver has run before the
        // started services are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Started services are dequeued in start order, so this also asserts the order: playlists
        // first, then cache.
        Intent first = shadowOf(app()).getNextStartedService();
        Intent second = shadowOf(app()).getNextStartedService();
        ServicesIntentBuilder intents = new ServicesIntentBuilder().setContext(app());
        // filterEquals compares action, data, type, component and categories but ignores extras.
        assertTrue(first.filterEquals(intents.maintainPlaylistsIntent()));
        assertTrue(second.filterEquals(intents.maintainCacheIntent()));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // Six hours is 21,600,000 ms; with before = 1,000,000 the trigger must fall within one
        // minute of 22,600,000.
        assertTrue(Math.abs(alarm.triggerAtTime - before - 6 * 3600 * 1000L) < 60000L);
        // The alarm broadcasts back to MaintainerReceiver, so each run schedules the next one.
        Intent rearmed = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MaintainerReceiver.class.getName(), rearmed.getComponent().getClassName());
        assertTrue(shadowOf(alarm.operation).isBroadcast());
    }

    @Test
    public void cacheMaintenanceDeletesPicturesOfRemovedAlbumsAndArtists() throws Exception {
        TestSupport.track(media, tmp.newFolder(), "Ann", "Alpha", "a1", 1);
        // The kept cover's name is taken from the album itself, so it matches whatever name the
        // cache uses.
        String albumFile = ((AlbumVO) DAOFactory.getAlbumDao(app()).getAllAlbums().iterator().next()).getCacheFileName();
        File covers = new File(app().getExternalCacheDir(), "covers");
        File artists = new File(app().getExternalCacheDir(), "artists");
        File kept = touch(covers, albumFile), keptArtist = touch(artists, "Ann");
        // Neither "999" nor "Gone" matches the only album or artist in the library, so both are
        // orphans.
        File orphan = touch(covers, "999"), orphanArtist = touch(artists, "Gone");

        maintain(new ServicesIntentBuilder().setContext(app()).maintainCacheIntent());

        waitFor(() -> !orphan.exists() && !orphanArtist.exists());
        // Checked after the orphans are gone, which shows the deletion spares files that still
        // have an owner.
        assertTrue(kept.exists() && keptArtist.exists());
    }

    @Test
    public void playlistMaintenanceDeletesEmptyPlaylists() throws Exception {
        TestSupport.track(media, tmp.newFolder(), "Ann", "Alpha", "a1", 1);
        IPlaylistDao playlists = DAOFactory.newPlaylistDao(app());
        List<TrackVO> tracks = new ArrayList<TrackVO>(DAOFactory.getTrackDao(app()).getAllTracks());
        playlists.replaceTracksInPlaylist("Full", tracks);
        // An empty track list still creates a playlist, which the next line confirms before
        // maintenance runs.
        playlists.replaceTracksInPlaylist("Empty", Collections.<TrackVO>emptyList());
        assertTrue(playlists.playlistExists("Empty"));

        maintain(new ServicesIntentBuilder().setContext(app()).maintainPlaylistsIntent());

        waitFor(() -> !playlists.playlistExists("Empty"));
        assertEquals(Collections.singletonList("Full"), names(playlists.getPlaylists()));
    }

    private static void maintain(Intent intent) {
        // Drives create and then startCommand with flags 0 and start id 1, without a running
        // system.
        Robolectric.buildService(MaintenanceServiceImpl.class, intent).create().startCommand(0, 1);
    }

    private static List<String> names(List<Playlist> playlists) {
        List<String> names = new ArrayList<>();
        for (Playlist playlist : playlists) {
            names.add(playlist.getName());
        }
        return names;
    }

    private static File touch(File dir, String name) throws Exception {
        // The mkdirs result is ignored because the folder may already exist from an earlier touch
        // call.
        dir.mkdirs();
        File file = new File(dir, name);
        // Fails if the file already exists, so each test starts from files it created itself.
        assertTrue(file.createNewFile());
        return file;
    }
}
