package com.wellelin.beater.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcel;
import android.preference.PreferenceManager;

import com.wellelin.beater.TestSupport;
import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.dao.ISoundFXDao;
import com.wellelin.beater.core.dao.QueueDao;
import com.wellelin.beater.core.dao.SharedPrefDao;
import com.wellelin.beater.core.effects.BSoundPreset;
import com.wellelin.beater.core.executor.impl.Executor;
import com.wellelin.beater.core.executor.impl.UIThreadImpl;
import com.wellelin.beater.core.intents.IntentHelper;
import com.wellelin.beater.core.intents.ServicesIntentBuilder;
import com.wellelin.beater.core.interactors.playlists.FavoriteUpdate$Callback;
import com.wellelin.beater.core.interactors.playlists.GetPlaylists;
import com.wellelin.beater.core.interactors.playlists.impl.AddAlbumToPlaylistImpl;
import com.wellelin.beater.core.interactors.playlists.impl.AddAlbumsToQueueImpl;
import com.wellelin.beater.core.interactors.playlists.impl.AddQueueToPlaylistInteractor;
import com.wellelin.beater.core.interactors.playlists.impl.AddTracksToFavoritesImpl;
import com.wellelin.beater.core.interactors.playlists.impl.AddTracksToPlaylistImpl;
import com.wellelin.beater.core.interactors.playlists.impl.FavoriteUpdateInteractor;
import com.wellelin.beater.core.interactors.playlists.impl.GetPlaylistsInteractor;
import com.wellelin.beater.core.interactors.playlists.impl.RemoveTracksFromFavoritesImpl;
import com.wellelin.beater.core.interactors.playlists.impl.RemoveTracksFromPlaylistImpl;
import com.wellelin.beater.core.interactors.playlists.model.PlaylistInfo;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.model.BeaterPlaylist;
import com.wellelin.beater.core.model.Favorites;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.systeme.DataAccessMode;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.stubs.MediaLibraryProvider;
import com.wellelin.beater.utils.PlayingQueue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The core parts on their own: preferences, the three SQLite DAOs, the playing queue, playlist interactors, models. */
@RunWith(RobolectricTestRunner.class)
public class CorePartsTest {
    /**
     * A new folder per test holds the generated MP3s and the directory used for the last-directory
     * preference.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context app;
    /**
     * Filled by tracks() from the track DAO, so they carry the ids the library assigned; tests
     * that don't call tracks() leave them null.
     */
    private TrackVO t1, t2, t3, t4;

    @Before
    public void setUp() throws Exception {
        // Must run before anything touches DAOFactory, otherwise a DAO cached for an earlier
        // test's Application would be handed out.
        TestSupport.reset();
        app = TestSupport.app();
    }

    private void tracks() throws Exception {
        // Registers a new provider for this test; the scans below insert into it.
        MediaLibraryProvider media = TestSupport.mediaLibrary();
        File dir = tmp.newFolder("music");
        // Two albums of two tracks each: Alpha holds t1 and t2, Beta holds t3 and t4, with track
        // numbers 1 and 2 in each.
        TestSupport.track(media, dir, "Artist", "Alpha", "t1", 1);
        TestSupport.track(media, dir, "Artist", "Alpha", "t2", 2);
        TestSupport.track(media, dir, "Other", "Beta", "t3", 1);
        TestSupport.track(media, dir, "Other", "Beta", "t4", 2);
        // Matching by title keeps the fields independent of the order the DAO lists tracks in; any
        // title other than t1 to t3 lands in t4.
        for (Object o : DAOFactory.getTrackDao(app).getAllTracks()) {
            TrackVO t = (TrackVO) o;
            switch (t.getTitle()) {
                case "t1": t1 = t; break;
                case "t2": t2 = t; break;
                case "t3": t3 = t; break;
                default: t4 = t;
            }
        }
    }

    @Test
    public void sharedPrefDaoReadsWhatItWritesUnderTheKeysOthersUse() throws Exception {
        ISharedPrefDao dao = new SharedPrefDao(app);
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app);
        // written for UpdateAlbumCache / UpdateArtistCache, which read these keys themselves; ids <= 0 are ignored
        dao.setLastAlbumUpdate(42L);
        // The 0 here and the null below must leave 42 and 7 in place; the asserts read the raw
        // mediastore preferences rather than the DAO.
        dao.setLastAlbumUpdate(0L);
        dao.setLastArtistUpdate(7L);
        dao.setLastArtistUpdate(null);
        SharedPreferences media = app.getSharedPreferences("preferences.mediastore", Context.MODE_PRIVATE);
        assertEquals(42L, media.getLong("key.latest.album", 0));
        assertEquals(7L, media.getLong("key.latest.artist", 0));

