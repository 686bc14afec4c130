/*
 * Holds one track's media-store fields and carries them between components through Android's
 * Parcel mechanism. The public constructors build a track from values, and the package-private
 * Parcel constructor rebuilds one when reached through CREATOR. writeToParcel and the Parcel
 * constructor share one fixed field order, so changing one without the other shifts every value
 * read after the change. equals compares all nine fields, while hashCode uses eight and leaves out
 * path. A read-back copy equals its source only when the source had year null and version 0.
 */
package com.wellelin.beater.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellelin.beater.ui.mediastore.views.adapters.Filterable;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * Parcelable track value. getName and getFilterText both resolve to the title, so list filtering
 * matches on the title only.
 */
public class TrackVO implements Parcelable, MediaStoreItem, Filterable {
    public static final Parcelable.Creator<TrackVO> CREATOR;
    private String album;
    private String artist;
    private Long duration;
    private Long id;
    private String path;
    private Long albumId;
    private String title;
    private int version;
    private Long year;

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getAlbum() {
        return album;
    }

    public String getArtist() {
        return artist;
    }

    public Long getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public Long getAlbumId() {
        return albumId;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return getTitle();
    }

    public String getFilterText() {
        return getName();
    }

    /**
     * Field order here must match the Parcel constructor exactly: id, title, artist, albumId,
     * album, duration, path. year and version are not written, so a copy read back has year null
     * and version 0.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        // id, albumId and duration are unboxed, so all three must be non-null here or a
        // NullPointerException is thrown. Tracks from the six-argument constructor have albumId
        // null.
        parcel.writeLong(id.longValue());
        parcel.writeString(title);
        parcel.writeString(artist);
        parcel.writeLong(albumId.longValue());
        parcel.writeString(album);
        parcel.writeLong(duration.longValue());
        parcel.writeString(path);
    }

    public TrackVO(Long id, String title, String artist, String album, String path, Long duration, Long albumId) {
        // Delegates to the six-argument constructor, then sets the one field it does not take.
        this(id, title, artist, album, path, duration);
        this.albumId = albumId;
    }

    /**
     * albumId stays null with this constructor.
     */
    public TrackVO(Long id, String title, String artist, String album, String path, Long duration) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.path = path;
        this.duration = duration;
    }

    TrackVO(Parcel in) {
        // readLong always yields a value, so id, albumId and duration are never null on a
        // read-back copy, while a string written as null reads back as null.
        this.id = Long.valueOf(in.readLong());
        this.title = in.readString();
        this.artist = in.readString();
        this.albumId = Long.valueOf(in.readLong());
        this.album = in.readString();
        this.duration = Long.valueOf(in.readLong());
        this.path = in.readString();
    }

    public TrackVO() {
    }

    /**
     * Unlike getName, this uses artist and album, not the title. Concatenation turns a null part
     * into the text null; for example, artist Foo with album null gives "Foo - null".
     */
    public String getDisplayName() {
        return this.artist + " - " + this.album;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrackVO)) {
            return false;
        }
        TrackVO trackVO = (TrackVO) o;
        if (this.version != trackVO.version) {
            return false;
        }
        // Each nullable field counts as equal when both sides are null or when equals holds, so
        // two tracks that differ only in path are unequal.
        if (this.album == null ? trackVO.album != null : !this.album.equals(trackVO.album)) {
            return false;
        }
        if (this.albumId == null ? trackVO.albumId != null : !this.albumId.equals(trackVO.albumId)) {
            return false;
        }
        if (this.artist == null ? trackVO.artist != null : !this.artist.equals(trackVO.artist)) {
            return false;
        }
        if (this.year == null ? trackVO.year != null : !this.year.equals(trackVO.year)) {
            return false;
        }
        if (this.path == null ? trackVO.path != null : !this.path.equals(trackVO.path)) {
            return false;
        }
        if (this.duration == null ? trackVO.duration != null : !this.duration.equals(trackVO.duration)) {
            return false;
        }
        if (this.id == null ? trackVO.id != null : !this.id.equals(trackVO.id)) {
            return false;
        }
        if (this.title == null ? trackVO.title != null : !this.title.equals(trackVO.title)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Omitting path keeps this consistent with equals, because equal tracks still agree on
        // every hashed field. Two tracks that differ only in path hash alike but are not equal.
        return Objects.hashCode(this.id, this.title, this.year, this.artist, this.albumId, this.album, this.duration, Integer.valueOf(this.version));
    }

    public String toString() {
        // Prints only id and title, for example TrackVO{id=5, title=Intro}.
        return MoreObjects.toStringHelper(this).add("id", this.id).add("title", this.title).toString();
    }

    static {
        CREATOR = new Creator<TrackVO>() {
            public TrackVO createFromParcel(Parcel source) {
                return createTrack(source);
            }

            // Returns an array of the requested size filled with nulls, which Parcel uses when
            // reading arrays of tracks.
            public TrackVO[] newArray(int size) {
                return createTrackArray(size);
            }

            public TrackVO[] createTrackArray(int size) {
                return new TrackVO[size];
            }

            public TrackVO createTrack(Parcel source) {
                return new TrackVO(source);
            }
        };
    }
}
