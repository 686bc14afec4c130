/*
 * Drives the player screen through injected interactors: the Android context and view arrive by
 * constructor, and the interactors and shared-preference DAO are set into fields afterwards. A
 * playback service is held between setPlaybackService and releasePlaybackService and passed to the
 * automix interactors. Each interactor reports back through a callback, which the presenter turns
 * into view updates or toast messages. Playlist dialogs are built with PlaylistDialogBuilder from
 * names loaded through GetPlaylists, and the rating prompt reads and updates its flags through the
 * DAO.
 */
package com.wellelin.beater.ui.player.presenters.impl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.interactors.player.GetAutomixState;
import com.wellelin.beater.core.interactors.player.GetAutomixState$Callback;
import com.wellelin.beater.core.interactors.player.ToggleAutomix;
import com.wellelin.beater.core.interactors.player.ToggleAutomix$Callback;
import com.wellelin.beater.core.interactors.playlists.AddQueueToPlaylist;
import com.wellelin.beater.core.interactors.playlists.GetPlaylists;
import com.wellelin.beater.core.interactors.playlists.model.PlaylistInfo;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.dialogs.playlist.ContentUpdatePlaylistDialogHandler;
import com.wellelin.beater.ui.dialogs.playlist.PlaylistDialogBuilder;
import com.wellelin.beater.ui.player.presenters.IPlayerBaseActivityPresenter;
import com.wellelin.beater.ui.player.presenters.IPlayerBaseActivityPresenter$View;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the player activity. It passes itself as the content handler to every playlist
 * dialog it opens, so those dialogs call back into addQueueTo, savePlaylist and onCancel.
 */
