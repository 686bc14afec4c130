/*
 * A playlist known by its name alone. The Parcelable creator reads back the single string that
 * Playlist.writeToParcel writes and passes null for the Context, so the constructor must work
 * without one.
 */
package com.wellelin.beater.core.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A playlist stored in the app's playlist database.
 */
public class BeaterPlaylist extends Playlist {

    public static final Parcelable.Creator<BeaterPlaylist> CREATOR = new Parcelable.Creator<BeaterPlaylist>() {
        public BeaterPlaylist createFromParcel(Parcel in) {
            return new BeaterPlaylist(in.readString(), null);
        }

        public BeaterPlaylist[] newArray(int size) {
            return new BeaterPlaylist[size];
        }
    };

    public BeaterPlaylist(String name, Context ctx) {
        super(name);
    }
}
