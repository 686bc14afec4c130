/*
 * Immutable artist record from the media store, parcelable and serializable like AlbumVO. Its name
 * is both the display title and the picture cache file name. It has no source picture of its own:
 * getUri and getPath both return null.
 */
package com.wellelin.beater.core.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.wellelin.beater.ui.mediastore.views.adapters.Filterable;
import com.google.common.base.Objects;

import java.io.Serializable;

/**
 * Artist of the media store. Its picture is cached under its name.
 */
public class ArtistVO implements MediaStoreItem, PictureHolder, Serializable, Filterable {

    public static final Parcelable.Creator<ArtistVO> CREATOR = new Parcelable.Creator<ArtistVO>() {
        public ArtistVO createFromParcel(Parcel in) {
            // Field order must match writeToParcel: id, name, album count.
            return new ArtistVO(in.readLong(), in.readString(), in.readInt());
        }

        public ArtistVO[] newArray(int size) {
            return new ArtistVO[size];
        }
    };

    private final long id;
    private final String name;
    private final int numberOfAlbums;

    public ArtistVO(long id, String name, int numberOfAlbums) {
        this.id = id;
        this.name = name;
        this.numberOfAlbums = numberOfAlbums;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public int getAlbumCount() {
        return numberOfAlbums;
    }

    /**
     * Media store ids only grow, so the id is the update mark.
     */
    public Long getLastUpdate() {
        return id;
    }

    /**
     * The name is the cache key, so two artists with the same name share one cached picture, and a
     * null name gives a null file name.
     */
    public String getCacheFileName() {
        return name;
    }

    public PictureCategory getCategory() {
        return PictureCategory.ARTIST;
    }

    public String getFileName() {
        return getCacheFileName();
    }

    public Uri getUri() {
        return null;
    }

    public String getPath() {
        return null;
    }

    public String getFilterText() {
        return name;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(numberOfAlbums);
    }

    public boolean equals(Object o) {
        if (!(o instanceof ArtistVO)) {
            return false;
        }
        ArtistVO other = (ArtistVO) o;
        // Id, album count and name must all match, and hashCode uses the same three fields.
        return id == other.id && numberOfAlbums == other.numberOfAlbums && Objects.equal(name, other.name);
    }

    public int hashCode() {
        return Objects.hashCode(id, name, numberOfAlbums);
    }

    public String toString() {
        return name;
    }
}
