/*
 * Binds each player interface to one concrete implementation for the object graph. Every Provides
 * method receives its implementation class as an argument and returns that same object typed as
 * the interface, so the graph must be able to build the implementation through some other binding.
 * The module adapter wraps each method in its own binding, and the UI classes listed in injects
 * receive these interfaces by member injection. Four methods are marked Singleton: FavoriteUpdate,
 * PlayAlbumFromPosition, PlayPlaylistFromPosition and PreparePlayingQueue. The remaining ones hand
 * back whatever the implementation binding yields on each request.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.ChangeRepeatMode;
import com.wellelin.beater.core.interactors.player.GetAutomixState;
import com.wellelin.beater.core.interactors.player.GetCurrentTrack;
import com.wellelin.beater.core.interactors.player.GetPlayingProgress;
import com.wellelin.beater.core.interactors.player.GetPlayingStatus;
import com.wellelin.beater.core.interactors.player.GetRepeatMode;
import com.wellelin.beater.core.interactors.player.GetShuffleState;
import com.wellelin.beater.core.interactors.player.GoToNextTrack;
import com.wellelin.beater.core.interactors.player.GoToPreviousTrack;
import com.wellelin.beater.core.interactors.player.PlayAlbumFromPosition;
import com.wellelin.beater.core.interactors.player.PlayButton;
import com.wellelin.beater.core.interactors.player.PlayPlaylistFromPosition;
import com.wellelin.beater.core.interactors.player.PlayTrackAtPosition;
import com.wellelin.beater.core.interactors.player.PreparePlayingQueue;
import com.wellelin.beater.core.interactors.player.SeekToPlayingPosition;
import com.wellelin.beater.core.interactors.player.ShuffleTrack;
import com.wellelin.beater.core.interactors.player.StopPlayback;
import com.wellelin.beater.core.interactors.player.ToggleAutomix;
import com.wellelin.beater.core.interactors.player.impl.ChangeRepeatModeInteractor;
import com.wellelin.beater.core.interactors.player.impl.GetAutomixStateInteractor;
import com.wellelin.beater.core.interactors.player.impl.GetCurrentTrackInteractor;
import com.wellelin.beater.core.interactors.player.impl.GetPlayingProgressInteractor;
import com.wellelin.beater.core.interactors.player.impl.GetPlayingStatusInteractor;
import com.wellelin.beater.core.interactors.player.impl.GetRepeatModeInteractor;
import com.wellelin.beater.core.interactors.player.impl.GetShuffleStateInteractor;
import com.wellelin.beater.core.interactors.player.impl.GoToNextTrackInteractor;
import com.wellelin.beater.core.interactors.player.impl.GoToPreviousTrackInteractor;
import com.wellelin.beater.core.interactors.player.impl.PlayAlbumFromPositionInteractor;
import com.wellelin.beater.core.interactors.player.impl.PlayButtonInteractor;
import com.wellelin.beater.core.interactors.player.impl.PlayPlaylistFromPositionImpl;
import com.wellelin.beater.core.interactors.player.impl.PlayTrackAtPositionInteractor;
import com.wellelin.beater.core.interactors.player.impl.PreparePlayingQueueImpl;
import com.wellelin.beater.core.interactors.player.impl.SeekToPlayingPositionInteractor;
import com.wellelin.beater.core.interactors.player.impl.ShuffleTrackInteractor;
import com.wellelin.beater.core.interactors.player.impl.StopPlaybackInteractor;
import com.wellelin.beater.core.interactors.player.impl.ToggleAutomixInteractor;
import com.wellelin.beater.core.interactors.playlists.FavoriteUpdate;
import com.wellelin.beater.core.interactors.playlists.impl.FavoriteUpdateInteractor;
import com.wellelin.beater.ui.mediastore.views.MediaStoreActivity;
import com.wellelin.beater.ui.mediastore.views.MediaStoreActivityBase;
import com.wellelin.beater.ui.mediastore.views.fragments.TrackBrowserFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete is false because the implementation classes are not provided here, so validation does
 * not demand them from this module. library is true so bindings that no listed class uses are not
 * reported as errors.
 */
@Module(injects = {TrackBrowserFragment.class, MediaStoreActivityBase.class, MediaStoreActivity.class}, library = true, complete = false)
public class PlayerInteractorsModule {

