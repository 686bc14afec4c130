package com.wellelin.beater.core.interactors.mediastore.impl;

import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.google.common.base.Function;

/**
 * Guava Function used by deleteItems to cast each item to AlbumVO. Any other type throws
 * ClassCastException, and null passes through unchanged.
 */
class BulkActionsOnAlbums$1 implements Function {

    final BulkActionsOnAlbums bulkActions;

    BulkActionsOnAlbums$1(BulkActionsOnAlbums bulkActions) {
        this.bulkActions = bulkActions;
    }

    @Override
    public Object apply(Object input) {
        return toAlbumVo((MediaStoreItem) input);
    }

    public AlbumVO toAlbumVo(MediaStoreItem mediaStoreItem) {
        return (AlbumVO) mediaStoreItem;
    }
}
