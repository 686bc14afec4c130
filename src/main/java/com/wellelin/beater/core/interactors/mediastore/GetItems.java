/*
 * Loads the items belonging to a media store item and delivers them to a GetItems$Callback.
 */
package com.wellelin.beater.core.interactors.mediastore;

import com.wellelin.beater.core.model.MediaStoreItem;

public interface GetItems {
    void loadItems(MediaStoreItem item, GetItems$Callback callback);
}
