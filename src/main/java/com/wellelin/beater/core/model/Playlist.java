package com.wellelin.beater.core.model;

import android.os.Parcel;

import java.io.Serializable;

/**
 * A named playlist; the name is the key of every playlist DAO method.
 */
public abstract class Playlist implements MediaStoreItem, Serializable {

    private final String name;

    protected Playlist(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    /**
     * Playlists are known by name only, so they carry no id.
     */
    public Long getId() {
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public String toString() {
        return name;
    }
}
