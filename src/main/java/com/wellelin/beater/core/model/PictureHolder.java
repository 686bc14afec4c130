package com.wellelin.beater.core.model;

import android.net.Uri;

/**
 * Something with a picture in the picture cache.
 */
public interface PictureHolder {

    PictureCategory getCategory();

    /**
     * Name of the picture file in the cache directory of the category.
     */
    String getFileName();

    /**
     * Source picture file of an ALBUM, or null.
     */
    Uri getUri();

    /**
     * Absolute picture file of a MISC holder.
     */
    String getPath();
}
