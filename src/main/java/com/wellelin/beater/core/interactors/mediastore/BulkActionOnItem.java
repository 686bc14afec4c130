package com.wellelin.beater.core.interactors.mediastore;

import com.wellelin.beater.core.model.MediaStoreItem;

import java.util.List;
import java.util.concurrent.Future;

/**
 * The same kinds of action over a list; playItems returns nothing to wait on.
 */
public interface BulkActionOnItem {
    void playItems(List<MediaStoreItem> items);

    Future removeItemsFromPlaylist(MediaStoreItem playlist, List<MediaStoreItem> items);

    Future addItemsToNamedPlaylist(String playlistName, List<MediaStoreItem> items);

    Future addItemsToFavorites(List<MediaStoreItem> items);

    Future addItemsToQueue(List<MediaStoreItem> items);
}
