/*
 * Tests that fill album covers into the external cache at "covers/<album id>" and artist pictures
 * at "artists/<artist name>". The sources are embedded tag art and a local LastFmServer stub
 * backed by files in the images folder. Each test seeds tracks and images, then starts
 * DownloaderService with an intent, or calls PictureCache or a strategy directly. The tests then
 * wait with done, which waits for the service to stop itself, or with await, which polls.
 * Connectivity is faked per test. The "preferences.mediastore" file keeps the latest handled album
 * and artist ids, which makes updates incremental.
 */
package com.wellelin.beater.pictures;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import com.mpatric.mp3agic.ID3v24Tag;
import com.mpatric.mp3agic.Mp3File;
import com.wellelin.beater.TestSupport;
import com.wellelin.beater.core.cache.PictureCache;
import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.intents.IntentHelper;
import com.wellelin.beater.core.intents.ServicesIntentBuilder;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.model.PictureCategory;
import com.wellelin.beater.core.model.PictureHolder;
import com.wellelin.beater.core.services.DownloaderService;
import com.wellelin.beater.core.workers.pictures.cache.updater.strategy.AlbumStrategy;
import com.wellelin.beater.core.workers.pictures.cache.updater.strategy.ArtistStrategy;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.stubs.LastFmServer;
import com.wellelin.beater.stubs.MediaLibraryProvider;