        // Each flag starts false and reads true once marked; the player tutorial is still pending
        // because nothing here marks it.
        assertFalse(dao.isAutomixEnabled());
        dao.setAutomixEnabled(true);
        assertTrue(dao.isAutomixEnabled());
        assertFalse(dao.isInitialised() || dao.isJobScheduled() || dao.isFreeUninstallAsked());
        dao.markInitialised();
        dao.markJobScheduled();
        dao.markFreeUninstallAsked();
        assertTrue(dao.isInitialised() && dao.isJobScheduled() && dao.isFreeUninstallAsked());
        assertTrue(dao.isPlayerTutorialPending());

        // An existing directory is returned as saved; once it is deleted, the DAO answers with a
        // different path instead of the stale one.
        File dir = tmp.newFolder("browse");
        dao.saveLastDirectory(dir);
        assertEquals(dir.getAbsolutePath(), dao.getLastDirectory().getAbsolutePath());
        assertTrue(dir.delete());
        assertFalse(dir.getAbsolutePath().equals(dao.getLastDirectory().getAbsolutePath()));

        // the preferences screen's keys (res/xml/preferences.xml) are the ones read
        assertEquals(DataAccessMode.OnlyWIFI, dao.getDataAccessMode());
        // With nothing stored, the defaults are Wi-Fi only and 120000 ms, two minutes.
        assertEquals(120000L, dao.getPauseTimeout());
        // download_mode "1" maps to DataAccessMode.All, and the timeout preference counts minutes:
        // "5" becomes 5 × 60000 = 300000 ms.
        defaults.edit().putString("download_mode", "1").putString(app.getString(R.string.pref_key_time_out), "5").commit();
        assertEquals(DataAccessMode.All, dao.getDataAccessMode());
        assertEquals(300000L, dao.getPauseTimeout());

