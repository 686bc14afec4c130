/*
 * Takes the name typed in the input dialog and saves the held tracks as a playlist of that name
 * through an asynchronous task.
 */
package com.wellelin.beater.ui.dialogs;

import android.app.Activity;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.workers.async.SavePlaylistAT;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Saves the tracks as a new playlist named by the user.
 */
public class SavePlaylistDialogHandler implements DialogUtilities.InputHandler {

    private final Activity activity;
    private final List tracks;
    private final EventBus eventBus;

    public SavePlaylistDialogHandler(Activity activity, List tracks, EventBus eventBus) {
        this.activity = activity;
        this.tracks = tracks;
        this.eventBus = eventBus;
    }

    @Override
    public void onInput(String playlistName) {
        new SavePlaylistAT(playlistName, activity, eventBus).execute(tracks);
    }

    @Override
    public Collection existingNames() {
        // An empty collection means no name is refused as already taken, though the validator
        // still rejects blank input.
        return Collections.emptyList();
    }
}
