/*
 * Hosts the player screen. It inflates one layout with a navigation drawer, a toolbar and three
 * fragments for the cover, the playback controls and the playing queue. It fills its presenter and
 * helpers from an extended object graph and binds to PlaybackService. Once connected, the service
 * is handed to the presenter and to each fragment present. Fragment callbacks are relayed so that
 * a change reported by one fragment refreshes the others, while the presenter drives the view
 * through the show and goBack methods. The queue fragment may be absent, so every use of it is
 * null-checked.
 */
package com.wellelin.beater.ui.player.views;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.NumberPicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wellelin.beater.core.BeaterApp;
import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.intents.ActivityIntentBuilder;
import com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule;
import com.wellelin.beater.core.interactors.playlists.injection.PlaylistInteractorModule;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.commons.AppMessenger;
import com.wellelin.beater.ui.commons.BaseActivity;
import com.wellelin.beater.ui.dialogs.playlist.ContentUpdatePlaylistDialogHandler;
import com.wellelin.beater.ui.player.injection.PlayerActivityModule;
import com.wellelin.beater.ui.player.presenters.IPlayerBaseActivityPresenter;
import com.wellelin.beater.ui.player.presenters.IPlayerBaseActivityPresenter$View;
import com.wellelin.beater.ui.player.views.drawer.DrawerMenuAdapter;
import com.wellelin.beater.ui.player.views.drawer.DrawerMenuItem;
import com.wellelin.beater.ui.player.views.drawer.DrawerMenuItemSeparator;
import com.wellelin.beater.ui.player.views.fragments.CoverFragment;
import com.wellelin.beater.ui.player.views.fragments.PlaybackFragment;
import com.wellelin.beater.ui.player.views.fragments.PlaybackFragment$Callback;
import com.wellelin.beater.ui.player.views.fragments.PlayingQueueFragment;
import com.wellelin.beater.ui.player.views.fragments.PlayingQueueFragment$Callback;
import com.wellelin.beater.utils.IPlayingQueue;

import com.google.common.base.Optional;

import dagger.ObjectGraph;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

/**
 * Base activity hosting the player fragments: the cover of the current
 * track, the playback controls and the playing queue.
 *
 * @see PlaybackFragment
 * @see CoverFragment
 * @see PlayingQueueFragment
 */