        // rating prompt: 48 h after the recorded launch, never once disabled
        dao.postponeRatingPrompt();
        // Right after postponing, no prompt is due.
        assertFalse(dao.shouldAskForRating());
        // Moving the recorded first launch back 49 h, one hour past the 48 h threshold, makes the
        // prompt due.
        app.getSharedPreferences("preferences.player", 0).edit()
                .putLong("key.first.launch", System.currentTimeMillis() - 49 * 3600 * 1000L).commit();
        assertTrue(dao.shouldAskForRating());
        // Disabling wins even though the 48 h have passed.
        dao.disableRatingPrompt();
        assertFalse(dao.shouldAskForRating());
    }

    @Test
    public void playlistDaoKeepsOrderUniquenessFavouritesAndHistory() throws Exception {
        tracks();
        IPlaylistDao dao = DAOFactory.newPlaylistDao(app);
        // Reads take a Playlist object while writes take a name, so rock and the name "Rock"
        // address the same list.
        Playlist rock = new BeaterPlaylist("Rock", app);
        // appended in order, each track once, and nothing lost after a duplicate, a removal at the head
        dao.addTracksToPlaylist("Rock", Arrays.asList(t2, t1));
        // t1 is already present, so only t3 is appended, giving [t2, t1, t3]; t4 then follows.
        dao.addTracksToPlaylist("Rock", Arrays.asList(t1, t3));
        dao.addTracksToPlaylist("Rock", Arrays.asList(t4));
        assertEquals(Arrays.asList(t2, t1, t3, t4), dao.getTracksOfPlaylist(rock));
        dao.removeTracksFromPlaylist("Rock", Arrays.asList(t2, t3));
        // Removing the head t2 and the middle t3 leaves [t1, t4]; t2 added again goes to the end,
        // not back to its old place.
        assertEquals(Arrays.asList(t1, t4), dao.getTracksOfPlaylist(rock));
        dao.addTracksToPlaylist("Rock", Arrays.asList(t2));
        assertEquals(Arrays.asList(t1, t4, t2), dao.getTracksOfPlaylist(rock));
        // Replacing keeps exactly the order given and drops t4 and t2.
        dao.replaceTracksInPlaylist("Rock", Arrays.asList(t3, t1));
        assertEquals(Arrays.asList(t3, t1), dao.getTracksOfPlaylist(rock));
        // Replacing into a playlist that doesn't exist creates it, and the apostrophe in the name
        // must come through the database intact.
        dao.replaceTracksInPlaylist("Jazz's", Arrays.asList(t4));
        assertTrue(dao.playlistExists("Jazz's"));

        // favourites: each track once; Favorites is listed first, only while it holds a track
        assertEquals(Arrays.asList("Jazz's", "Rock"), names(dao.getPlaylists()));
        // The favourites answer to their localized display name too, so addTracksToPlaylist with
        // that name reaches the same list: t1 is kept once despite the repeated add, t2 is not
        // duplicated, and t3 is added.
        String favorites = app.getString(R.string.playlist_favorites);
        dao.addFavorites(Arrays.asList(t1, t2, t1));
        dao.addTracksToPlaylist(favorites, Arrays.asList(t2, t3));
        assertEquals(Arrays.asList(t1, t2, t3), dao.getTracksOfPlaylist(new Favorites(app)));
        assertTrue(dao.isFavorite(t2));
        // One removal goes through the favourites call and one through the playlist name; both
        // must take effect.
        dao.removeFavorite(t2);
        dao.removeTracksFromPlaylist(favorites, Arrays.asList(t3));
        assertFalse(dao.isFavorite(t2) || dao.isFavorite(t3));
        // Favorites now heads the list because it still holds t1.
        assertEquals(Arrays.asList(favorites, "Jazz's", "Rock"), names(dao.getPlaylists()));

        // deleting playlists by name (Favorites clears the favourites); the count of those left is returned
        List<Playlist> doomed = new ArrayList<>(Arrays.asList(rock, new Favorites(app)));
        // Deleting the Favorites entry clears every favourite, and Rock is deleted by name.
        dao.deletePlaylists(doomed);
        assertEquals(Arrays.asList("Jazz's"), names(dao.getPlaylists()));
        assertFalse(dao.isFavorite(t1));

        // history: one entry per track, the latest play first, limited
        for (TrackVO t : Arrays.asList(t1, t2, t3, t1)) {
            // Plays t1, t2, t3, t1: the replay moves t1 to the front instead of adding a second
            // entry, giving [t1, t3, t2], and a limit of 2 cuts that to [t1, t3]; the sleep
            // separates consecutive plays in time.
            dao.addToHistory(t);
            Thread.sleep(3);
        }
        assertEquals(Arrays.asList(t1, t3, t2), dao.getRecentlyPlayedTracks(10));
        assertEquals(Arrays.asList(t1, t3), dao.getRecentlyPlayedTracks(2));
    }

    private static List<String> names(List<Playlist> playlists) {
        List<String> names = new ArrayList<>();
        for (Playlist p : playlists) {
            names.add(p.getName());
        }
        return names;
    }

    /**
     * A TrackVO never scanned into the library; the queue asserts compare against new track(n)
     * objects, so equal ids and fields must make two instances equal.
     */
    private static TrackVO track(long id) {
        return new TrackVO(id, "title" + id, "artist", "album", "/music/" + id + ".mp3", 1000L * id, id);
    }

    @Test
    public void playingQueueKeepsOrderPositionAndShufflePositions() {
        PlayingQueue queue = new PlayingQueue(new QueueDao(app));
        List<TrackVO> tracks = Arrays.asList(track(1), track(2), track(3), track(4), track(5));
        final int[] updates = {0};
        // The subscriber counts every update event the queue emits.
        queue.observeUpdates().subscribe(e -> updates[0]++);
        // The second call passes an empty list; the test expects it to count as an update yet keep
        // the five tracks.
        queue.replaceTracks(tracks, true);
        queue.replaceTracks(new ArrayList<TrackVO>(), true);
        assertEquals(2, updates[0]);
        assertEquals(tracks, queue.getTracks());
        assertFalse(queue.hasPrevious());
        // jumpTo takes a zero-based index, so 2 is track(3); next then gives 4 and 5, the last, so
        // hasNext is false, and previous returns to track(4) at index 3.
        assertEquals(track(3), queue.jumpTo(2));
        assertEquals(track(4), queue.nextTrack());
        assertEquals(track(5), queue.nextTrack());
        assertFalse(queue.hasNext());
        assertEquals(track(4), queue.previousTrack());
        assertTrue(queue.hasNext() && queue.hasPrevious());

        // shuffle on: the current track goes first, the others get a permutation of the positions
        queue.setShuffle(true);
        // track(4), current at plain index 3, moves to shuffled index 0 and getShufflePosition(3)
        // maps it there; the five positions together must be 0 to 4, each once.
        assertTrue(queue.isShuffled());
        assertEquals(0, queue.getCurrentIndex());
        assertEquals(track(4), queue.getCurrentTrack());
        assertEquals(new HashSet<>(tracks), new HashSet<>(queue.getTracks()));
        HashSet<Integer> shufflePositions = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            shufflePositions.add(queue.getShufflePosition(i));
        }
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2, 3, 4)), shufflePositions);
        assertEquals(0, queue.getShufflePosition(3));
        // tracks added while shuffled come after the queued ones in shuffled order too
        queue.addTracks(Arrays.asList(track(6), track(7)));
        // The two new tracks fill shuffled indices 5 and 6, in either order.
        assertEquals(new HashSet<>(Arrays.asList(track(6), track(7))), new HashSet<>(queue.getTracks().subList(5, 7)));
        assertEquals(7, queue.size());
        // a swap in shuffled order leaves the plain order alone
        queue.moveTrack(0, 1);
        // Exchanging shuffled indices 0 and 1 puts the current track(4) at index 1.
        assertEquals(track(4), queue.getTrackAt(1));

        // shuffle off: back to the plain order, the same track current
        TrackVO current = queue.jumpTo(1);
        // jumpTo(1) makes track(4) current again by its shuffled index; after unshuffling it sits
        // at its plain index 3, and the plain order 1 to 7 is untouched by the exchange made while
        // shuffled.
        queue.setShuffle(false);
        assertFalse(queue.isShuffled());
        assertEquals(current, queue.getCurrentTrack());
        assertEquals(3, queue.getCurrentIndex());
        assertEquals(Arrays.asList(track(1), track(2), track(3), track(4), track(5), track(6), track(7)), queue.getTracks());
        // In plain order moveTrack exchanges the two positions: track(7) and track(1) trade
        // places, whereas shifting the rest would have put track(2) first.
        queue.moveTrack(0, 6);
        assertEquals(track(7), queue.getTrackAt(0));
        assertEquals(track(1), queue.getTrackAt(6));

        // Clearing also resets the current index to 0.
        queue.clear();
        assertTrue(queue.isEmpty());
        assertEquals(0, queue.getCurrentIndex());
    }

    @Test
    public void soundFxDaoKeepsOnePresetPerName() {
        ISoundFXDao dao = DAOFactory.newSoundFxDao(app);
        // Presets are keyed by name: saving Rock a second time replaces the first one, so two
        // presets remain.
        dao.savePreset(preset("Rock", 300, 100, -200, 0));
        dao.savePreset(preset("Pop", 0, 1, 2, 3));
        dao.savePreset(preset("Rock", 500, 100, 50, 0));
        List<?> presets = dao.getPresets();
        assertEquals(2, presets.size());
        // Picks Rock by comparing with a bare Rock preset with no bands and bass 0, which relies
        // on BSoundPreset equality going by name.
        BSoundPreset rock = (BSoundPreset) presets.get(presets.get(0).equals(preset("Rock", 0)) ? 0 : 1);
        // The second save's values, bass 500 and levels 100, 50, 0, replaced the first save's bass
        // 300 and levels 100, -200, 0.
        assertEquals(500, rock.getBassStrength());
        assertTrue(Arrays.equals(new short[]{100, 50, 0}, rock.getBandLevels()));
        assertTrue(dao.presetExists("Rock"));
        dao.deletePreset("Rock");
        assertFalse(dao.presetExists("Rock"));
        assertEquals(1, dao.getPresets().size());
        // Rock saved again after deletion with a single band comes back at index 1, after Pop,
        // with only that band, so none of the deleted Rock's bands remain attached.
        dao.savePreset(preset("Rock", 1, 7));
        BSoundPreset again = (BSoundPreset) dao.getPresets().get(1);
        assertTrue(Arrays.equals(new short[]{7}, again.getBandLevels()));
    }

    /**
     * Each extra level goes to the band with the same index, starting at 0; bass and levels are
     * narrowed to short.
     */
    private static BSoundPreset preset(String name, int bass, int... levels) {
        BSoundPreset preset = new BSoundPreset();
        preset.setName(name);
        preset.setBassStrength((short) bass);
        for (int i = 0; i < levels.length; i++) {
            preset.setBandLevel(i, (short) levels[i]);
        }
        return preset;
    }

    @Test
    public void playlistInteractorsWorkOnTheRealDaos() throws Exception {
        tracks();
        IPlaylistDao dao = DAOFactory.newPlaylistDao(app);
        // Each interactor call below ends with get(), which waits for the executor's result so the
        // asserts can follow directly.
        Executor executor = new Executor();
        // Used by the interactors that answer through a callback; those are awaited with waitFor
        // instead of get().
        UIThreadImpl ui = new UIThreadImpl();
        PlayingQueue queue = new PlayingQueue(new QueueDao(app));
        Playlist mix = new BeaterPlaylist("Mix", app);

        new AddTracksToPlaylistImpl(executor, dao).addToPlaylist(Arrays.asList(t3, t1), "Mix").get();
        List<AlbumVO> albums = new ArrayList<>((Collection<AlbumVO>) DAOFactory.getAlbumDao(app).getAllAlbums());
        // The album DAO lists Alpha first, so subList(0, 1) is Alpha alone.
        assertEquals("Alpha", albums.get(0).getAlbumName());
        // Adding album Alpha appends only t2, because t1 is already in Mix, giving [t3, t1, t2].
        new AddAlbumToPlaylistImpl(executor, DAOFactory.getTrackDao(app), dao).addToPlaylist(albums.subList(0, 1), "Mix").get();
        assertEquals(Arrays.asList(t3, t1, t2), dao.getTracksOfPlaylist(mix));
        new RemoveTracksFromPlaylistImpl(executor, dao).removeFromPlaylist(Arrays.asList(t1), "Mix").get();
        assertEquals(Arrays.asList(t3, t2), dao.getTracksOfPlaylist(mix));

        new AddTracksToFavoritesImpl(executor, dao).addToFavorites(Arrays.asList(t2, t4)).get();
        new RemoveTracksFromFavoritesImpl(executor, dao).removeFromFavorites(Arrays.asList(t2)).get();
        // t2 is added and then removed, so only t4 stays.
        assertEquals(Arrays.asList(t4), dao.getTracksOfPlaylist(new Favorites(app)));

        new AddAlbumsToQueueImpl(executor, DAOFactory.getTrackDao(app), queue).addToQueue(albums).get();
        // All albums' tracks land in the queue album by album and in track order: t1, t2, t3, t4.
        assertEquals(Arrays.asList(t1, t2, t3, t4), queue.getTracks());
        final boolean[] done = {false};
        // Copies the queue, in its order, into a new playlist named Queue; the callback comes
        // through the UI thread, hence waitFor.
        new AddQueueToPlaylistInteractor(executor, ui, dao, queue).addQueue("Queue", () -> done[0] = true);
        waitFor(done);
        assertEquals(Arrays.asList(t1, t2, t3, t4), dao.getTracksOfPlaylist(new BeaterPlaylist("Queue", app)));

        final AtomicReference<List<PlaylistInfo>> loaded = new AtomicReference<>();
        final boolean[] loadedDone = {false};
        // Either callback ends the wait, but only onPlaylistsLoaded fills loaded, which the loop
        // below reads.
        new GetPlaylistsInteractor(executor, ui, dao).loadPlaylists(new GetPlaylists.Callback() {
            public void onPlaylistsLoaded(List<PlaylistInfo> playlists) {
                loaded.set(playlists);
                loadedDone[0] = true;
            }

            public void onNoPlaylists() {
                loadedDone[0] = true;
            }
        });
        waitFor(loadedDone);
        List<String> names = new ArrayList<>();
        for (PlaylistInfo info : loaded.get()) {
            names.add(info.getName());
        }
        // Favorites comes first, then Mix and Queue.
        assertEquals(Arrays.asList(app.getString(R.string.playlist_favorites), "Mix", "Queue"), names);

        // the favourite toggle of the current track: added, then removed
        queue.jumpTo(2);
        // jumpTo(2) makes t3 current; the toggle acts on the current track, so the first request
        // adds t3 and the second removes it.
        final String[] outcome = {null};
        FavoriteUpdateInteractor toggle = new FavoriteUpdateInteractor(executor, ui, dao, queue);
        FavoriteUpdate$Callback callback = new FavoriteUpdate$Callback() {
            public void onFavoriteRemoved() {
                outcome[0] = "removed";
            }

            public void onFavoriteAdded() {
                outcome[0] = "added";
            }
        };
        toggle.requestUpdate(callback);
        waitFor(outcome);
        assertEquals("added", outcome[0]);
        assertTrue(dao.isFavorite(t3));
        // Reset so the next waitFor waits for the second callback instead of returning on the
        // first result.
        outcome[0] = null;
        toggle.requestUpdate(callback);
        waitFor(outcome);
        assertEquals("removed", outcome[0]);
        assertFalse(dao.isFavorite(t3));
    }

    /** Idles the main looper until the first slot of the array is set (max 5 s). */
    private static void waitFor(Object array) throws InterruptedException {
        // Reads slot 0 of any array through reflection: a boolean[] counts as unset while false,
        // an object array while null. 500 rounds of 10 ms give the 5 s limit, and idling first
        // runs the callbacks the interactors posted.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Object first = java.lang.reflect.Array.get(array, 0);
            if (first != null && !Boolean.FALSE.equals(first)) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("callback not called");
    }

    /** Writes the intent to a parcel and reads it back, as happens when it crosses to another component. */
    private static Intent viaParcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Writing left the position at the end, so it is rewound before the intent is read back.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Bundle extras are unpacked lazily; this loader lets the Serializable model classes be
        // resolved when that happens.
        copy.setExtrasClassLoader(TrackVO.class.getClassLoader());
        return copy;
    }

    @Test
    public void modelsSurviveTheTripThroughAnIntent() {
        AlbumVO album = new AlbumVO(3, "Alpha", "Artist", null, 2);
        ArtistVO artist = new ArtistVO(5, "Artist", 1);
        // ItemDetailActivity reads the "data" extra as Serializable
        assertEquals(album, viaParcel(IntentHelper.albumDetailIntent(app, album)).getExtras().getSerializable("data"));
        assertEquals(artist, viaParcel(IntentHelper.artistDetailIntent(app, artist)).getExtras().getSerializable("data"));
        // Each playlist kind must come back as its own class, so a Favorites is not turned into a
        // plain playlist.
        for (Playlist playlist : Arrays.asList(new BeaterPlaylist("Rock", app), new Favorites(app))) {
            Object back = viaParcel(IntentHelper.playlistDetailIntent(app, playlist)).getExtras().getSerializable("data");
            assertEquals(playlist.getClass(), back.getClass());
            assertEquals(playlist.getName(), ((Playlist) back).getName());
        }
        // PlaybackService's commands read what the builders put
        ServicesIntentBuilder builder = new ServicesIntentBuilder().setContext(app).setAlbum(album).setPosition(1);
        // The same builder is reused: setPlaylist and setTracks are added to it for the later
        // intents.
        Intent play = viaParcel(builder.playAlbumFromPositionIntent());
        assertEquals(album, play.getSerializableExtra("album"));
        assertEquals(1, play.getIntExtra("position", -1));
        Intent playlist = viaParcel(builder.setPlaylist(new BeaterPlaylist("Rock", app)).playPlaylistFromPositionIntent());
        assertEquals("Rock", ((Playlist) playlist.getSerializableExtra("playlist")).getName());
        List<TrackVO> tracks = Arrays.asList(track(1), track(2));
        Intent selection = viaParcel(builder.setTracks(new ArrayList<>(tracks)).playTrackSelectionIntent());
        // The track list comes back as some Collection, so it is copied into an ArrayList before
        // the comparison.
        assertEquals(tracks, new ArrayList<>((Collection<?>) selection.getSerializableExtra("data")));
        Intent albums = viaParcel(IntentHelper.queueAlbumSelectionIntent(app, Arrays.asList(album)));
        assertEquals(Arrays.asList(album), albums.getSerializableExtra("data"));
        // A single TrackVO extra must come back equal to a freshly built track(9).
        TrackVO single = (TrackVO) viaParcel(new Intent().putExtra("data", track(9))).getExtras().get("data");
        assertEquals(track(9), single);
        assertNotSame(track(9), single);
    }
}
