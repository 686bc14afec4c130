/*
 * Playlist named by the localized favorites string, which is resolved from a Context when the
 * object is created. Parcelling keeps only that resolved name, and the private constructor lets
 * the creator rebuild the object from it without a Context.
 */
package com.wellelin.beater.core.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.wellelin.beater.paid.R;

/**
 * The favorite tracks, named by the localized favorites string.
 */
public class Favorites extends Playlist {

    public static final Parcelable.Creator<Favorites> CREATOR = new Parcelable.Creator<Favorites>() {
        public Favorites createFromParcel(Parcel in) {
            return new Favorites(in.readString());
        }

        public Favorites[] newArray(int size) {
            return new Favorites[size];
        }
    };

    public Favorites(Context context) {
        this(context.getString(R.string.playlist_favorites));
    }

    private Favorites(String name) {
        super(name);
    }
}
