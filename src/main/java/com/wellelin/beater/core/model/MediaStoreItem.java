package com.wellelin.beater.core.model;

import android.os.Parcelable;

/**
 * Anything shown in the media browser (track, album, artist, playlist).
 */
public interface MediaStoreItem extends Parcelable {

    Long getId();

    String getTitle();
}
