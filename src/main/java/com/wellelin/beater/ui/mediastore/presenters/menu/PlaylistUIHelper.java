/*
 * Chooses the playlist dialog for a group of entities: if playlists already exist it shows a list
 * to add them to, otherwise it asks for a name to save a new playlist. Both paths give the dialog
 * handler its own ArrayList copy of the entities, plus the event bus.
 */
package com.wellelin.beater.ui.mediastore.presenters.menu;

import android.app.Activity;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.dialogs.AddToPlaylistDialogHandler;
import com.wellelin.beater.ui.dialogs.DialogUtilities;
import com.wellelin.beater.ui.dialogs.SavePlaylistDialogHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PlaylistUIHelper {

    public static void showAddOrSavePlaylist(Activity activity, List playlists,
            EventBus eventBus, Collection entities) {
        // An empty playlist list leads to the save dialog, so the user can still create a
        // playlist; a null list throws here.
        if (!playlists.isEmpty()) {
            DialogUtilities.showListDialog(
                activity, R.string.title_playlist_add, R.layout.playlist_item,
                new AddToPlaylistDialogHandler(activity, eventBus, new ArrayList<>(
                    entities)), playlists
            );
        }
        else {
            showSavePlaylistDialog(activity, eventBus, entities);
        }
    }


    /**
     * Also reachable on its own, skipping the check for existing playlists.
     */
    public static void showSavePlaylistDialog(Activity activity, EventBus eventBus,
            Collection entities) {
        DialogUtilities.showInputDialog(
            activity, R.string.title_playlist_save, R.string.hint_playlist,
            new SavePlaylistDialogHandler(activity, new ArrayList<>(entities), eventBus)
        );
    }
}
