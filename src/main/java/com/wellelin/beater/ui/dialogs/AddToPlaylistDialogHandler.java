/*
 * Receives the playlist the user picks from a list dialog and adds the held tracks to it through
 * an asynchronous task that also gets the activity and the event bus.
 */
package com.wellelin.beater.ui.dialogs;

import android.app.Activity;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.core.workers.async.AddToPlaylistAT;

import java.util.List;

/**
 * Adds the tracks to the playlist picked by the user.
 */
public class AddToPlaylistDialogHandler implements DialogUtilities.ItemHandler {

    private final Activity activity;
    private final EventBus eventBus;
    private final List tracks;

    public AddToPlaylistDialogHandler(Activity activity, EventBus eventBus, List tracks) {
        this.activity = activity;
        this.eventBus = eventBus;
        this.tracks = tracks;
    }

    @Override
    public void onItemSelected(Object playlist) {
        // The cast needs the picked item to be a Playlist, and each pick starts a new task over
        // the same track list.
        new AddToPlaylistAT((Playlist) playlist, activity, eventBus).execute(tracks);
    }
}
