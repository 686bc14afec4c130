/*
 * Maps the type of a detail screen's root item to the menu resources to show for it.
 */
package com.wellelin.beater.ui.mediastore.presenters.listeners.details;

import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.paid.R;

import javax.inject.Inject;

public class RootItemMenuFactory {

    @Inject
    public RootItemMenuFactory() {
    }

    public int[] getMenuIds(MediaStoreItem item) {
        // Any other type, null included, gets an empty array; artists and albums share one menu
        // and playlists add a second.
        int result[] = new int[0];
        if (item instanceof ArtistVO || item instanceof AlbumVO) {
            result = new int[]{R.menu.media_browser_actions_menu};
        } else if (item instanceof Playlist) {
            result = new int[]{R.menu.media_browser_actions_menu, R.menu.media_store_playlist_item_viewer};
        }
        return result;
    }
}
