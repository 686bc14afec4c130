/*
 * Declares a callback-based contract for getting album artwork as a bitmap, given either album
 * details or a track.
 */
package com.wellelin.beater.core.interactors.pictures;

import android.graphics.Bitmap;

import com.wellelin.beater.core.interactors.player.model.AlbumInfos;
import com.wellelin.beater.core.interactors.player.model.TrackInfos;

public interface GetAlbumPicture {

    void loadAlbumPicture(AlbumInfos albumInfos, int size, BitmapCallback
            bitmapCallback);

    void loadTrackPicture(TrackInfos trackInfos, int size, BitmapCallback bitmapCallback);

    /**
     * The shown implementation calls one of these methods on the UI thread.
     */
    public static interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);

        void onBitmapUnavailable();
    }
}