import de.umass.lastfm.Album;
import de.umass.lastfm.Artist;
import de.umass.lastfm.ImageHolder;
import de.umass.lastfm.ImageSize;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.wellelin.beater.TestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J69-J73: album and artist pictures filled by DownloaderService and found by PictureCache. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The start and end toast texts are read from resources in setUp, so comparisons follow the
     * app's strings.
     */
    private String start;
    private String end;
    private MediaLibraryProvider media;
    /**
     * Started in setUp and stopped in tearDown, so every test gets a fresh server over its own
     * images folder.
     */
    private LastFmServer lastFm;
    private File images;
    private File music;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        start = app().getString(R.string.toast_cache_picture_update_start);
        end = app().getString(R.string.toast_cache_picture_update_end);
        media = TestSupport.mediaLibrary();
        images = tmp.newFolder("images");
        music = tmp.newFolder("music");
        lastFm = new LastFmServer(images);
        lastFm.start();
        // By default Wi-Fi is connected and mobile data is not.
        network(true, false);
    }

    @After
    public void tearDown() {
        lastFm.stop();
    }

    @Test
    public void launchFetchesCoversOfAlbumsAddedSinceLastRun() throws Exception {
        TestSupport.track(media, music, "Ann", "Alpha", "a1", 1);
        TestSupport.track(media, music, "Bob", "Beta", "b1", 1);
        image("Ann - Alpha.jpg", "alpha-cover");
        image("Bob - Beta.jpg", "beta-cover");
        // Storing Alpha's id marks Alpha as already handled, so only the later album, Beta, should
        // be fetched.
        mediastorePrefs().edit().putLong("key.latest.album", albumId("Alpha")).commit();

        done(download(new ServicesIntentBuilder().setContext(app()).updateAlbumCacheIntent()));

        assertEquals("beta-cover", text(cover(albumId("Beta"))));
        assertFalse(cover(albumId("Alpha")).exists());
        // After the run, the key advances to the last album handled.
        assertEquals(albumId("Beta"), mediastorePrefs().getLong("key.latest.album", 0L));
    }

    @Test
    public void launchFetchesPicturesOfNewArtistsFromLastFm() throws Exception {
        TestSupport.track(media, music, "Ann", "Alpha", "a1", 1);
        image("Ann.png", "ann-picture");

        done(download(new ServicesIntentBuilder().setContext(app()).updateArtistCacheIntent()));

        assertEquals("ann-picture", text(artistPicture("Ann")));
        // The key records the last artist handled, which is id 1 for the only artist.
        assertEquals(1L, mediastorePrefs().getLong("key.latest.artist", 0L));
    }

    @Test
    public void rebuildFromPreferencesFetchesAllCoversWithToastsAndIgnoresSecondRequest() throws Exception {
        TestSupport.track(media, music, "Ann", "Alpha", "a1", 1);
        TestSupport.track(media, music, "Bob", "Beta", "b1", 1);
        image("Ann - Alpha.jpg", "alpha-cover");
        image("Bob - Beta.jpg", "beta-cover");
        ServiceController<DownloaderService> service = Robolectric.buildService(DownloaderService.class).create();
        Intent rebuild = IntentHelper.rebuildAlbumPicturesCacheIntent(app());

        // The first start shows the start toast right away, before any cover is written.
        service.withIntent(rebuild).startCommand(0, 1);
        assertEquals(start, await(ShadowToast::getTextOfLatestToast));
        // A second rebuild request sent while the first is running.
        service.withIntent(rebuild).startCommand(0, 2);
        // Gives the second request time to show its own toast or start its own work, if it would.
        Thread.sleep(300);

        assertEquals("alpha-cover", await(() -> text(cover(albumId("Alpha")))));
        assertEquals("beta-cover", await(() -> text(cover(albumId("Beta")))));
        assertEquals(end, await(() -> end.equals(ShadowToast.getTextOfLatestToast()) ? end : null));
        // Waiting and idling once more lets any late toast arrive, so exactly two toasts means the
        // second request added none.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void rebuildWithoutInternetUsesLocalArtOnly() throws Exception {
        // Both Wi-Fi and mobile are disconnected.
        network(false, false);
        trackWithArt("Ann", "Alpha", "local-alpha");
        image("Ann.jpg", "ann-picture");

        download(IntentHelper.rebuildAlbumPicturesCacheIntent(app()));
        assertEquals("local-alpha", await(() -> text(cover(albumId("Alpha")))));
        download(IntentHelper.rebuildArtistPicturesCacheIntent(app()));

        // Four toasts are expected: a start toast and an end toast for each of the two rebuilds.
        assertEquals(4, (int) await(() -> ShadowToast.shownToastCount() == 4 ? 4 : null));
        assertEquals(end, ShadowToast.getTextOfLatestToast());
        // No artist picture is written, because the artist has no local art and the network is
        // down.
        assertFalse(artistPicture("Ann").exists());
    }

    @Test
    public void downloadsPicturesOfGivenAlbumsAndArtists() throws Exception {
        TestSupport.track(media, music, "Ann", "Alpha", "a1", 1);
        image("Ann - Alpha.jpg", "alpha-cover");
        image("Ann.jpg", "ann-picture");
        ArrayList<Parcelable> albums = new ArrayList<>(DAOFactory.getAlbumDao(app()).getAllAlbums());
        ArrayList<Parcelable> artists = new ArrayList<>(DAOFactory.getArtistDao(app()).getAllArtists());

        // The action names and extra keys are spelled out literally, so a renamed constant in the
        // service would make this fail.
        download(new Intent("ACTION_DOWNLOAD_ALBUM_PICTURES", null, app(), DownloaderService.class)
                .putParcelableArrayListExtra("albums", albums));
        download(new Intent("ACTION_DOWNLOAD_ARTIST_PICTURES", null, app(), DownloaderService.class)
                .putParcelableArrayListExtra("artists", artists));

        assertEquals("alpha-cover", await(() -> text(cover(albumId("Alpha")))));
        assertEquals("ann-picture", await(() -> text(artistPicture("Ann"))));
    }

    @Test
    public void pictureCacheFindsAlbumArtistAndOtherPictures() throws Exception {
        trackWithArt("Ann", "Alpha", "local-alpha");
        AlbumVO album = (AlbumVO) DAOFactory.getAlbumDao(app()).getAllAlbums().iterator().next();
        ArtistVO artist = (ArtistVO) DAOFactory.getArtistDao(app()).getAllArtists().iterator().next();
        PictureCache cache = new PictureCache(app());

        // Before the cache file exists, the lookup returns the album's own path. It also starts
        // writing the cover, which the next line waits for.
        assertEquals(new File(album.getPath()).getAbsolutePath(), cache.findCachedPicture(album).get());
        assertEquals("local-alpha", await(() -> text(cover(album.getId()))));
        assertEquals(cover(album.getId()).getAbsolutePath(), cache.findCachedPicture(album).get());

        // With no artist file, the lookup returns an empty Optional; a one-byte file is then
        // enough for it to be found.
        assertFalse(cache.findCachedPicture(artist).isPresent());
        Files.write(artistPicture("Ann").toPath(), new byte[]{1});
        assertEquals(artistPicture("Ann").getAbsolutePath(), cache.findCachedPicture(artist).get());

        File other = image("other.png", "x");
        // A MISC holder is resolved from its path alone; its name and Uri are null.
        assertEquals(other.getAbsolutePath(), cache.findCachedPicture(new PictureHolder() {
            public PictureCategory getCategory() { return PictureCategory.MISC; }
            public String getFileName() { return null; }
            public Uri getUri() { return null; }
            public String getPath() { return other.getPath(); }
        }).get());
    }

    @Test
    public void downloadModeDecidesWhichNetworkMayBeUsed() throws Exception {
        TestSupport.track(media, music, "Ann", "Alpha", "a1", 1);
        image("Ann - Alpha.jpg", "alpha-cover");
        // Only mobile data is connected.
        network(false, true);

        done(download(new ServicesIntentBuilder().setContext(app()).updateAlbumCacheIntent()));
        assertFalse(cover(albumId("Alpha")).exists());
        // In the default mode nothing is fetched over mobile, and the key stays 0, so the album is
        // still pending for a later run.
        assertEquals(0L, mediastorePrefs().getLong("key.latest.album", 0L));

        // Download mode "1" lets the same update use mobile data, which the next assertion shows.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("download_mode", "1").commit();
        done(download(new ServicesIntentBuilder().setContext(app()).updateAlbumCacheIntent()));
        assertEquals("alpha-cover", text(cover(albumId("Alpha"))));
    }

    @Test
    public void localArtIsPreferredAndFailedLookupsLeaveNoFile() throws Exception {
        // Alpha has both embedded art and a server image; Gamma and Cid have no image from either
        // source.
        trackWithArt("Ann", "Alpha", "local-alpha");
        TestSupport.track(media, music, "Bob", "Beta", "b1", 1);
        TestSupport.track(media, music, "Cid", "Gamma", "c1", 1);
        image("Ann - Alpha.jpg", "alpha-cover");
        image("Bob - Beta.jpg", "beta-cover");
        image("Ann.jpg", "ann-picture");

        done(download(new ServicesIntentBuilder().setContext(app()).updateAlbumCacheIntent()));
        done(download(new ServicesIntentBuilder().setContext(app()).updateArtistCacheIntent()));

        assertEquals("local-alpha", text(cover(albumId("Alpha"))));
        assertEquals("beta-cover", text(cover(albumId("Beta"))));
        assertFalse(cover(albumId("Gamma")).exists());
        assertEquals("ann-picture", text(artistPicture("Ann")));
        assertFalse(artistPicture("Cid").exists());
    }

    @Test
    public void placeholderImagesAreSkipped() throws Exception {
        TestSupport.track(media, music, "Ann", "Alpha", "a1", 1);
        image("Ann - Alpha.jpg", "alpha-cover");
        image("Ann.jpg", "ann-picture");
        PictureCache cache = new PictureCache(app());
        Album album = Album.getInfo("Ann", "Alpha", "key");
        Artist artist = Artist.getInfo("Ann", "key");
        // Both Last.fm objects get the fixed URL used by placeholder for the given size, and the
        // strategies are then called directly.
        placeholder(album, ImageSize.EXTRALARGE);
        placeholder(artist, ImageSize.LARGE);

        File out = cover(albumId("Alpha"));
        new AlbumStrategy((AlbumVO) DAOFactory.getAlbumDao(app()).getAllAlbums().iterator().next(), cache)
                .downloadCover(out, album, album.availableSizes());
        new ArtistStrategy((ArtistVO) DAOFactory.getArtistDao(app()).getAllArtists().iterator().next(), cache)
                .downloadPicture(artist, artist.availableSizes());

        // Neither strategy writes a file for that URL.
        assertFalse(out.exists());
        assertFalse(artistPicture("Ann").exists());
    }

    // ---- helpers ----

    private static void network(boolean wifi, boolean mobile) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The newInstance arguments are state, type, subtype 0, available true, and connected as
        // given.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                wifi ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, wifi));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                mobile ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, mobile));
    }

    private static DownloaderService download(Intent intent) {
        // Returns the service instance so done can check its shadow.
        return Robolectric.buildService(DownloaderService.class, intent).create().startCommand(0, 1).get();
    }

    /** Waits until the IntentService has handled its intent and stopped itself. */
    private static void done(DownloaderService service) throws Exception {
        // If the service has not stopped after about 10 s, await returns null and this assertion
        // fails instead of hanging.
        assertEquals(Boolean.TRUE, await(() -> shadowOf(service).isStoppedBySelf() ? Boolean.TRUE : null));
    }

    /** A track whose tag holds an embedded album image, as the media library turns into album art. */
    private void trackWithArt(String artist, String album, String art) throws Exception {
        // A plain track is written first; its tag is then edited and saved under a new name,
        // because mp3agic will not save over the file it read.
        File plain = TestSupport.mp3(music, artist, album, album, 1);
        Mp3File mp3 = new Mp3File(plain.getPath());
        ID3v24Tag tag = (ID3v24Tag) mp3.getId3v2Tag();
        // The art is plain text with a JPEG type, so the cover can be checked by reading it back
        // as text.
        tag.setAlbumImage(art.getBytes(StandardCharsets.UTF_8), "image/jpeg");
        File file = new File(music, album + "-art.mp3");
        mp3.save(file.getPath());
        // The edited copy is made playable and scanned, so the library lists it with its embedded
        // art.
        TestSupport.playable(file);
        media.scan(file);
    }

    private static void placeholder(ImageHolder holder, ImageSize size) throws Exception {
        // imageUrls is private in ImageHolder, so reflection is used to put an entry into its map.
        Field urls = ImageHolder.class.getDeclaredField("imageUrls");
        urls.setAccessible(true);
        ((Map<ImageSize, String>) urls.get(holder)).put(size, "http://userserve-ak.last.fm/serve/300x300/101641085.jpg");
    }

    private static File artistPicture(String name) {
        // Uses the raw artist name as the file name, as the cache does.
        return new File(app().getExternalCacheDir(), "artists/" + name);
    }

    private static android.content.SharedPreferences mediastorePrefs() {
        return app().getSharedPreferences("preferences.mediastore", Context.MODE_PRIVATE);
    }

    /**
     * Searches all albums in turn for a matching name; a missing name throws an AssertionError
     * that names it.
     */
    private static long albumId(String name) {
        for (Object o : DAOFactory.getAlbumDao(app()).getAllAlbums()) {
            AlbumVO album = (AlbumVO) o;
            if (album.getAlbumName().equals(name)) {
                return album.getId();
            }
        }
        throw new AssertionError(name);
    }

    private File image(String name, String content) throws Exception {
        File file = new File(images, name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static File cover(long albumId) {
        return new File(app().getExternalCacheDir(), "covers/" + albumId);
    }

    private static String text(File file) throws Exception {
        // Returns null while the file is absent, so await keeps polling until it appears.
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    /** Idles the main looper until the value is non-null, non-empty (a file still being written) and non-zero, for at most ~10 s. */
    private static <T> T await(Callable<T> value) throws Exception {
        T result = null;
        for (int i = 0; i < 200; i++) {
            // Idling the main looper before each read lets posted toasts and callbacks run first.
            shadowOf(Looper.getMainLooper()).idle();
            result = value.call();
            // The zero check matches only a Long 0, as from a preference that is still unset; 200
            // tries with a 50 ms sleep each give the 10 s limit.
            if (result != null && !"".equals(result) && !Long.valueOf(0L).equals(result)) {
                return result;
            }
            Thread.sleep(50);
        }
        // After the last try, the last value is returned, possibly null, so the caller's assertion
        // reports what was seen.
        return result;
    }
}
