/*
 * Binds the player and picture interactor interfaces to their concrete implementations. Each
 * provide method receives the implementation the graph builds and returns it unchanged as its
 * interface type. MediaStoreModule$$ModuleAdapter registers one binding per method, and those
 * adapters call these methods when a value is requested.
 */
package com.wellelin.beater.ui.mediastore;

import com.wellelin.beater.core.interactors.pictures.GetAlbumPicture;
import com.wellelin.beater.core.interactors.pictures.impl.GetAlbumPictureInteractor;
import com.wellelin.beater.core.interactors.player.GetCurrentTrack;
import com.wellelin.beater.core.interactors.player.GetPlayingStatus;
import com.wellelin.beater.core.interactors.player.GoToNextTrack;
import com.wellelin.beater.core.interactors.player.GoToPreviousTrack;
import com.wellelin.beater.core.interactors.player.PlayButton;
import com.wellelin.beater.core.interactors.player.StopPlayback;
import com.wellelin.beater.core.interactors.player.impl.GetCurrentTrackInteractor;
import com.wellelin.beater.core.interactors.player.impl.GetPlayingStatusInteractor;
import com.wellelin.beater.core.interactors.player.impl.GoToNextTrackInteractor;
import com.wellelin.beater.core.interactors.player.impl.GoToPreviousTrackInteractor;
import com.wellelin.beater.core.interactors.player.impl.PlayButtonInteractor;
import com.wellelin.beater.core.interactors.player.impl.StopPlaybackInteractor;

import javax.inject.Singleton;

/**
 * Holds no state, so the single instance shared by all seven adapters carries nothing between
 * calls.
 */
public class MediaStoreModule {

    public MediaStoreModule() {
    }

    @Singleton
    public GetCurrentTrack provideGetCurrentTrackInteractor(GetCurrentTrackInteractor getCurrentTrack) {
        return getCurrentTrack;
    }

    @Singleton
    public GetAlbumPicture provideGetAlbumPictureInteractor(GetAlbumPictureInteractor getAlbumPicture) {
        return getAlbumPicture;
    }

    @Singleton
    public PlayButton provideGetPlayButtonInteractor(PlayButtonInteractor playButtonInteractor) {
        return playButtonInteractor;
    }

    @Singleton
    public GoToNextTrack provideGoToNextTrack(GoToNextTrackInteractor goToNextTrackInteractor) {
        return goToNextTrackInteractor;
    }

    @Singleton
    public GoToPreviousTrack provideGoToPreviousTrack(GoToPreviousTrackInteractor goBackTrackInteractor) {
        return goBackTrackInteractor;
    }

    @Singleton
    public StopPlayback provideStopPlayback(StopPlaybackInteractor stopPlaybackInteractor) {
        return stopPlaybackInteractor;
    }

    public GetPlayingStatus provideGetPlayingStatus(GetPlayingStatusInteractor getPlaingStatusInteractor) {
        return getPlaingStatusInteractor;
    }
}
