/*
 * Applies the shared selection actions to the tracks themselves, so no lookup is needed. The
 * selected set goes straight to the playlist dialogs and favorites, while play and queue build
 * PlaybackService intents directly. The constructor registers this listener with its TrackAdapter.
 */
package com.wellelin.beater.ui.mediastore.views.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.ActionMode;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.presenters.menu.PlaylistUIHelper;
import com.wellelin.beater.ui.mediastore.views.adapters.TrackAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrackSelectionListener extends AbstractSelectionListener {

    public TrackSelectionListener(Activity activity, EventBus eventBus, TrackAdapter adapter) {
        super(activity, adapter, eventBus);
        adapter.setTrackSelectionListener(this);
    }

    @Override
    public void addToPlaylist() {
        final List playlists = this.playlistDao.getPlaylists();

        PlaylistUIHelper.showAddOrSavePlaylist(this.activity, playlists, this.eventBus, this.selectedItems);
    }

    @Override
    public Intent createQueueIntent() {
        // Builds an explicit intent to PlaybackService with no data URI. The tracks travel in the
        // data extra as a new ArrayList in check order, so clearing the selection later does not
        // touch them.
        Intent queueTrackSelectionIntent =
                new Intent("ACTION_QUEUETRACK_SELECTION", null, this.activity,
                        PlaybackService.class);
        queueTrackSelectionIntent.putExtra("data", new ArrayList(
                this.selectedItems));

        return queueTrackSelectionIntent;
    }

    @Override
    public Intent createPlayIntent() {
        // Same as the queue intent except for the action string.
        Intent playTrackSelectionIntent =
                new Intent("ACTION_PLAYTRACK_SELECTION", null, this.activity,
                        PlaybackService.class);
        playTrackSelectionIntent.putExtra("data", new ArrayList(
                this.selectedItems));

        return playTrackSelectionIntent;
    }

    @Override
    public void createPlaylist() {
        PlaylistUIHelper.showSavePlaylistDialog(this.activity, this.eventBus, this.selectedItems);
    }

    @Override
    public void addToFavorites() {
        // Passes the live selection set, not a copy.
        this.playlistDao.addFavorites(this.selectedItems);
    }

    @Override
    protected void updateTitle(ActionMode mode) {
        int count = this.selectedItems.size();
        // Uses the plural string for the track count and fills in the count as well.
        mode.setTitle(this.activity.getResources().getQuantityString(R.plurals.numberOfTracks, count, count));
    }

}