public class PlayerBaseActivityPresenter implements ContentUpdatePlaylistDialogHandler,
                                                    IPlayerBaseActivityPresenter {

    final Context context;
    final IPlayerBaseActivityPresenter$View view;
    /**
     * Null before setPlaybackService and after releasePlaybackService; it is passed unchecked to
     * the automix interactors.
     */
    private IPlaybackService playbackService;

    /**
     * Field-injected, so these stay null until injectMembers has run, and any method that uses
     * them throws a NullPointerException before then.
     */
    @Inject GetPlaylists getPlaylists;
    @Inject AddQueueToPlaylist addQueueToPlaylist;
    @Inject GetAutomixState getAutomixState;
    @Inject ToggleAutomix toggleAutomix;
    @Inject ISharedPrefDao sharedPrefDao;

    @Inject public PlayerBaseActivityPresenter(Context context, IPlayerBaseActivityPresenter$View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void setPlaybackService(IPlaybackService playbackService) {
        this.playbackService = playbackService;
        // Each newly bound service triggers a fresh automix query, so the view's automix indicator
        // follows the current service.
        refreshAutomixState();
    }

    private void refreshAutomixState() {
        getAutomixState.getAutomixState(playbackService, new GetAutomixState$Callback() {
            @Override
            public void onAutomixEnabled() {
                view.showAutomixOn();
            }

            @Override
            public void onAutomixDisabled() {
                view.showAutomixOff();
            }
        });

        // This check runs whatever the automix result is. While the player tutorial is pending,
        // showPlayerTutorial is called after the automix request has been made.
        if (sharedPrefDao.isPlayerTutorialPending()) {
            view.showPlayerTutorial();
        }
    }

    @Override
    public void showAddQueueToPlaylistDialog() {
        // There are two outcomes: with playlists, the user is offered their names; with none, it
        // falls back to showSaveDialog with an empty name list.
        getPlaylists.loadPlaylists(new GetPlaylists.Callback() {
            @Override
            public void onPlaylistsLoaded(List<PlaylistInfo> playlists) {
                // Lists.transform returns a lazy view that calls getName on each access, so the
                // list given to the builder still reads from playlists; the array below is a copy
                // taken once.
                List<String> playlistnames = Lists.transform(playlists,
                        new Function<PlaylistInfo, String>() {
                            @Override
                            public String apply(PlaylistInfo playlistInfo) {
                                return playlistInfo.getName();
                            }
                        });
                // The array is sized exactly to the list, so toArray fills it rather than
                // allocating a new one; for example, three playlists give a three-slot array.
                String[] array = new String[playlistnames.size()];
                playlistnames.toArray(array);

                // The view receives the names as an array, and separately the builder opens its
                // add-to dialog with this presenter as handler, so a choice made there comes back
                // through addQueueTo.
                view.showPlaylistPicker(array);
                new PlaylistDialogBuilder()
                        .setContext(context)
                        .setPlaylists(playlistnames)
                        .setContentHandler(PlayerBaseActivityPresenter.this)
                        .showAddToDialog();
            }

            @Override
            public void onNoPlaylists() {
                new PlaylistDialogBuilder()
                        .setContext(context)
                        .setPlaylists(Collections.<String>emptyList())
                        .setContentHandler(PlayerBaseActivityPresenter.this)
                        .showSaveDialog();
            }
        });
    }

    @Override
    public void showSaveQueueDialog() {
        getPlaylists.loadPlaylists(new GetPlaylists.Callback() {
            @Override
            public void onPlaylistsLoaded(List<PlaylistInfo> playlists) {
                List<String> playlistnames = Lists.transform(playlists,
                        new Function<PlaylistInfo, String>() {
                            @Override
                            public String apply(PlaylistInfo playlistInfo) {
                                // Unlike showAddQueueToPlaylistDialog, names are lowercased here using the default
                                // locale. The save dialog therefore receives lowercased names.
                                return playlistInfo.getName().toLowerCase();
                            }
                        });

                new PlaylistDialogBuilder()
                        .setContext(context)
                        .setPlaylists(playlistnames)
                        .setContentHandler(PlayerBaseActivityPresenter.this)
                        .showSaveDialog();
            }

            @Override
            public void onNoPlaylists() {
                // Same fallback as in showAddQueueToPlaylistDialog: with no playlists, the save
                // dialog still opens, given an empty name list.
                new PlaylistDialogBuilder()
                        .setContext(context)
                        .setPlaylists(Collections.<String>emptyList())
                        .setContentHandler(PlayerBaseActivityPresenter.this)
                        .showSaveDialog();
            }
        });
    }

    @Override
    public void toggleAutomix() {
        // The interactor decides the new state; the callback then updates the indicator and also
        // shows a toast, whereas refreshAutomixState only updates the indicator.
        toggleAutomix.toggleAutomix(playbackService,
                new ToggleAutomix$Callback() {
                    @Override
                    public void onAutomixOn() {
                        view.showAutomixOn();
                        view.showMessage(R.string.toast_automix_on);
                    }

                    @Override
                    public void onAutomixOff() {
                        view.showAutomixOff();
                        view.showMessage(R.string.toast_automix_off);
                    }
                });
    }

    @Override
    public void addQueueTo(final String playlistName) {
        // playlistName is final so the anonymous callback can use it; for example, adding to a
        // playlist named Road formats toast_playlist_save_success with Road as its argument.
        addQueueToPlaylist.addQueue(playlistName,
                new AddQueueToPlaylist.Callback() {
                    @Override
                    public void onComplete() {
                        final String successMessage = context.getString(
                                R.string.toast_playlist_save_success, playlistName);
                        view.showMessage(successMessage);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The DAO decides whether a rating is due; when it is, goBack is not called, so this back
        // press does not leave the screen.
        if (sharedPrefDao.shouldAskForRating()) {
            view.showRatingPrompt();
        } else {
            view.goBack();
        }
    }

    @Override
    public void openStorePage(String packageName) {
        // The prompt is disabled once the store is opened, so it is not asked again after the
        // user acts on it.
        // Opens the store page of the given package
        String url = "market://details?id=" + packageName;
        // A market: URI with ACTION_VIEW is handled by whichever app claims that scheme, and
        // startActivity throws ActivityNotFoundException when no app does.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(i);
            // Placed after startActivity inside the try, so it is skipped when the launch throws.
            sharedPrefDao.disableRatingPrompt();
        } catch (ActivityNotFoundException e) {
            // No store app is installed; the prompt stays enabled.
        }
    }

    @Override
    public void neverAskForRating() {
        // Same DAO call as after a successful store launch, so both paths end in the same disabled
        // state.
        sharedPrefDao.disableRatingPrompt();
    }

    @Override
    public void postponeRatingPrompt() {
        // The DAO alone decides when the prompt returns; the presenter keeps no state of its own
        // for it.
        sharedPrefDao.postponeRatingPrompt();
    }

    @Override
    public void releasePlaybackService() {
        // Until setPlaybackService is called again, toggleAutomix receives a null
        // service.
        playbackService = null;
    }

    @Override
    public void savePlaylist(String name) {
        // Uses the same interactor as addQueueTo with the name supplied by the dialog; only the
        // toast differs, a fixed resource string with no name in it.
        addQueueToPlaylist.addQueue(name, new AddQueueToPlaylist.Callback() {
            @Override
            public void onComplete() {
                view.showMessage(R.string.toast_added_to_queue);
            }
        });
    }

    /**
     * Required by ContentUpdatePlaylistDialogHandler; cancelling a dialog leaves the presenter and
     * the view untouched.
     */
    @Override
    public void onCancel() {

    }
}
