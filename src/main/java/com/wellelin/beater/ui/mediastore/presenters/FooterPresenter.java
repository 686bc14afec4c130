/*
 * Declares the footer presenter's lifecycle, playback-button and service calls, and, in the nested
 * View, the calls that show play state, cover picture and track details.
 */
package com.wellelin.beater.ui.mediastore.presenters;

import android.graphics.Bitmap;

import com.wellelin.beater.core.interactors.player.model.TrackInfos;
import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Presenter of the playback footer shown under the library screens.
 */
public interface FooterPresenter {

    void onResume();

    void onPause();

    void onDestroy();

    void onPreviousClick();

    void onNextClick();

    void onPlayClick();

    /**
     * Unlike the other click handlers, the stop click returns a boolean.
     */
    boolean onStopClick();

    void openPlayer();

    void setPlaybackService(IPlaybackService playbackService);

    void detachService();

    interface View {

        void enableTrackInfoClicks();

        void showPlaying();

        void showPaused();

        int getPictureSize();

        void showAlbumPicture(Bitmap bitmap);

        /**
         * This overload takes a drawable resource id, where the one above takes a loaded bitmap.
         */
        void showAlbumPicture(int drawableRes);

        void showTrackInfos(TrackInfos trackInfos);
    }
}
