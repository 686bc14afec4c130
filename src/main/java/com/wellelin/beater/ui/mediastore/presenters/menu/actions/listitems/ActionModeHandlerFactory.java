/*
 * Maps a menu item chosen while items are selected to a handler that runs the matching presenter
 * request. Each call builds a new handler object, and the caller then invokes its handle with the
 * live action mode and presenter. The handlers come from this package, and each shows progress
 * first through the shared base class.
 */
package com.wellelin.beater.ui.mediastore.presenters.menu.actions.listitems;

import android.view.MenuItem;

import com.wellelin.beater.paid.R;

import javax.inject.Inject;

public class ActionModeHandlerFactory {

    @Inject
    public ActionModeHandlerFactory() {
    }


    public ActionModeHandler createHandler(MenuItem item) {
        ActionModeHandler handler;
        // Seven item ids are matched here; the remove id maps to the handler that calls
        // removeSelectedFromPlaylist on the presenter.
        switch (item.getItemId()) {
            case R.id.menu_play:
                handler = new PlaySelection();
                break;
            case R.id.menu_create_playlist:
                handler = new CreatePlaylistFromSelection();
                break;
            case R.id.menu_add_to_favorites:
                handler = new AddSelectionToFavorites();
                break;
            case R.id.menu_add_to_playlist:
                handler = new AddSelectionToPlaylist();
                break;
            case R.id.menu_queue:
                handler = new AddSelectionToQueue();
                break;
            case R.id.menu_remove:
                handler = new RemoveSelectionFromRoot();
                break;
            case R.id.menu_delete:
                handler = new DeleteSelection();
                break;
            // Any other id throws, including the save-update id that only root items accept; the
            // message carries the item's title to identify the unmatched entry.
            default:
                throw new RuntimeException(
                    String.format("Action not found for menu item %s", item.getTitle())
                );
        }
        return handler;
    }
}
