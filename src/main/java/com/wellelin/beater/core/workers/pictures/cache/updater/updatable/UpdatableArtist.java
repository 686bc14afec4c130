/*
 * Adapts an ArtistVO to IUpdatable; update hands the wrapped artist to the given updater's
 * updateArtist, the artist half of the same dispatch.
 */
package com.wellelin.beater.core.workers.pictures.cache.updater.updatable;

import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.workers.pictures.cache.updater.IImageUpdater;

public class UpdatableArtist implements IUpdatable {
    private final ArtistVO artist;

    public UpdatableArtist(ArtistVO obj) {
        this.artist = obj;
    }

    @Override
    public void update(IImageUpdater updater) {
        updater.updateArtist(artist);
    }
}
