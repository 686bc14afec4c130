/*
 * Callback for a detail-list click, given an item, the listed items and the clicked position.
 */
package com.wellelin.beater.ui.mediastore.presenters.listeners.details;

import com.wellelin.beater.core.model.MediaStoreItem;

import java.util.List;

public interface DetailItemClickHandler {

    void onItemClick(MediaStoreItem clickedItem, List<? extends MediaStoreItem> items, int position);

}
