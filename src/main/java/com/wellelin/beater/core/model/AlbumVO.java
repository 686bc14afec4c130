/*
 * Immutable album record from the media store, parcelable for intents and serializable for extras.
 * Its id serves both as the picture cache file name and as the update mark, and the album art path
 * yields the source picture Uri. The Parcelable creator and writeToParcel must keep the same field
 * order, and equality compares all five fields.
 */
package com.wellelin.beater.core.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.wellelin.beater.ui.mediastore.views.adapters.Filterable;
import com.google.common.base.Objects;

import java.io.File;
import java.io.Serializable;

/**
 * Album of the media store. Its cover is cached under its id.
 */
public class AlbumVO implements MediaStoreItem, PictureHolder, Serializable, Filterable {

    public static final Parcelable.Creator<AlbumVO> CREATOR = new Parcelable.Creator<AlbumVO>() {
        public AlbumVO createFromParcel(Parcel in) {
            // Reads in the exact order writeToParcel writes: id, album, artist, art path, song
            // count. Changing one side without the other mixes up the fields.
            return new AlbumVO(in.readLong(), in.readString(), in.readString(), in.readString(), in.readInt());
        }

        public AlbumVO[] newArray(int size) {
            return new AlbumVO[size];
        }
    };

    private final long id;
    private final String album;
    private final String artist;
    private final String albumArt;
    private final int numberOfSongs;

    public AlbumVO(long id, String album, String artist, String albumArt, int numberOfSongs) {
        this.id = id;
        this.album = album;
        this.artist = artist;
        this.albumArt = albumArt;
        this.numberOfSongs = numberOfSongs;
    }

    /**
     * The primitive id is boxed, so the result is never null, unlike a playlist's id.
     */
    public Long getId() {
        return id;
    }

    public String getTitle() {
        return album;
    }

    public String getAlbumName() {
        return album;
    }

    public String getArtistName() {
        return artist;
    }

    public int getTrackCount() {
        return numberOfSongs;
    }

    public String getIllustration() {
        return albumArt;
    }

    /**
     * Media store ids only grow, so the id is the update mark.
     */
    public Long getLastUpdate() {
        return id;
    }

    /**
     * getName, getCacheFileName and getFileName all return the id as text; for example id 42 gives
     * "42". An album's picture is therefore cached under its id, not under its title.
     */
    public String getName() {
        return getCacheFileName();
    }

    public String getCacheFileName() {
        return String.valueOf(id);
    }

    /**
     * The local album art file, or null when the media store has none.
     */
    public Uri getAlbumArtUri() {
        return albumArt == null || albumArt.isEmpty() ? null : Uri.fromFile(new File(albumArt));
    }

    public PictureCategory getCategory() {
        return PictureCategory.ALBUM;
    }

    public String getFileName() {
        return getCacheFileName();
    }

    public Uri getUri() {
        return getAlbumArtUri();
    }

    public String getPath() {
        return albumArt;
    }

    public String getFilterText() {
        return album;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(album);
        dest.writeString(artist);
        dest.writeString(albumArt);
        dest.writeInt(numberOfSongs);
    }

    public boolean equals(Object o) {
        if (!(o instanceof AlbumVO)) {
            return false;
        }
        AlbumVO other = (AlbumVO) o;
        // All five fields must match, so the same id with a changed song count or art path counts
        // as a different album. hashCode uses the same fields to stay consistent.
        return id == other.id && numberOfSongs == other.numberOfSongs && Objects.equal(album, other.album)
            && Objects.equal(artist, other.artist) && Objects.equal(albumArt, other.albumArt);
    }

    public int hashCode() {
        return Objects.hashCode(id, album, artist, albumArt, numberOfSongs);
    }

    public String toString() {
        // For artist "A" and album "B" this gives "A - B"; a null artist prints as "null".
        return artist + " - " + album;
    }
}
