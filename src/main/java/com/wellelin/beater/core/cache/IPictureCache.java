/*
 * Contract for locating cached artist and album pictures, pruning their cache directories, and
 * supplying path strings for the bundled favorite and music folder icons.
 */
package com.wellelin.beater.core.cache;

import com.wellelin.beater.core.model.PictureCategory;
import com.wellelin.beater.core.model.PictureHolder;
import com.google.common.base.Optional;

import java.io.File;
import java.util.Collection;

public interface IPictureCache {

    Optional findCachedPicture(final PictureHolder holder);

    void clearUnlisted(PictureCategory category, Collection names);

    File getArtistDir();
    File getAlbumDir();

    Optional getFavoriteIconPath();

    Optional getMusicIconPath();
}
