/*
 * Receives the list of media store items loaded for a request.
 */
package com.wellelin.beater.core.interactors.mediastore;

import com.wellelin.beater.core.model.MediaStoreItem;

import java.util.List;

public interface GetItems$Callback {
    void onItemsLoaded(List<MediaStoreItem> items);
}
