/*
 * Adds deleting to the shared actions for a list of playlists and uses its own action menu. Play,
 * queue and favorites act on the merged tracks of every selected playlist. Delete is handled here,
 * and any other menu id goes to the base class handler.
 */
package com.wellelin.beater.ui.mediastore.views.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.intents.IntentHelper;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.core.workers.async.DeletePlaylistTask;
import com.wellelin.beater.paid.R;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Set;

public class PlaylistSelectionListener extends AbstractSelectionListener {

    public PlaylistSelectionListener(Activity activity, EventBus eventBus, ArrayAdapter adapter) {
        super(activity, adapter, eventBus);
    }

    private void deleteSelected() {
        if (!this.selectedItems.isEmpty()) {
            // A copy of the selection goes to the delete task, so clearing the selection after
            // mode.finish() does not empty the list the task works on.
            new DeletePlaylistTask(this.activity, this.eventBus).execute(Lists
                    .newArrayList(this.selectedItems));
        }
    }

    @Override
    public void addToPlaylist() {
    }

    @Override
    public Intent createQueueIntent() {
        Set tracks = collectPlaylistTracks();
        return IntentHelper.queueTrackSelectionIntent(this.activity, tracks);
    }

    @Override
    public Intent createPlayIntent() {
        Set tracks = collectPlaylistTracks();
        return IntentHelper.playTrackSelectionIntent(this.activity, tracks);
    }

    private Set collectPlaylistTracks() {
        Set tracks = Sets.newHashSet();
        // The cast assumes every selected item is a Playlist. A track found in more than one
        // playlist becomes one entry by equals, and HashSet keeps no order, so play order does not
        // follow the playlists.
        for (Playlist playlist : (Set<Playlist>) this.selectedItems) {
            tracks.addAll(this.playlistDao.getTracksOfPlaylist(playlist));
        }
        return tracks;
    }

    @Override
    public void createPlaylist() {
    }

    @Override
    public void addToFavorites() {
        Set tracks = collectPlaylistTracks();
        this.playlistDao.addFavorites(tracks);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        boolean res;
        switch (item.getItemId()) {
        case R.id.menu_delete:
            this.deleteSelected();
            mode.finish();
            res = true;
            break;
        default:
            // Any id other than delete gets the base handling, which returns false for unknown
            // ids.
            res = super.onActionItemClicked(mode, item);
        }
        return res;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        // Uses the playlist menu instead of the base media menu.
        inflater.inflate(R.menu.media_playlistbrowser_actions_menu, menu);
        return true;
    }

    @Override
    protected void updateTitle(ActionMode mode) {
        int count = this.selectedItems.size();
        mode.setTitle(this.activity.getResources().getQuantityString(R.plurals.numberOfPlaylists, count, count));
    }

}
