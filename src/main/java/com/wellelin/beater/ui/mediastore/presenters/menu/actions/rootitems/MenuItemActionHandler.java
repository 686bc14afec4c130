/*
 * Maps a menu item chosen outside selection mode to an action on the presenter's root item. Each
 * call builds a new action object, and the caller runs its handle with the presenter. Unlike the
 * selection handlers, there is no action mode to finish.
 */
package com.wellelin.beater.ui.mediastore.presenters.menu.actions.rootitems;

import android.view.MenuItem;

import com.wellelin.beater.paid.R;

import javax.inject.Inject;

public class MenuItemActionHandler {

    @Inject
    public MenuItemActionHandler() {
    }


    public MenuItemAction createAction(MenuItem item) {
        MenuItemAction action;
        // The delete and remove ids are not matched here, and save-update is matched only here, so
        // the two factories accept different menus.
        switch (item.getItemId()) {
            case R.id.menu_play:
                action = new PlayRootItem();
                break;
            case R.id.menu_create_playlist:
                action = new CreatePlaylistFromRootItem();
                break;
            case R.id.menu_add_to_playlist:
                action = new AddRootItemToPlaylist();
                break;
            case R.id.menu_queue:
                action = new AddRootToQueue();
                break;
            case R.id.menu_add_to_favorites:
                action = new AddRootItemToFavorites();
                break;
            case R.id.menu_save_update:
                action = new SaveUpdates();
                break;
            // An unmatched id throws a RuntimeException that names the item's title.
            default:
                throw new RuntimeException(
                    String.format("Action not found for menu item %s", item.getTitle())
                );
        }
        return action;
    }
}
