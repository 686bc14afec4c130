/*
 * Robolectric tests for the media library screen and the item detail screen. They run against a
 * stub media library that setUp fills with four tracks (Alpha/First: Sun, Moon; Alpha/Second:
 * Star; Beta/Third: Rain) and against a bindable PlaybackService. Helpers open an activity on a
 * tab, find the current page's list, tap rows or drive the multi-choice action mode, and read
 * results back from the playing queue and the playlist DAO. Intents the app starts for the service
 * reach it only through deliver(), so a test must call deliver() before checking a queue that a
 * tap changed. Lists load and DAO writes complete asynchronously, so most checks are waitFor
 * polls.
 */
package com.wellelin.beater.library;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.EditText;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.wellelin.beater.TestSupport;
import com.wellelin.beater.core.intents.ActivityIntentBuilder;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.stubs.MediaLibraryProvider;
import com.wellelin.beater.ui.mediastore.views.MediaStoreActivity;
import com.wellelin.beater.ui.views.activities.Player;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import android.view.View;
import android.widget.TextView;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.ui.mediastore.views.ItemDetailActivity;
import com.wellelin.beater.utils.IPlayingQueue;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.io.File;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import com.wellelin.beater.ui.commons.dnd.DNDListView;
import com.wellelin.beater.ui.commons.dnd.DNDListView$DNDListener;
import android.widget.NumberPicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import com.wellelin.beater.core.intents.IntentHelper;
import com.wellelin.beater.core.services.IPlaybackService;
import android.view.ActionMode;
import android.database.sqlite.SQLiteDatabase;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.wellelin.beater.TestSupport.app;
import static com.wellelin.beater.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * The rule creates the music folder afresh for each test and deletes it afterwards, so track
     * files never carry over from one test to the next.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Stub provider the fixture tracks are registered in; some tests register more tracks or hand
     * it to a shadow.
     */
    MediaLibraryProvider media;
    File music;
    /**
     * Controller of the service whose queue playingQueue() reads; startCommand on it is how
     * intents are handed to the service.
     */
    ServiceController<PlaybackService> service;

    @Before public void setUp() throws Exception {
        // Reset must come first, because the library and service built next depend on a fresh
        // TestSupport state.
        TestSupport.reset();
        media = TestSupport.mediaLibrary();
        music = tmp.newFolder("music");
        // Arguments are folder, artist, album and title, then a number. The two tracks of album
        // First share folder a1. This gives albums First, Second and Third, and artists Alpha (3
        // tracks) and Beta (1). Sorted by title the tracks read Moon, Rain, Star, Sun, which is
        // the order later row indexes assume.
        TestSupport.track(media, new File(music, "a1"), "Alpha", "First", "Sun", 1);
        TestSupport.track(media, new File(music, "a1"), "Alpha", "First", "Moon", 2);
        TestSupport.track(media, new File(music, "a2"), "Alpha", "Second", "Star", 1);
        TestSupport.track(media, new File(music, "b1"), "Beta", "Third", "Rain", 1);
        service = TestSupport.bindablePlaybackService();
    }

    ActivityController<MediaStoreActivity> open(String action) {
        // The action chooses which tab the library opens on, as checked in the first test.
        Intent i = new ActivityIntentBuilder().setContext(app()).setAction(action).mediaStoreIntent();
        // setup() carries the activity through create, start and resume, so its views and pager
        // exist on return.
        return Robolectric.buildActivity(MediaStoreActivity.class, i).setup();
    }

    Fragment page(MediaStoreActivity a) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.media_pager);
        // Asks the pager's adapter for the item at the current position to reach the fragment on
        // screen; the cast assumes the adapter holds support Fragments.
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    static AbsListView list(Fragment f) {
        return (AbsListView) f.getView().findViewById(R.id.media_browser_list);
    }

    /** Opens the library on a tab and waits until its list is loaded. */
    Fragment tab(String action) throws Exception {
        // The list is taken to be hidden until its data arrives, so waiting for VISIBLE marks the
        // end of the load.
        Fragment f = page(open(action).get());
        waitFor(() -> list(f).getVisibility() == View.VISIBLE);
        return f;
    }

    static void tap(AbsListView l, int pos) {
        // Builds the row view through the adapter and passes the adapter's id, giving the
        // item-click listener the same arguments a real tap gives, with no layout pass needed.
        l.performItemClick(l.getAdapter().getView(pos, null, l), pos, l.getAdapter().getItemId(pos));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    List<TrackVO> queue() {
        return playingQueue().getTracks();
    }

    IPlayingQueue playingQueue() {
        return TestSupport.queue(service.get());
    }

    /** Delivers the next intent the app started for PlaybackService to the service, as the system does. */
    Intent deliver() throws Exception {
        // A one-element array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals.
        Intent[] i = new Intent[1];
        waitFor(() -> {
            // Discards recorded starts whose action is null and keeps polling until a start with
            // an action shows up, so the intent delivered is always one the service can act on.
            do i[0] = shadowOf(app()).getNextStartedService(); while (i[0] != null && i[0].getAction() == null);
            return i[0] != null;
        });
        // Hands the intent to onStartCommand with flags 0 and start id 1, the way the system would
        // deliver it.
        service.withIntent(i[0]).startCommand(0, 1);
        return i[0];
    }

    AlbumVO album(String title) {
        // Linear search by exact title; the AssertionError carries the missing title, so a fixture
        // mismatch fails with a readable message.
        for (Object a : DAOFactory.getAlbumDao(app()).getAllAlbums()) if (((AlbumVO) a).getTitle().equals(title)) return (AlbumVO) a;
        throw new AssertionError(title);
    }

    ArtistVO artist(String name) {
        for (Object a : DAOFactory.getArtistDao(app()).getAllArtists()) if (((ArtistVO) a).getName().equals(name)) return (ArtistVO) a;
        throw new AssertionError(name);
    }

    Playlist playlist(String name) {
        for (Playlist p : DAOFactory.newPlaylistDao(app()).getPlaylists()) if (p.getName().equals(name)) return p;
        throw new AssertionError(name);
    }

    /** Opens the detail screen as the library does and waits for its list. */
    ActivityController<ItemDetailActivity> detail(Intent i, int rows) throws Exception {
        ActivityController<ItemDetailActivity> c = Robolectric.buildActivity(ItemDetailActivity.class, i).setup();
        // The count is rows + 1 because the detail list starts with a header row; album First, for
        // example, has 2 tracks and its adapter counts 3.
        waitFor(() -> items(c.get()).getAdapter() != null && items(c.get()).getAdapter().getCount() == rows + 1);
        return c;
    }

    /** The view of the detail fragment on top. */
    static View top(ItemDetailActivity a) {
        View v = null;
        // Keeps the last visible fragment in the manager's list that holds itemsList, so after a
        // drill-down the newer detail fragment is used; returns null when none matches.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isVisible() && f.getView().findViewById(R.id.itemsList) != null) v = f.getView();
        }
        return v;
    }

    /** The detail list (a header row comes first). */
    static ListView items(ItemDetailActivity a) {
        return (ListView) top(a).findViewById(R.id.itemsList);
    }

    static String label(ItemDetailActivity a) {
        return text(top(a), R.id.browserLabel);
    }

    @Test public void j25_opensEachTabAndGoesUp() {
        // actions and pages pair by index, and the index is also the pager position each action
        // must open on.
        String[] actions = {"DISPLAY_ON_HISTORY", "DISPLAY_ON_TRACKS", "DISPLAY_ON_ARTISTS", "DISPLAY_ON_ALBUMS", "DISPLAY_ON_FOLDERS", "DISPLAY_ON_PLAYLISTS"};
        String[] pages = {"HistoryBrowserFragment", "TrackBrowserFragment", "ArtistBrowserFragment", "AlbumBrowserFragment", "FSBrowserFragment", "PlaylistBrowserFragment"};
        for (int i = 0; i < actions.length; i++) {
            MediaStoreActivity a = open(actions[i]).get();
            ViewPager pager = (ViewPager) a.findViewById(R.id.media_pager);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(pages[i], page(a).getClass().getSimpleName());
            // Only the last tab (playlists) checks Up: the home item must be handled, and the
            // parent activity must resolve to Player.
            if (i == 5) {
                assertTrue(a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
                assertEquals(Player.class.getName(), android.support.v4.app.NavUtils.getParentActivityIntent(a).getComponent().getClassName());
            }
        }
    }

    @Test public void j26_filterHighlightsAndClears() throws Exception {
        Fragment f = tab("DISPLAY_ON_TRACKS");
        AbsListView l = list(f);
        EditText search = (EditText) f.getView().findViewById(R.id.searchInput);
        // Of Moon, Rain, Star and Sun, only Moon contains "oo".
        search.setText("oo");
        waitFor(() -> l.getAdapter().getCount() == 1);
        Spanned title = (Spanned) ((TextView) l.getAdapter().getView(0, null, l).findViewById(R.id.line_one)).getText();
        assertEquals("Moon", title.toString());
        ForegroundColorSpan span = title.getSpans(0, 4, ForegroundColorSpan.class)[0];
        // The span covers offsets 1 to 3 of "Moon" (end exclusive), which is exactly the matched
        // "oo".
        assertEquals(1, title.getSpanStart(span));
        assertEquals(3, title.getSpanEnd(span));
        // The eraser empties the input, and the unfiltered list returns to all 4 tracks.
        f.getView().findViewById(R.id.btEraser).performClick();
        assertEquals("", search.getText().toString());
        waitFor(() -> l.getAdapter().getCount() == 4);
        // A query that matches nothing empties the list and shows the empty view with the
        // no-result text.
        search.setText("zzz");
        waitFor(() -> l.getAdapter().getCount() == 0);
        TextView empty = (TextView) f.getView().findViewById(R.id.emptyView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(app().getString(R.string.no_result_for_filters), empty.getText().toString());
    }

    @Test public void j26_blankFirstSearchKeepsEveryRow() throws Exception {
        Fragment f = tab("DISPLAY_ON_ALBUMS");
        AbsListView l = list(f);
        boolean[] filtered = new boolean[1];
        // The observer records that a filter pass actually ran, so the wait cannot pass on the
        // unfiltered count alone.
        l.getAdapter().registerDataSetObserver(new android.database.DataSetObserver() {
            @Override public void onChanged() { filtered[0] = true; }
        });
        ((EditText) f.getView().findViewById(R.id.searchInput)).setText(" ");
        // A whitespace-only first query must still leave all 3 albums listed.
        waitFor(() -> filtered[0] && l.getAdapter().getCount() == 3);
    }

    @Test public void j27_j28_albumAndArtistOpenDetail() throws Exception {
        AbsListView albums = list(tab("DISPLAY_ON_ALBUMS"));
        assertEquals(3, albums.getAdapter().getCount());
        // Albums are listed First, Second, Third, so row 1 is Second, and the detail intent
        // carries the AlbumVO under "data".
        tap(albums, 1);
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("Second", ((AlbumVO) i.getSerializableExtra("data")).getTitle());
        AbsListView artists = list(tab("DISPLAY_ON_ARTISTS"));
        assertEquals(2, artists.getAdapter().getCount());
        // Artists are listed Alpha, Beta, so row 1 opens Beta.
        tap(artists, 1);
        i = shadowOf(app()).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("Beta", ((ArtistVO) i.getSerializableExtra("data")).getName());
    }

    @Test public void j29_tracksTabPlaysTappedWithListAsQueue() throws Exception {
        AbsListView l = list(tab("DISPLAY_ON_TRACKS"));
        assertEquals(4, l.getAdapter().getCount());
        assertEquals("Moon", text(l.getAdapter().getView(0, null, l), R.id.line_one));
        // Row 2 is Star; playing it queues all 4 listed tracks with Star as the current one.
        tap(l, 2);
        deliver();
        assertEquals(4, queue().size());
        assertEquals("Star", playingQueue().getCurrentTrack().getTitle());
    }

    @Test public void j30_playlistsTabListsAndOpensDetail() throws Exception {
        IPlaylistDao dao = DAOFactory.newPlaylistDao(app());
        List<TrackVO> all = new ArrayList<>(DAOFactory.getTrackDao(app()).getAllTracks());
        // Favourites get the first track and Road gets the next two, so the tab lists two
        // playlists with favourites first.
        dao.addFavorites(all.subList(0, 1));
        dao.addTracksToPlaylist("Road", all.subList(1, 3));
        AbsListView l = list(tab("DISPLAY_ON_PLAYLISTS"));
        assertEquals(2, l.getAdapter().getCount());
        assertEquals(app().getString(R.string.playlist_favorites), ((Playlist) l.getAdapter().getItem(0)).getName());
        assertEquals("Road", text(l.getAdapter().getView(1, null, l), R.id.playlist_name));
        tap(l, 1);
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("Road", ((Playlist) i.getSerializableExtra("data")).getName());
    }

    @Test public void j31_historyNewestFirstCappedAndReplays() throws Exception {
        IPlaylistDao dao = DAOFactory.newPlaylistDao(app());
        File more = new File(music, "many");
        // Adds 26 tracks T0 to T25 to a new album in folder many.
        for (int n = 0; n < 26; n++) {
            TestSupport.track(media, more, "Gamma", "Many", "T" + n, n + 1);
        }
        java.util.Map<String, TrackVO> byTitle = new java.util.HashMap<>();
        for (Object t : DAOFactory.getTrackDao(app()).getAllTracks()) byTitle.put(((TrackVO) t).getTitle(), (TrackVO) t);
        // Makes 27 history entries: T0 to T25, then T0 again because 26 % 26 is 0.
        for (int n = 0; n <= 26; n++) {
            dao.addToHistory(byTitle.get("T" + n % 26)); // T0 is played again last: newest, listed once
            Thread.sleep(3);
        }
        Fragment f = page(open("DISPLAY_ON_HISTORY").get());
        ListView l = (ListView) f.getView().findViewById(R.id.default_listview);
        // 26 distinct tracks appear as 25 rows, so history is capped at 25. Newest first, the rows
        // are T0 (replayed last), then T25, T24 and so on down to T2 at row 24, so T1 drops out.
        waitFor(() -> l.getAdapter().getCount() == 25);
        assertEquals("T0", ((TrackVO) l.getAdapter().getItem(0)).getTitle());
        assertEquals("T25", ((TrackVO) l.getAdapter().getItem(1)).getTitle());
        assertEquals("T2", ((TrackVO) l.getAdapter().getItem(24)).getTitle());
        // Tapping T25 queues the whole 25-row history; once it plays, T25 becomes the newest entry
        // and moves to row 0.
        tap(l, 1);
        deliver();
        assertEquals(25, queue().size());
        assertEquals("T25", playingQueue().getCurrentTrack().getTitle());
        waitFor(() -> "T25".equals(((TrackVO) l.getAdapter().getItem(0)).getTitle()));
    }

    ListView folders(String dir) throws Exception {
        // commit() writes the remembered directory synchronously before the tab opens, so the
        // browser starts in dir.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("key.browser.current.directory", dir).commit();
        Fragment f = page(open("DISPLAY_ON_FOLDERS").get());
        ListView l = (ListView) f.getView().findViewById(R.id.directory_browser_list);
        waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        return l;
    }

    static List<String> names(ListView l) {
        List<String> r = new ArrayList<>();
        // Rows are File items, and the parent row is a File named "..".
        for (int i = 0; i < l.getAdapter().getCount(); i++) r.add(((File) l.getAdapter().getItem(i)).getName());
        return r;
    }

    @Test public void j32_folderBrowserNavigatesRemembersAndPlays() throws Exception {
        // notes.txt sits in a1 but must not be listed, since a1 below shows only Moon.mp3 and
        // Sun.mp3.
        new File(music, "a1/notes.txt").createNewFile();
        ListView l = folders(music.getPath());
        assertEquals(Arrays.asList("..", "a1", "a2", "b1"), names(l));
        // Row 0 is ".." and row 1 is a1; entering a1 must store its absolute path as the current
        // directory.
        tap(l, 1);
        waitFor(() -> names(l).equals(Arrays.asList("..", "Moon.mp3", "Sun.mp3")));
        String a1 = new File(music, "a1").getAbsolutePath();
        assertEquals(a1, PreferenceManager.getDefaultSharedPreferences(app()).getString("key.browser.current.directory", null));
        tap(l, 0);
        waitFor(() -> names(l).equals(Arrays.asList("..", "a1", "a2", "b1")));
        tap(l, 1);
        waitFor(() -> names(l).size() == 3);
        // Inside a1 the rows are "..", Moon.mp3 and Sun.mp3, so row 2 plays Sun with the folder's
        // two tracks as the queue.
        tap(l, 2);
        waitFor(() -> playingQueue().size() == 2);
        assertEquals("Sun", playingQueue().getCurrentTrack().getTitle());
        // The queue is filled before the ACTION_PLAY intent is delivered, and delivering that
        // intent starts playback.
        assertEquals("ACTION_PLAY", deliver().getAction());
        assertTrue(((com.wellelin.beater.core.services.IPlaybackService) service.get()).isPlaying());
        // the next visit opens on the remembered folder
        Fragment f = page(open("DISPLAY_ON_FOLDERS").get());
        ListView again = (ListView) f.getView().findViewById(R.id.directory_browser_list);
        waitFor(() -> again.getAdapter().getCount() == 3);
        assertEquals(a1, ((TextView) f.getView().findViewById(R.id.directory_browser_path)).getText().toString());
    }

    @Test @Config(shadows = TestSupport.DeviceScanner.class)
    public void j33_unknownFileBringsSyncPromptThenPlays() throws Exception {
        // The scanner shadow installed by @Config is handed the stub library this test uses.
        TestSupport.DeviceScanner.media = media;
        File fresh = new File(music, "fresh");
        // The fresh folder holds files written with mp3() rather than track(); the test expects
        // the library not to know them yet.
        TestSupport.mp3(fresh, "Delta", "New", "Wind", 1);
        TestSupport.mp3(fresh, "Delta", "New", "Fire", 2);
        ListView l = folders(fresh.getPath());
        // The rows are "..", Fire.mp3 and Wind.mp3, so row 2 is Wind, and tapping it must bring up
        // the sync prompt instead of playing.
        tap(l, 2);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app().getString(R.string.warning_media_library_sync), shadowOf(prompt).getMessage().toString());
        // Until the prompt is confirmed, nothing from the fresh folder may be queued.
        assertFalse(queue().stream().anyMatch(t -> t.getTitle().equals("Wind")));
        // Confirming the prompt leads to both fresh tracks being queued with Wind current,
        // followed by a play request.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> playingQueue().size() == 2);
        assertEquals("Wind", playingQueue().getCurrentTrack().getTitle());
        assertEquals("ACTION_PLAY", deliver().getAction());
    }

    /** Long-press selection of rows, as CHOICE_MODE_MULTIPLE_MODAL does, then the action mode's menu item. */
    static void act(AbsListView l, int menuId, int... rows) {
        // Checking a row of a CHOICE_MODE_MULTIPLE_MODAL list starts the action mode, so rows must
        // not be empty or the mode read next is null.
        for (int r : rows) l.setItemChecked(r, true);
        // The mode and its callback are private AbsListView fields, read by reflection because no
        // public accessor exists.
        ActionMode mode = ReflectionHelpers.getField(l, "mChoiceActionMode");
        MenuItem item = mode.getMenu().findItem(menuId);
        AbsListView.MultiChoiceModeListener cb = ReflectionHelpers.getField(l, "mMultiChoiceModeCallback");
        cb.onActionItemClicked(mode, item);
        // Drains the main looper so work posted by the menu action runs before the caller's
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String snack(Fragment f) {
        // Searches the whole window for a snackbar's text view; the result is null while no
        // snackbar is shown.
        View v = f.getActivity().getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    List<String> titles(String playlist) {
        List<String> r = new ArrayList<>();
        // Gathers the tracks of any playlist with this name in DAO order; an unknown name yields
        // an empty list, so waits can poll for a playlist that is still being created.
        for (Playlist p : DAOFactory.newPlaylistDao(app()).getPlaylists()) {
            if (p.getName().equals(playlist)) {
                for (Object t : DAOFactory.newPlaylistDao(app()).getTracksOfPlaylist(p)) r.add(((TrackVO) t).getTitle());
            }
        }
        return r;
    }

    @Test public void j34_multiSelectActions() throws Exception {
        String fav = app().getString(R.string.playlist_favorites);
        AbsListView tracks = list(tab("DISPLAY_ON_TRACKS")); // Moon, Rain, Star, Sun
        // Rows 0 and 2 are Moon and Star; playing them replaces the queue with those 2 tracks.
        act(tracks, R.id.menu_play, 0, 2);
        Intent i = deliver();
        assertEquals("ACTION_PLAYTRACK_SELECTION", i.getAction());
        assertEquals(2, queue().size());
        // Queueing Rain (row 1) appends it after the 2 playing tracks, at index 2.
        act(tracks, R.id.menu_queue, 1);
        assertEquals("ACTION_QUEUETRACK_SELECTION", deliver().getAction());
        assertEquals("Rain", queue().get(2).getTitle());
        act(tracks, R.id.menu_add_to_favorites, 3);
        assertEquals(Arrays.asList("Sun"), titles(fav));
        // Creates a playlist from Moon and Rain; a blank name must keep the save button disabled.
        act(tracks, R.id.menu_create_playlist, 0, 1);
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = (EditText) save.findViewById(R.id.userInput);
        name.setText(" ");
        assertFalse(save.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        name.setText("Mix");
        assertTrue(save.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> titles("Mix").size() == 2);
        act(tracks, R.id.menu_add_to_playlist, 2);
        AlertDialog pick = ShadowAlertDialog.getLatestAlertDialog();
        // The picker lists favourites and then Mix, so item 1 adds Star to Mix, giving 3 tracks.
        assertEquals(2, pick.getListView().getAdapter().getCount()); // favourites, Mix
        shadowOf(pick).clickOnItem(1);
        waitFor(() -> titles("Mix").size() == 3);

        AbsListView albums = list(tab("DISPLAY_ON_ALBUMS")); // First, Second, Third
        // Playing album First replaces the queue with its 2 tracks, and queueing album Third
        // appends Rain at index 2.
        act(albums, R.id.menu_play, 0);
        assertEquals("ACTION_PLAYALBUM_SELECTION", deliver().getAction());
        assertEquals(2, queue().size());
        act(albums, R.id.menu_queue, 2);
        assertEquals("ACTION_QUEUEALBUM_SELECTION", deliver().getAction());
        assertEquals("Rain", queue().get(2).getTitle());
        act(albums, R.id.menu_add_to_favorites, 1);
        assertTrue(titles(fav).contains("Star"));
        act(albums, R.id.menu_create_playlist, 2);
        save = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) save.findViewById(R.id.userInput)).setText("Wet");
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> titles("Wet").equals(Arrays.asList("Rain")));

        AbsListView artists = list(tab("DISPLAY_ON_ARTISTS")); // Alpha, Beta
        // An artist selection is sent as a track selection: Alpha's 3 tracks.
        act(artists, R.id.menu_play, 0);
        assertEquals("ACTION_PLAYTRACK_SELECTION", deliver().getAction());
        assertEquals(3, queue().size());
        act(artists, R.id.menu_add_to_favorites, 1);
        assertTrue(titles(fav).contains("Rain"));
    }

    @Test public void j34_queueingAQueuedTrackLeavesNoHole() throws Exception {
        Fragment f = tab("DISPLAY_ON_TRACKS");
        AbsListView tracks = list(f); // Moon, Rain, Star, Sun
        // Playing Moon and Rain, then queueing Rain and Star, must give Moon, Rain, Star: the
        // already-queued Rain is not added twice.
        act(tracks, R.id.menu_play, 0, 1);
        deliver();
        act(tracks, R.id.menu_queue, 1, 2);
        deliver();
        View next = f.getActivity().findViewById(R.id.footerFragment).findViewById(R.id.nextButton);
        for (String title : Arrays.asList("Rain", "Star")) {
            next.performClick();
            // Each Next press must reach the following title and keep playing, which walks the
            // queue with no gap where a duplicate would have been.
            waitFor(() -> title.equals(playingQueue().getCurrentTrack().getTitle()) && service.get().isPlaying());
        }
        assertEquals(3, queue().size());
    }

    @Test public void j34_artistSelectionToPlaylists() throws Exception {
        // An empty track list creates Road with no tracks, so it can appear in the picker.
        DAOFactory.newPlaylistDao(app()).addTracksToPlaylist("Road", new ArrayList<TrackVO>());
        AbsListView artists = list(tab("DISPLAY_ON_ARTISTS")); // Alpha: Moon, Star, Sun; Beta: Rain
        act(artists, R.id.menu_add_to_playlist, 0, 1);
        // Item 0 of the picker is taken to be Road; adding both artists gives it all 4 tracks.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> titles("Road").size() == 4);
        act(artists, R.id.menu_create_playlist, 0, 1);
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) save.findViewById(R.id.userInput)).setText("Both");
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> titles("Both").size() == 4);
        assertTrue(titles("Both").containsAll(Arrays.asList("Moon", "Rain", "Star", "Sun")));
    }

    @Test public void j35_deletePlaylists() throws Exception {
        IPlaylistDao dao = DAOFactory.newPlaylistDao(app());
        List<TrackVO> all = new ArrayList<>(DAOFactory.getTrackDao(app()).getAllTracks());
        // Old holds the first two tracks and Keep the second one; the tab lists Keep before Old.
        dao.addTracksToPlaylist("Old", all.subList(0, 2));
        dao.addTracksToPlaylist("Keep", all.subList(1, 2));
        Fragment f = tab("DISPLAY_ON_PLAYLISTS");
        AbsListView l = list(f); // Keep, Old
        assertEquals(2, l.getAdapter().getCount());
        // Deleting row 1 (Old) must show the success snackbar and leave a single row.
        act(l, R.id.menu_delete, 1);
        waitFor(() -> app().getString(R.string.toast_playlist_delete_success).equals(snack(f)));
        waitFor(() -> l.getAdapter().getCount() == 1);
        assertEquals(1, dao.getPlaylists().size());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("playlist.db").getPath(), null, 0);
        // This trigger makes SQLite abort every delete from the playlists table, so the next
        // delete must fail, show the failure snackbar and keep Keep.
        db.execSQL("CREATE TRIGGER nodelete BEFORE DELETE ON playlists BEGIN SELECT RAISE(ABORT, 'locked'); END");
        db.close();
        Fragment again = tab("DISPLAY_ON_PLAYLISTS");
        TestSupport.clearMessages();
        act(list(again), R.id.menu_delete, 0);
        waitFor(() -> app().getString(R.string.toast_playlist_delete_failure).equals(snack(again)));
        assertEquals("Keep", dao.getPlaylists().get(0).getName());
    }

    @Test public void j36_footerMiniPlayer() throws Exception {
        List<TrackVO> all = new ArrayList<>(DAOFactory.getTrackDao(app()).getAllTracks()); // Moon, Rain, Star, Sun
        // Starts the service directly with all 4 tracks, bypassing deliver(), so the footer has a
        // current track before the screen opens.
        service.withIntent(IntentHelper.playTrackSelectionIntent(app(), all)).startCommand(0, 1);
        MediaStoreActivity a = open("DISPLAY_ON_ALBUMS").get();
        View footer = a.findViewById(R.id.footerFragment);
        TextView title = (TextView) footer.findViewById(R.id.browserViewCurrentTitle);
        waitFor(() -> "Moon".equals(title.getText().toString()));
        assertEquals("Alpha", text(footer, R.id.browserViewCurrentArtist));
        assertEquals("First", text(footer, R.id.browserViewCurrentAlbum));
        ImageView thumb = (ImageView) footer.findViewById(R.id.browserThumbnail);
        assertNotNull(thumb.getDrawable());
        footer.findViewById(R.id.nextButton).performClick();
        waitFor(() -> "Rain".equals(title.getText().toString()));
        assertEquals("Rain", playingQueue().getCurrentTrack().getTitle());
        footer.findViewById(R.id.previousButton).performClick();
        waitFor(() -> "Moon".equals(title.getText().toString()));
        IPlaybackService ps = service.get();
        ImageButton play = (ImageButton) footer.findViewById(R.id.playingCtrlButton);
        assertTrue(ps.isPlaying());
        play.performClick();
        // Pausing must stop playback and set the play button drawable to level 0; playing again
        // sets level 1.
        waitFor(() -> !ps.isPlaying() && play.getDrawable().getLevel() == 0);
        play.performClick();
        waitFor(() -> ps.isPlaying() && play.getDrawable().getLevel() == 1);
        // A long press stops playback and shows the stop snackbar on the current page.
        play.performLongClick();
        waitFor(() -> !ps.isPlaying());
        waitFor(() -> app().getString(R.string.toast_playback_stop).equals(snack(page(a))));
        title.performClick();
        Intent i = shadowOf(app()).getNextStartedActivity();
        while (i != null && !Player.class.getName().equals(i.getComponent().getClassName())) i = shadowOf(app()).getNextStartedActivity();
        assertNotNull(i);
    }

    @Test public void j37_detailOfAlbumArtistPlaylistFavorites() throws Exception {
        ItemDetailActivity a = detail(IntentHelper.albumDetailIntent(app(), album("First")), 2).get();
        // Album First's rows are the header, Sun and Moon, so item 1 is Sun.
        assertEquals("Sun", ((TrackVO) items(a).getAdapter().getItem(1)).getTitle());
        assertEquals("First", label(a));
        assertNotNull(((ImageView) a.findViewById(R.id.headerPicture)).getDrawable());
        a = detail(IntentHelper.artistDetailIntent(app(), artist("Alpha")), 2).get();
        assertEquals("Alpha", label(a));
        assertEquals("First", ((AlbumVO) items(a).getAdapter().getItem(1)).getTitle());
        IPlaylistDao dao = DAOFactory.newPlaylistDao(app());
        List<TrackVO> all = new ArrayList<>(DAOFactory.getTrackDao(app()).getAllTracks());
        // Using the title order Moon, Rain, Star, Sun, Road gets Rain, Star and Sun, and
        // favourites get Moon.
        dao.addTracksToPlaylist("Road", all.subList(1, 4));
        dao.addFavorites(all.subList(0, 1));
        a = detail(IntentHelper.playlistDetailIntent(app(), playlist("Road")), 3).get();
        assertEquals("Road", label(a));
        assertEquals("Rain", ((TrackVO) items(a).getAdapter().getItem(1)).getTitle());
        a = detail(IntentHelper.playlistDetailIntent(app(), playlist(app().getString(R.string.playlist_favorites))), 1).get();
        assertEquals(app().getString(R.string.playlist_favorites), label(a));
        assertEquals("Moon", ((TrackVO) items(a).getAdapter().getItem(1)).getTitle());
    }

    @Test public void j38_tapInDetailPlaysOrDrillsDown() throws Exception {
        ItemDetailActivity a = detail(IntentHelper.albumDetailIntent(app(), album("First")), 2).get();
        // Row 2 of album First is Moon; it plays with the album's 2 tracks queued.
        tap(items(a), 2);
        deliver();
        assertEquals(2, queue().size());
        assertEquals("Moon", playingQueue().getCurrentTrack().getTitle());
        IPlaylistDao dao = DAOFactory.newPlaylistDao(app());
        List<TrackVO> all = new ArrayList<>(DAOFactory.getTrackDao(app()).getAllTracks());
        dao.addTracksToPlaylist("Road", all.subList(1, 4));
        a = detail(IntentHelper.playlistDetailIntent(app(), playlist("Road")), 3).get();
        // Road's row 3 is Sun, and its 3 tracks become the queue.
        tap(items(a), 3);
        deliver();
        assertEquals(3, queue().size());
        assertEquals("Sun", playingQueue().getCurrentTrack().getTitle());
        ActivityController<ItemDetailActivity> c = detail(IntentHelper.artistDetailIntent(app(), artist("Alpha")), 2);
        // Row 2 of artist Alpha is album Second; tapping an album drills down by starting another
        // detail intent instead of playing.
        tap(items(c.get()), 2);
        Intent i = shadowOf(app()).getNextStartedActivity();
        while (i != null && !ItemDetailActivity.class.getName().equals(i.getComponent().getClassName())) i = shadowOf(app()).getNextStartedActivity();
        assertEquals("Second", ((AlbumVO) i.getSerializableExtra("data")).getTitle());
        // Handing the intent to the same controller shows Second in place, with the header and
        // Star making 2 rows.
        c.newIntent(i);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> "Second".equals(label(c.get())) && items(c.get()).getAdapter().getCount() == 2);
    }

    /** Answers the latest name dialog: the name check must refuse the taken names and accept the new one. */
    static void answerName(String name, String... taken) throws Exception {
        // Waits until the newest dialog is showing and has the name field, because the menu action
        // can open it after a delay.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.userInput) != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) d.findViewById(R.id.userInput);
        // Each taken name must keep the save button disabled before the accepted name is entered
        // and saved.
        for (String t : taken) {
            input.setText(t);
            assertFalse(t, d.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        }
        input.setText(name);
        assertTrue(d.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static String snack(ItemDetailActivity a) {
        View v = a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    @Test public void j39_detailMenuActsOnWholeItem() throws Exception {
        String fav = app().getString(R.string.playlist_favorites);
        DAOFactory.newPlaylistDao(app()).addTracksToPlaylist("Road", new ArrayList<TrackVO>(DAOFactory.getTrackDao(app()).getAllTracks()).subList(0, 1));
        ItemDetailActivity a = detail(IntentHelper.artistDetailIntent(app(), artist("Alpha")), 2).get();
        // Playing from the artist detail menu queues all 3 of Alpha's tracks.
        shadowOf(a).clickMenuItem(R.id.menu_play);
        deliver();
        assertEquals(3, queue().size());
        a = detail(IntentHelper.albumDetailIntent(app(), album("Third")), 1).get();
        TestSupport.clearMessages();
        shadowOf(a).clickMenuItem(R.id.menu_queue);
        // Queueing album Third appends Rain after those 3, at index 3, and shows the
        // added-to-queue snackbar.
        waitFor(() -> queue().size() == 4 && "Rain".equals(queue().get(3).getTitle()));
        ItemDetailActivity d = a;
        waitFor(() -> app().getString(R.string.toast_added_to_queue).equals(snack(d)));
        shadowOf(a).clickMenuItem(R.id.menu_add_to_favorites);
        waitFor(() -> titles(fav).equals(Arrays.asList("Rain")));
        shadowOf(a).clickMenuItem(R.id.menu_create_playlist);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // "road" must be refused even though the playlist is named "Road", so the name check
        // ignores case; a blank name is refused too.
        answerName("Wet", "road", " ");
        waitFor(() -> titles("Wet").equals(Arrays.asList("Rain")));
        shadowOf(a).clickMenuItem(R.id.menu_add_to_playlist);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.userChoice) != null);
        AlertDialog pick = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker picker = (NumberPicker) pick.findViewById(R.id.userChoice);
        // Selects Road by its index among the picker's displayed names; adding Rain gives Road 2
        // tracks.
        picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf("Road"));
        pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> titles("Road").size() == 2);
    }

    @Test public void j40_multiSelectInDetail() throws Exception {
        String fav = app().getString(R.string.playlist_favorites);
        ItemDetailActivity a = detail(IntentHelper.albumDetailIntent(app(), album("First")), 2).get(); // Sun, Moon
        ListView l = items(a);
        // Rows are the header, Sun and Moon: playing row 2 queues only Moon, and queueing row 1
        // then appends Sun.
        act(l, R.id.menu_play, 2);
        deliver();
        assertEquals(Arrays.asList("Moon"), titlesOf(queue()));
        act(l, R.id.menu_queue, 1);
        waitFor(() -> titlesOf(queue()).equals(Arrays.asList("Moon", "Sun")));
        act(l, R.id.menu_add_to_favorites, 1, 2);
        waitFor(() -> titles(fav).size() == 2);
        act(l, R.id.menu_create_playlist, 1);
        answerName("Mix");
        waitFor(() -> titles("Mix").equals(Arrays.asList("Sun")));
        act(l, R.id.menu_add_to_playlist, 2);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.userChoice) != null);
        AlertDialog pick = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker picker = (NumberPicker) pick.findViewById(R.id.userChoice);
        picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf("Mix"));
        pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> titles("Mix").size() == 2);
        ItemDetailActivity p = detail(IntentHelper.playlistDetailIntent(app(), playlist("Mix")), 2).get();
        // Removing row 1 (Sun) from Mix leaves only Moon, and the list shrinks to the header plus
        // one row.
        act(items(p), R.id.menu_remove, 1);
        waitFor(() -> titles("Mix").equals(Arrays.asList("Moon")));
        waitFor(() -> items(p).getAdapter().getCount() == 2);
        ItemDetailActivity f = detail(IntentHelper.playlistDetailIntent(app(), playlist(fav)), 2).get();
        act(items(f), R.id.menu_remove, 2);
        waitFor(() -> titles(fav).size() == 1);
        // an artist's list holds albums: the actions take their tracks
        ItemDetailActivity r = detail(IntentHelper.artistDetailIntent(app(), artist("Alpha")), 2).get(); // First, Second
        // Alpha's rows are the header, First and Second; queueing Second appends its track Star.
        act(items(r), R.id.menu_queue, 2);
        waitFor(() -> titlesOf(queue()).equals(Arrays.asList("Moon", "Sun", "Star")));
        act(items(r), R.id.menu_create_playlist, 1);
        answerName("Firsts");
        // A playlist made from album First keeps the album's order, Sun then Moon.
        waitFor(() -> titles("Firsts").equals(Arrays.asList("Sun", "Moon")));
    }

    static List<String> titlesOf(List<TrackVO> tracks) {
        List<String> r = new ArrayList<>();
        for (TrackVO t : tracks) r.add(t.getTitle());
        return r;
    }

    /** Drags a row of the playlist one row down, as DNDListView reports it. */
    static void dragDown(ItemDetailActivity a, int row) {
        // Replays the listener calls of one drag: start on row, move to row + 1, drop at row + 1.
        DNDListView l = (DNDListView) items(a);
        DNDListView$DNDListener dnd = l.getDragNDropListener();
        View v = l.getAdapter().getView(row, null, l);
        dnd.onDragStarted(l, v, row, 0);
        dnd.onItemMoved(l, null, row, row + 1, 0);
        // The view for the drop is fetched again after the move, since the adapter has swapped the
        // rows by then.
        v = l.getAdapter().getView(row + 1, null, l); // the list redraws the row under the finger
        dnd.onItemDropped(l, v, row + 1, row + 1, 0);
    }

    static int highlight(ItemDetailActivity a) {
        // The label background colour shows whether the playlist has unsaved changes.
        return ((ColorDrawable) top(a).findViewById(R.id.browserLabelBackground).getBackground()).getColor();
    }

    @Test public void j41_reorderPlaylistSaveOrDiscard() throws Exception {
        List<TrackVO> all = new ArrayList<>(DAOFactory.getTrackDao(app()).getAllTracks());
        DAOFactory.newPlaylistDao(app()).addTracksToPlaylist("Road", all.subList(0, 3)); // Moon, Rain, Star
        ItemDetailActivity a = detail(IntentHelper.playlistDetailIntent(app(), playlist("Road")), 3).get();
        // Rows are the header, Moon, Rain and Star; dragging row 1 gives Rain, Moon, Star, and the
        // orange label marks unsaved changes.
        dragDown(a, 1);
        assertEquals(app().getResources().getColor(android.R.color.holo_orange_light), highlight(a));
        shadowOf(a).clickMenuItem(R.id.menu_save_update);
        waitFor(() -> titles("Road").equals(Arrays.asList("Rain", "Moon", "Star")));
        waitFor(() -> highlight(a) == app().getResources().getColor(R.color.beater_grey));
        waitFor(() -> app().getString(R.string.toast_playlist_save_success, "Road").equals(snack(a)));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("playlist.db").getPath(), null, 0);
        Cursor c = db.rawQuery("select position from lnk_playlist_track order by position", null);
        // After saving, the stored positions must read 1, 2, 3 with no gaps.
        for (int pos = 1; pos <= 3; pos++) { assertTrue(c.moveToNext()); assertEquals(pos, c.getInt(0)); }
        c.close();
        db.close();
        // Leaving with a change open asks whether to save; No discards the change, resets the
        // label to grey and leaves the stored order untouched.
        dragDown(a, 1); // Moon, Rain, Star on screen; leaving without saving, the answer is no
        a.onBackPressed();
        AlertDialog dirty = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app().getString(R.string.dirty_playlist_dialog_message), shadowOf(dirty).getMessage().toString());
        dirty.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app().getResources().getColor(R.color.beater_grey), highlight(a));
        assertEquals(Arrays.asList("Rain", "Moon", "Star"), titles("Road"));
        ItemDetailActivity b = detail(IntentHelper.playlistDetailIntent(app(), playlist("Road")), 3).get();
        // Reopened as Rain, Moon, Star, dragging row 2 moves Moon below Star; answering Yes on
        // leaving saves Rain, Star, Moon.
        dragDown(b, 2); // Rain, Star, Moon; leaving, the answer is yes
        b.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> titles("Road").equals(Arrays.asList("Rain", "Star", "Moon")));
    }
}