    /*
        Interactors provider
     */
    @Provides
    public PlayButton providePlayButton(PlayButtonInteractor playButton) {
        // Returns the argument unchanged. Every method below follows the same rule: each interface
        // binding is an alias for its implementation's binding.
        return playButton;
    }

    // Not scoped, so whether callers share one GetPlayingProgress object depends on how
    // GetPlayingProgressInteractor itself is bound.
    @Provides
    public GetPlayingProgress provideGetPlayingProgressInteractor(GetPlayingProgressInteractor getPlayingProgress) {
        return getPlayingProgress;
    }

    @Provides
    public SeekToPlayingPosition provideSeekToPlayingPosition(SeekToPlayingPositionInteractor seekToPlayingPosition) {
        return seekToPlayingPosition;
    }

    @Provides
    public GetPlayingStatus provideGetPlayingStatus(GetPlayingStatusInteractor getPlayingStatus) {
        return getPlayingStatus;
    }

    @Provides
    public GoToNextTrack provideGoToNextTrack(GoToNextTrackInteractor goToNextTrack) {
        return goToNextTrack;
    }

    @Provides
    public GoToPreviousTrack provideGoToPreviousTrack(GoToPreviousTrackInteractor goToPreviousTrack) {
        return goToPreviousTrack;
    }

    @Provides
    public PlayTrackAtPosition providePlayTrackAtPosition(PlayTrackAtPositionInteractor playTrackAtPosition) {
        return playTrackAtPosition;
    }

    // The method name ends in Interactor while provideGetRepeatMode below does not. The adapters
    // refer to these exact names, so renaming one means updating its adapter's strings as well.
    @Provides
    public GetCurrentTrack provideGetCurrentTrackInteractor(GetCurrentTrackInteractor getCurrentTrack) {
        return getCurrentTrack;
    }

    @Provides
    public ChangeRepeatMode provideChangeRepeatModeInteractor(ChangeRepeatModeInteractor changeRepeatMode) {
        return changeRepeatMode;
    }

    @Provides
    public GetRepeatMode provideGetRepeatMode(GetRepeatModeInteractor getRepeatMode) {
        return getRepeatMode;
    }

    @Provides
    public ShuffleTrack provideShuffleTrack(ShuffleTrackInteractor shuffleTrack) {
        return shuffleTrack;
    }

    @Provides
    public GetShuffleState provideGetShuffleState(GetShuffleStateInteractor getShuffleState) {
        return getShuffleState;
    }

    @Provides
    public ToggleAutomix provideToggleAutomix(ToggleAutomixInteractor toggleAutomix) {
        return toggleAutomix;
    }

    @Provides
    public GetAutomixState provideGetAutomixStateInteractor(GetAutomixStateInteractor getAutomixState) {
        return getAutomixState;
    }

    @Provides
    public StopPlayback provideStopPlayback(StopPlaybackInteractor stopPlayback) {
        return stopPlayback;
    }

    // Singleton here makes the graph keep the first FavoriteUpdate it resolves and return it on
    // every later request. FavoriteUpdate comes from the playlists package.
    @Provides
    @Singleton
    public FavoriteUpdate provideFavoriteUpdateInteractor(FavoriteUpdateInteractor favoriteUpdate) {
        return favoriteUpdate;
    }

    // Singleton: one PlayAlbumFromPosition instance is kept for the whole graph. The parameter
    // name does not affect the binding.
    @Provides
    @Singleton
    public PlayAlbumFromPosition providePlayAlbumFromPosition(PlayAlbumFromPositionInteractor shuffleAll) {
        return shuffleAll;
    }

    // Singleton binding backed by PlayPlaylistFromPositionImpl, the one implementation here named
    // with an Impl suffix alongside PreparePlayingQueueImpl.
    @Provides
    @Singleton
    public PlayPlaylistFromPosition providePlayPlaylistFromPosition(PlayPlaylistFromPositionImpl shufflePlaylist) {
        return shufflePlaylist;
    }

    // protected rather than public. The adapter in the same package can still call it, and the
    // Singleton annotation matches the true flag in that adapter.
    @Provides
    @Singleton
    protected PreparePlayingQueue providePlayTracks(PreparePlayingQueueImpl shuffleTracksFromQuery) {
        // The method name providePlayTracks differs from the PreparePlayingQueue type it returns.
        // The adapter and its registration key follow the type, while the method name is only
        // stored for error reporting.
        return shuffleTracksFromQuery;
    }
}
