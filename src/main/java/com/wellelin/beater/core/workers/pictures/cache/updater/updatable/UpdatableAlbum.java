/*
 * Adapts an AlbumVO to IUpdatable, so an album can be handled next to artists and is routed to
 * updateAlbum on whichever updater is passed in.
 */
package com.wellelin.beater.core.workers.pictures.cache.updater.updatable;

import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.workers.pictures.cache.updater.IImageUpdater;

public class UpdatableAlbum implements IUpdatable {
    private final AlbumVO album;

    public UpdatableAlbum(AlbumVO obj) {
        this.album = obj;
    }

    @Override
    public void update(IImageUpdater updater) {
        updater.updateAlbum(album);
    }

}
