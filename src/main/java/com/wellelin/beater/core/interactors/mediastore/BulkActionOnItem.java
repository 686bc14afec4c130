package com.wellelin.beater.core.interactors.mediastore;

import com.wellelin.beater.core.model.MediaStoreItem;

import java.util.List;
import java.util.concurrent.Future;

/**
 * The same kinds of action over a list; deleteItems returns nothing to wait on.
 */
public interface BulkActionOnItem {
    void deleteItems(List<MediaStoreItem> items);

    Future addItemsToPlaylist(MediaStoreItem itemToAdd, List<MediaStoreItem> items);

    Future addItemsToNamedPlaylist(String playlistName, List<MediaStoreItem> items);

    Future playItems(List<MediaStoreItem> items);

    Future shareItems(List<MediaStoreItem> items);
}
