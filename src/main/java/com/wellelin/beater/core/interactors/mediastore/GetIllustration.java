/*
 * Loads an item's illustration and reports the result through a GetIllustration$Callback.
 */
package com.wellelin.beater.core.interactors.mediastore;

import com.wellelin.beater.core.model.MediaStoreItem;

public interface GetIllustration {
    void loadIllustration(MediaStoreItem item, GetIllustration$Callback callback);
}
