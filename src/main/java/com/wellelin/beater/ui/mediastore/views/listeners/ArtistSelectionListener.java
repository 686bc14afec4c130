/*
 * Hands the tracks of the selected artists to the playlist dialogs, to favorites, or to track play
 * and queue intents. Each action repeats the lookup when clicked instead of caching it, so it sees
 * the data as it is at that moment.
 */
package com.wellelin.beater.ui.mediastore.views.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.ActionMode;
import android.widget.ArrayAdapter;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.intents.IntentHelper;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.presenters.menu.PlaylistUIHelper;
import com.google.common.collect.ImmutableList;

import java.util.Collection;

/**
 * Selection over artists. Every action resolves the selection to tracks through trackDao.
 */
public class ArtistSelectionListener extends AbstractSelectionListener {

    public ArtistSelectionListener(Activity activity, EventBus eventBus, ArrayAdapter adapter) {
        // Unlike the album and track listeners, this constructor does not register the listener
        // with the adapter.
        super(activity, adapter, eventBus);
    }

    @Override
    public void addToPlaylist() {
        Collection tracks = trackDao.getTracksOfArtists(selectedItems);
        PlaylistUIHelper.showAddOrSavePlaylist(this.activity, this.playlistDao.getPlaylists(), this.eventBus, tracks);
    }

    @Override
    public Intent createQueueIntent() {
        Collection tracks = trackDao.getTracksOfArtists(selectedItems);
        // Copies the tracks into an immutable list before building the intent. createPlaylist
        // passes the collection without copying it.
        return IntentHelper.queueTrackSelectionIntent(this.activity, ImmutableList.copyOf(tracks));
    }

    @Override
    public Intent createPlayIntent() {
        Collection tracks = trackDao.getTracksOfArtists(selectedItems);
        return IntentHelper.playTrackSelectionIntent(this.activity, ImmutableList.copyOf(tracks));
    }

    @Override
    public void createPlaylist() {
        Collection tracks = trackDao.getTracksOfArtists(selectedItems);
        PlaylistUIHelper.showSavePlaylistDialog(this.activity, this.eventBus, tracks);
    }

    @Override
    public void addToFavorites() {
        Collection tracks = trackDao.getTracksOfArtists(selectedItems);
        this.playlistDao.addFavorites((Collection) ImmutableList.copyOf(tracks));
    }

    @Override
    protected void updateTitle(ActionMode mode) {
        int count = this.selectedItems.size();
        // Uses the plural string for the artist count, with the count also filling the format
        // argument.
        mode.setTitle(this.activity.getResources().getQuantityString(R.plurals.numberOfArtists, count, count));
    }
}
