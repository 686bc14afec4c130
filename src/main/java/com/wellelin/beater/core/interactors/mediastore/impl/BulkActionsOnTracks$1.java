package com.wellelin.beater.core.interactors.mediastore.impl;

import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.core.model.TrackVO;
import com.google.common.base.Function;

/**
 * Guava Function that casts each item to TrackVO. Any other type throws ClassCastException, and
 * null passes through unchanged.
 */
class BulkActionsOnTracks$1 implements Function {

    final BulkActionsOnTracks bulkActions;

    BulkActionsOnTracks$1(BulkActionsOnTracks bulkActions) {
        this.bulkActions = bulkActions;
    }

    @Override
    public Object apply(Object input) {
        return toTrackVo((MediaStoreItem) input);
    }

    public TrackVO toTrackVo(MediaStoreItem mediaStoreItem) {
        return (TrackVO) mediaStoreItem;
    }
}
