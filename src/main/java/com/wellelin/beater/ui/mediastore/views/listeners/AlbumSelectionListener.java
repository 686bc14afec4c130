/*
 * Applies the shared selection actions to albums. The playlist and favorites actions first fetch
 * the tracks of the selected albums from trackDao, while play and queue pass the albums themselves
 * to IntentHelper. The constructor registers this listener with its AlbumAdapter.
 */
package com.wellelin.beater.ui.mediastore.views.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.ActionMode;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.intents.IntentHelper;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.presenters.menu.PlaylistUIHelper;
import com.wellelin.beater.ui.mediastore.views.adapters.AlbumAdapter;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.List;

public class AlbumSelectionListener extends AbstractSelectionListener {

    public AlbumSelectionListener(Activity activity, EventBus eventBus, AlbumAdapter adapter) {
        super(activity, adapter, eventBus);
        adapter.setSelectionListener(this);
    }

    @Override
    public void addToPlaylist() {
        // Passes the live selection set, whereas createPlaylist and addToFavorites pass an
        // immutable copy.
        Collection selectedTracks = this.trackDao.getTracksOfAlbums(this.selectedItems);

        List playlists = this.playlistDao.getPlaylists();

        PlaylistUIHelper.showAddOrSavePlaylist(this.activity, playlists, this.eventBus, selectedTracks);
    }

    @Override
    public Intent createQueueIntent() {
        // The intent carries the selected albums, not their tracks, in the order they were
        // checked.
        return IntentHelper.queueAlbumSelectionIntent(this.activity, ImmutableList.copyOf(this.selectedItems));
    }

    @Override
    public Intent createPlayIntent() {
        return IntentHelper.playAlbumSelectionIntent(this.activity, ImmutableList.copyOf(this.selectedItems));
    }

    @Override
    public void createPlaylist() {
        Collection selectedTracks =
                this.trackDao.getTracksOfAlbums(ImmutableList.copyOf(this.selectedItems));
        PlaylistUIHelper.showSavePlaylistDialog(this.activity, this.eventBus, ImmutableList.copyOf(selectedTracks));
    }

    @Override
    public void addToFavorites() {
        Collection selectedTracks =
                this.trackDao.getTracksOfAlbums(ImmutableList.copyOf(this.selectedItems));
        this.playlistDao.addFavorites((Collection) ImmutableList.copyOf(selectedTracks));
    }

    @Override
    protected void updateTitle(ActionMode mode) {
        int count = this.selectedItems.size();
        // The count both picks the plural form and fills the format argument. In English, 1
        // selects the singular text and 4 selects the plural text with 4 in it.
        mode.setTitle(this.activity.getResources().getQuantityString(R.plurals.numberOfAlbums, count, count));
    }

}
