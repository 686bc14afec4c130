/*
 * Callable that picks the illustration path for one PictureHolder from the picture cache and
 * returns it as a Guava Optional.
 */
package com.wellelin.beater.core.interactors.mediastore.impl;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.model.Favorites;
import com.wellelin.beater.core.model.PictureHolder;
import com.wellelin.beater.core.model.Playlist;
import com.google.common.base.Optional;

import java.util.concurrent.Callable;

final class GetIllustrationImpl$Interaction implements Callable {

    private final PictureHolder holder;
    private final IPictureCache pictureCache;

    @Override
    public Object call() {
        return queryIllustration();
    }

    public GetIllustrationImpl$Interaction(PictureHolder holder, IPictureCache pictureCache) {
        this.holder = holder;
        this.pictureCache = pictureCache;
    }

    public Optional queryIllustration() {
        // Checks the types in order: Favorites gets the favorite icon path, Playlist gets the
        // music icon path, and any other holder is looked up in the cache as a picture. An item
        // that is both Favorites and Playlist takes the first branch.
        if (holder instanceof Favorites) {
            return pictureCache.getFavoriteIconPath();
        }
        if (holder instanceof Playlist) {
            return pictureCache.getMusicIconPath();
        } else {
            return pictureCache.findCachedPicture(holder);
        }
    }
}