public abstract class PlayerBaseActivity extends BaseActivity implements ContentUpdatePlaylistDialogHandler,
        IPlayerBaseActivityPresenter$View, CoverFragment.Callback,
        PlaybackFragment$Callback, PlayingQueueFragment$Callback {

    static Logger logger = Logger.getLogger(PlayerBaseActivity.class);

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call; setupDrawer depends on
     * this field and on mDrawerList and toolbar.
     */
    protected
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    protected
    @Bind(R.id.left_drawer)
    ListView mDrawerList;

    @Bind(R.id.toolbar)
    protected Toolbar toolbar;

    /**
     * Toolbar titles for the closed and the open drawer; setupDrawer sets both to the activity
     * title, and the drawer toggle switches between them.
     */
    CharSequence title;
    CharSequence drawerTitle;

    /**
     * Found by id on a fresh start, or fetched from the saved bundle after recreation; only the
     * queue fragment is ever checked for null.
     */
    PlaybackFragment playbackFragment;
    CoverFragment coverFragment;
    PlayingQueueFragment playingQueueFragment;

    protected
    @Inject
    ISharedPrefDao sharedPrefDao;

    private ActionBarDrawerToggle drawerToggle;
    /**
     * Activity-scoped graph built in injectDependencies from the application graph plus three
     * modules, and cleared in onDestroy.
     */
    private ObjectGraph objectGraph;
    /**
     * Set by objectGraph.inject(this); it receives back presses, automix toggles and dialog
     * choices, and answers through the View methods.
     */
    @Inject
    IPlayerBaseActivityPresenter presenter;
    @Inject
    IPlayingQueue playingQueue;
    @Inject
    IPictureCache pictureCache;

    private AppMessenger messenger;
    private MenuItem automixItem;
    /**
     * Last automix state pushed by the presenter, kept so a menu item created later can be given
     * the same check state.
     */
    private boolean automixOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.activity_beater_main, null));
        // Injection runs first so presenter and sharedPrefDao are ready. ButterKnife.bind must
        // follow setContentView because it looks views up in the inflated layout, and setupDrawer
        // needs the bound drawer, list and toolbar.
        injectDependencies();
        ButterKnife.bind(this);
        setupDrawer();
        messenger = new AppMessenger(this, R.id.message_place_holder);
        // After recreation the fragments are read back by the keys written in onSaveInstanceState;
        // otherwise they are looked up by their ids in the layout.
        if (savedInstanceState != null) {
            restoreFragments(savedInstanceState);
        } else {
            findFragments();
        }

        // The reflection step has its own try, so an exception thrown while looking up or writing
        // the field does not skip the bind to PlaybackService.
        try {
            try {
                // Makes the overflow menu show up even on devices with a
                // hardware menu key.
                ViewConfiguration config = ViewConfiguration.get(this);

                // sHasPermanentMenuKey is a private field of the platform class, and writing false
                // into the shared configuration makes it report no hardware menu key. A missing
                // field throws NoSuchFieldException, which the inner catch logs.
                Field f = ViewConfiguration.class
                        .getDeclaredField("sHasPermanentMenuKey");
                if (f != null) {
                    f.setAccessible(true);
                    f.setBoolean(config, false);
                }
            } catch (Exception ex) {
                logger.error("Item overflow configuration", ex);
            }

            logger.info("PlayerBaseActivity created");

            // Explicit intent for PlaybackService; with BIND_AUTO_CREATE the service is created if
            // needed, and onServiceConnected receives its binder.
            Intent serviceIntent = new Intent(this, PlaybackService.class);

            // activity was opened to view a URI: let the service play it
            Intent launchIntent = getIntent();
            if (launchIntent != null
                    && Intent.ACTION_VIEW.equals(launchIntent.getAction())) {
                // For a VIEW launch the service intent carries this custom action and the launch
                // URI as its data; for any other launch it carries neither.
                serviceIntent.setAction("com.wellelin.beater.utils.Consts.ACTION_PLAY_FROM_URI");
                serviceIntent.setData(launchIntent.getData());
            }

            bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
        } catch (Exception ex) {
            logger.error("Playback service binding", ex);
        }
    }

    /**
     * Uses the same keys as onSaveInstanceState; a key that was never written, as for a null queue
     * fragment, yields null.
     */
    private void restoreFragments(Bundle savedInstanceState) {
        playbackFragment = (PlaybackFragment) getSupportFragmentManager().getFragment(savedInstanceState, "playbackFragment");
        coverFragment = (CoverFragment) getSupportFragmentManager().getFragment(savedInstanceState, "coverFragment");
        playingQueueFragment = (PlayingQueueFragment) getSupportFragmentManager().getFragment(savedInstanceState, "playingQueueFragment");
    }

    private void findFragments() {
        playbackFragment = (PlaybackFragment) getSupportFragmentManager().findFragmentById(R.id.playbackFragment);
        coverFragment = (CoverFragment) getSupportFragmentManager().findFragmentById(R.id.coverFragment);
        // Stays null if the layout has no fragment with the playlistFragment id, which is why
        // queue calls are guarded.
        playingQueueFragment = (PlayingQueueFragment) getSupportFragmentManager().findFragmentById(R.id.playlistFragment);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().putFragment(outState, "playbackFragment", playbackFragment);
        getSupportFragmentManager().putFragment(outState, "coverFragment", coverFragment);
        // The queue fragment is only stored when it exists, matching the null result
        // restoreFragments then gets for its key.
        if (playingQueueFragment != null) {
            getSupportFragmentManager().putFragment(outState, "playingQueueFragment", playingQueueFragment);
        }
    }

    private void injectDependencies() {
        // Combines the application graph with the activity, player interactor and playlist
        // interactor modules; inject then fills every @Inject field of this activity.
        objectGraph = ((BeaterApp) getApplication()).extendGraph(
                new PlayerActivityModule(this, this),
                new PlayerInteractorsModule(),
                new PlaylistInteractorModule());
        objectGraph.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the binding made in onCreate.
        unbindService(serviceConnection);
        objectGraph = null;
        super.onDestroy();
    }

    private void setupDrawer() {
        drawerTitle = title = getTitle();
        setSupportActionBar(toolbar);

        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        // The drawer list is one separator followed by one item per string in nav_drawer_items,
        // each paired with the icon at the same index of nav_drawer_icons.
        List drawerItems = createDrawerItems(getResources()
                .getStringArray(R.array.nav_drawer_items), getResources()
                .obtainTypedArray(R.array.nav_drawer_icons));
        mDrawerList.setAdapter(new DrawerMenuAdapter(getApplicationContext(),
                R.layout.drawer_list_item, drawerItems));
        mDrawerList.setOnItemClickListener(createDrawerClickListener());
        drawerToggle = createDrawerToggle();
        // The toggle also serves as the drawer listener, so opening and closing the drawer run the
        // title switches defined in createDrawerToggle.
        mDrawerLayout.setDrawerListener(drawerToggle);
    }

    private ActionBarDrawerToggle createDrawerToggle() {
        return new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                getSupportActionBar().setTitle(drawerTitle);
                // Invalidating the menu makes onPrepareOptionsMenu run again after the title
                // change.
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View view) {
                getSupportActionBar().setTitle(title);
                invalidateOptionsMenu();
            }
        };
    }

    private List createDrawerItems(String[] nav_items,
                                   TypedArray navigationIcons) {
        List drawerItems = new ArrayList<>();
        drawerItems.add(new DrawerMenuItemSeparator(
                getString(R.string.drawer_category_audio_library)));

        // Icons are matched by index, and getResourceId returns -1 when the icon array has no
        // resource at i.
        for (int i = 0; i < nav_items.length; i++) {
            drawerItems
                    .add(new DrawerMenuItem(nav_items[i], navigationIcons
                            .getResourceId(i, -1)));
        }
        // The TypedArray is recycled here, after its last read, so the caller must not use it
        // afterwards.
        navigationIcons.recycle();
        return drawerItems;
    }

    private AdapterView.OnItemClickListener createDrawerClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position,
                                    long id) {
                // Position 0 holds the separator added first by createDrawerItems, so only
                // positions 1 to 6 open a screen. Every tap, the separator included, closes the
                // drawer.
                if (isValidPosition(position)) {
                    String target = getDisplayTarget(position);
                    Intent intent = new ActivityIntentBuilder()
                            .setContext(parent.getContext())
                            .setAction(target)
                            .mediaStoreIntent();
                    startActivity(intent);
                }
                mDrawerLayout.closeDrawers();
            }

            private String getDisplayTarget(int position) {
                // A tap on position 4, the fourth named item, opens the media store screen with
                // DISPLAY_ON_ALBUMS. Positions outside 1 to 6 give null, but isValidPosition keeps
                // such positions from reaching this method.
                return position == 1 ? "DISPLAY_ON_HISTORY"
                        : position == 2 ? "DISPLAY_ON_TRACKS"
                        : position == 3 ? "DISPLAY_ON_ARTISTS"
                        : position == 4 ? "DISPLAY_ON_ALBUMS"
                        : position == 5 ? "DISPLAY_ON_FOLDERS"
                        : position == 6 ? "DISPLAY_ON_PLAYLISTS"
                        : null;
            }

            private boolean isValidPosition(int position) {
                return 1 <= position && position <= 6;
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.beater_main, menu);
        // Kept so showAutomixOn and showAutomixOff can update the check mark directly while the
        // menu exists.
        automixItem = menu.findItem(R.id.action_automix);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The item is looked up again on each prepare, and the stored automixOn state is applied,
        // because showAutomixOn or showAutomixOff can run before the menu exists.
        automixItem = menu.findItem(R.id.action_automix);
        if (automixItem != null) {
            automixItem.setChecked(automixOn);
        }
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle sees every item first, so a tap on the drawer indicator opens or closes the
        // drawer instead of reaching the switch.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        switch (item.getItemId()) {
            case R.id.action_share:
                shareImage();
                return true;
            case R.id.action_addqueue_to_playlist:
                addQueueToPlaylist();
                return true;
            case R.id.action_savequeue:
                saveQueue();
                return true;
            case R.id.action_browse_tracks:
                browseTracks();
                return true;
            case R.id.action_equalizer:
                showEqualizer();
                return true;
            case R.id.action_about:
                showAbout();
                return true;
            case R.id.action_preferences:
                showPreferences();
                return true;
            case R.id.action_automix:
                // The item is not checked here; its check mark changes only through showAutomixOn,
                // showAutomixOff and onPrepareOptionsMenu.
                presenter.toggleAutomix();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void addQueueToPlaylist() {
        presenter.showAddQueueToPlaylistDialog();
    }

    private void saveQueue() {
        presenter.showSaveQueueDialog();
    }

    private void showAbout() {
        Intent intent = new ActivityIntentBuilder()
                .setContext(this)
                .aboutIntent();
        startActivity(intent);
    }

    private void browseTracks() {
        Intent intent = new ActivityIntentBuilder()
                .setContext(this)
                .setAction("DISPLAY_ON_TRACKS")
                .mediaStoreIntent();
        startActivity(intent);
    }

    private void showEqualizer() {
        Intent intent = new ActivityIntentBuilder()
                .setContext(this)
                .equalizerIntent();
        startActivity(intent);
    }

    private void showPreferences() {
        Intent intent = new ActivityIntentBuilder()
                .setContext(this)
                .preferencesIntent();
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the presenter; the default back behaviour runs only when goBack is
        // called.
        presenter.onBackPressed();
    }

    /**
     * Package name passed to presenter.openStorePage when the user accepts the rating prompt.
     */
    protected abstract String getStorePackageName();

    @Override
    public void goBack() {
        // Calls the superclass directly, bypassing the override above, which would route back to
        // the presenter again.
        super.onBackPressed();
    }

    private void shareImage() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        TrackVO track = playingQueue.getCurrentTrack();
        // With no current track the cover is absent; otherwise the track's album is looked up and
        // the picture cache is asked for its cached file path.
        Optional cover = track == null ? Optional.absent() : pictureCache.findCachedPicture(DAOFactory.getAlbumDao(this).findAlbum(track.getAlbumId()));
        // Nothing happens when no cached picture exists; otherwise the path is sent as a file URI
        // in EXTRA_STREAM with type image/jpeg through a chooser.
        if (cover.isPresent()) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File((String) cover.get())));
            startActivity(Intent.createChooser(shareIntent, getText(R.string.action_share)));
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState runs after the restore step so the drawer indicator matches whether the drawer
        // is open.
        drawerToggle.syncState();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onShowPlaylist() {
        coverFragment.switchToPlaylist();
    }

    @Override
    public void onHidePlaylist() {
        coverFragment.switchToCover();
    }

    @Override
    public void onSkippedToNextTrack() {
        // A skip refreshes the cover and, when the queue fragment exists, moves its highlight to
        // the new current track.
        coverFragment.refreshAfterNextTrack();
        if (playingQueueFragment != null) {
            playingQueueFragment.highlightCurrentTrack();
        }
    }

    @Override
    public void onSkippedToPreviousTrack() {
        coverFragment.refreshAfterPreviousTrack();
        if (playingQueueFragment != null) {
            playingQueueFragment.highlightCurrentTrack();
        }
    }

    @Override
    public void onTrackShown() {
        // Refreshes the playback fragment's current track and, if present, the queue fragment's
        // highlight.
        playbackFragment.refreshCurrentTrack();
        if (playingQueueFragment != null) {
            playingQueueFragment.highlightCurrentTrack();
        }
    }

    @Override
    public void onPlaybackRequested() {
        playbackFragment.restartProgressUpdates();
    }

    @Override
    public void onQueueTrackPlayed() {
        // Playing a track from the queue restarts the progress updates and refreshes the cover
        // fragment's adapters.
        playbackFragment.restartProgressUpdates();
        coverFragment.refreshAdapters();
    }

    @Override
    public void savePlaylist(String playlistName) {
    }

    @Override
    public void showPlaylistPicker(final String[] tracks) {
        View view = LayoutInflater.from(this).inflate(R.layout.addto_dialog, null);
        final NumberPicker userChoice = (NumberPicker) view.findViewById(R.id.userChoice);
        // The picker values 0 to tracks.length minus 1 index into tracks, and each value shows the
        // string at that index.
        userChoice.setDisplayedValues(tracks);
        userChoice.setMinValue(0);
        userChoice.setMaxValue(tracks.length - 1);
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_playlist_add)
                .setNegativeButton(
                        R.string.cancel,
                        (dialog, which) -> dismissDialog(dialog, which))
                .setPositiveButton(
                        R.string.ok,
                        (dialog, which) -> onPlaylistPicked(tracks, userChoice, dialog, which))
                .setView(view)
                .show();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final void onPlaylistPicked(String[] tracks, NumberPicker userChoice,
                                DialogInterface dialog, int which) {
        // The picker value indexes the array it displayed. For example, with tracks of Rock and
        // Jazz and the picker on 1, Jazz is passed to addQueueTo.
        String chosenPlaylist = tracks[userChoice.getValue()];
        presenter.addQueueTo(chosenPlaylist);
    }

    /**
     * Receives the binder after bindService in onCreate; the cast to PlaybackServiceBinder matches
     * the explicit PlaybackService intent.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            logger.info("Service connected");
            IPlaybackService playbackService = ((PlaybackService.PlaybackServiceBinder) service).getService();
            // The presenter and the fragments share one service instance, and the queue fragment
            // only receives it when it exists.
            presenter.setPlaybackService(playbackService);
            playbackFragment.setPlaybackService(playbackService);
            coverFragment.onPlaybackServiceConnected(playbackService);
            if (playingQueueFragment != null) {
                playingQueueFragment.setPlaybackService(playbackService);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            logger.info("Service disconnected");
            // Mirrors onServiceConnected, releasing the service from the presenter and from each
            // fragment that received it.
            presenter.releasePlaybackService();
            playbackFragment.detachPlaybackService();
            coverFragment.releasePlaybackService();
            if (playingQueueFragment != null) {
                playingQueueFragment.releasePlaybackService();
            }
        }
    };

    @Override
    public void onCancel() {
    }

    @Override
    public void showMessage(String message) {
        messenger.showInfo(message);
    }

    @Override
    public void showAutomixOn() {
        // The item is null until the options menu is created; automixOn is stored either way so
        // onPrepareOptionsMenu can apply it later.
        if (automixItem != null) {
            automixItem.setChecked(true);
        }
        automixOn = true;
    }

    @Override
    public void showAutomixOff() {
        if (automixItem != null) {
            automixItem.setChecked(false);
        }
        automixOn = false;
    }

    @Override
    public void showMessage(int messageId) {
        messenger.showInfo(messageId);
    }

    @Override
    public void showPlayerTutorial() {
    }

    @Override
    public void showRatingPrompt() {
        // Accepting opens the store page and finishes the activity; never and later each tell the
        // presenter and then call goBack.
        new AlertDialog.Builder(this)
                .setTitle(R.string.rating_dialog_title)
                .setMessage(R.string.rating_dialog_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> onRateNow(dialog, which))
                .setNegativeButton(R.string.do_not_ever_prompt, (dialog, which) -> onRateNever(dialog, which))
                .setNeutralButton(R.string.later, (dialog, which) -> onRateLater(dialog, which))
                .show();
    }

    final void onRateNow(DialogInterface dialog, int which) {
        presenter.openStorePage(getStorePackageName());
        finish();
    }

    final void onRateNever(DialogInterface dialog, int which) {
        presenter.neverAskForRating();
        goBack();
    }

    private void onRateLater(DialogInterface dialog, int which) {
        presenter.postponeRatingPrompt();
        goBack();
    }
}
