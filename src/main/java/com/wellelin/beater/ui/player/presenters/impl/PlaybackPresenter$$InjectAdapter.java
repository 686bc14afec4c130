/*
 * Creates PlaybackPresenter instances for Dagger and fills in their injected fields. The linker
 * first calls attach, which looks up one binding per dependency by its fully qualified key. get
 * then builds the presenter from the view and UI-thread bindings through its constructor. It
 * passes the result to injectMembers, which copies the other fourteen dependencies into the
 * presenter's package-visible fields. The binding fields stay null until attach has run, so get
 * and injectMembers depend on the linker attaching this adapter first.
 */
package com.wellelin.beater.ui.player.presenters.impl;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.ChangeRepeatMode;
import com.wellelin.beater.core.interactors.player.GetCurrentTrack;
import com.wellelin.beater.core.interactors.player.GetPlayingProgress;
import com.wellelin.beater.core.interactors.player.GetPlayingStatus;
import com.wellelin.beater.core.interactors.player.GetRepeatMode;
import com.wellelin.beater.core.interactors.player.GetShuffleState;
import com.wellelin.beater.core.interactors.player.GoToNextTrack;
import com.wellelin.beater.core.interactors.player.GoToPreviousTrack;
import com.wellelin.beater.core.interactors.player.PlayButton;
import com.wellelin.beater.core.interactors.player.SeekToPlayingPosition;
import com.wellelin.beater.core.interactors.player.ShuffleTrack;
import com.wellelin.beater.core.interactors.player.StopPlayback;
import com.wellelin.beater.core.interactors.playlists.FavoriteUpdate;
import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Dagger binding that creates the PlaybackPresenter and injects its fields.
 */
public final class PlaybackPresenter$$InjectAdapter extends Binding<PlaybackPresenter> implements MembersInjector<PlaybackPresenter>, Provider<PlaybackPresenter> {
    /**
     * These hold the fourteen field-injected dependencies; attach resolves each one, and
     * injectMembers reads each one once per call.
     */
    private Binding<PlayButton> playButtonBinding;
    private Binding<GoToNextTrack> goToNextTrackBinding;
    private Binding<GoToPreviousTrack> goToPreviousTrackBinding;
    private Binding<GetCurrentTrack> getCurrentTrackBinding;
    private Binding<StopPlayback> stopPlaybackBinding;
    private Binding<ShuffleTrack> shuffleTrackBinding;
    private Binding<ChangeRepeatMode> changeRepeatModeBinding;
    private Binding<GetRepeatMode> getRepeatModeBinding;
    private Binding<GetShuffleState> getShuffleStateBinding;
    private Binding<FavoriteUpdate> favoriteUpdateBinding;
    private Binding<GetPlayingStatus> getPlayingStatusBinding;
    private Binding<SeekToPlayingPosition> seekToPlayingPositionBinding;
    private Binding<GetPlayingProgress> getPlayingProgressBinding;
    private Binding<EventBus> eventBusBinding;
    /**
     * These are the only two bindings used as constructor arguments rather than field values, and
     * injectMembers never reads them.
     */
    private Binding<IPlaybackPresenter.View> viewBinding;
    private Binding<UIThread> uiThreadBinding;

    public PlaybackPresenter$$InjectAdapter() {
        super("com.wellelin.beater.ui.player.presenters.impl.PlaybackPresenter", "members/com.wellelin.beater.ui.player.presenters.impl.PlaybackPresenter", true, PlaybackPresenter.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Each dependency is requested by its string key with PlaybackPresenter named as the
        // requester, so the linker can attribute it to the presenter. The nested View interface is
        // keyed by its binary name with a dollar sign, which is how the runtime names nested
        // types.
        viewBinding = (Binding<IPlaybackPresenter.View>) linker.requestBinding("com.wellelin.beater.ui.player.presenters.IPlaybackPresenter$View", PlaybackPresenter.class, getClass().getClassLoader());
        uiThreadBinding = (Binding<UIThread>) linker.requestBinding("com.wellelin.beater.core.executor.UIThread", PlaybackPresenter.class, getClass().getClassLoader());
        playButtonBinding = (Binding<PlayButton>) linker.requestBinding("com.wellelin.beater.core.interactors.player.PlayButton", PlaybackPresenter.class, getClass().getClassLoader());
        goToNextTrackBinding = (Binding<GoToNextTrack>) linker.requestBinding("com.wellelin.beater.core.interactors.player.GoToNextTrack", PlaybackPresenter.class, getClass().getClassLoader());
        goToPreviousTrackBinding = (Binding<GoToPreviousTrack>) linker.requestBinding("com.wellelin.beater.core.interactors.player.GoToPreviousTrack", PlaybackPresenter.class, getClass().getClassLoader());
        getCurrentTrackBinding = (Binding<GetCurrentTrack>) linker.requestBinding("com.wellelin.beater.core.interactors.player.GetCurrentTrack", PlaybackPresenter.class, getClass().getClassLoader());
        stopPlaybackBinding = (Binding<StopPlayback>) linker.requestBinding("com.wellelin.beater.core.interactors.player.StopPlayback", PlaybackPresenter.class, getClass().getClassLoader());
        shuffleTrackBinding = (Binding<ShuffleTrack>) linker.requestBinding("com.wellelin.beater.core.interactors.player.ShuffleTrack", PlaybackPresenter.class, getClass().getClassLoader());
        changeRepeatModeBinding = (Binding<ChangeRepeatMode>) linker.requestBinding("com.wellelin.beater.core.interactors.player.ChangeRepeatMode", PlaybackPresenter.class, getClass().getClassLoader());
        getRepeatModeBinding = (Binding<GetRepeatMode>) linker.requestBinding("com.wellelin.beater.core.interactors.player.GetRepeatMode", PlaybackPresenter.class, getClass().getClassLoader());
        getShuffleStateBinding = (Binding<GetShuffleState>) linker.requestBinding("com.wellelin.beater.core.interactors.player.GetShuffleState", PlaybackPresenter.class, getClass().getClassLoader());
        favoriteUpdateBinding = (Binding<FavoriteUpdate>) linker.requestBinding("com.wellelin.beater.core.interactors.playlists.FavoriteUpdate", PlaybackPresenter.class, getClass().getClassLoader());
        getPlayingStatusBinding = (Binding<GetPlayingStatus>) linker.requestBinding("com.wellelin.beater.core.interactors.player.GetPlayingStatus", PlaybackPresenter.class, getClass().getClassLoader());
        seekToPlayingPositionBinding = (Binding<SeekToPlayingPosition>) linker.requestBinding("com.wellelin.beater.core.interactors.player.SeekToPlayingPosition", PlaybackPresenter.class, getClass().getClassLoader());
        getPlayingProgressBinding = (Binding<GetPlayingProgress>) linker.requestBinding("com.wellelin.beater.core.interactors.player.GetPlayingProgress", PlaybackPresenter.class, getClass().getClassLoader());
        eventBusBinding = (Binding<EventBus>) linker.requestBinding("com.wellelin.beater.core.events.EventBus", PlaybackPresenter.class, getClass().getClassLoader());
    }

    /**
     * Constructor injection runs first and field injection second, so the presenter's injected
     * fields are still null while its constructor runs. Each call builds a new object; the
     * singleton flag passed in the constructor is what lets Dagger hand out one shared instance.
     */
    @Override
    public PlaybackPresenter get() {
        PlaybackPresenter playbackPresenter = new PlaybackPresenter(viewBinding.get(), uiThreadBinding.get());
        injectMembers(playbackPresenter);
        return playbackPresenter;
    }

    @Override
    public void injectMembers(PlaybackPresenter playbackPresenter) {
        // Assignments go straight into the fields, which is why the presenter declares them
        // package-visible rather than private. A new injected field in the presenter needs three
        // matching additions here: a binding field, a request in attach and an assignment in this
        // method.
        playbackPresenter.playButton = playButtonBinding.get();
        playbackPresenter.goToNextTrack = goToNextTrackBinding.get();
        playbackPresenter.goToPreviousTrack = goToPreviousTrackBinding.get();
        playbackPresenter.getCurrentTrack = getCurrentTrackBinding.get();
        playbackPresenter.stopPlayback = stopPlaybackBinding.get();
        playbackPresenter.shuffleTrack = shuffleTrackBinding.get();
        playbackPresenter.changeRepeatMode = changeRepeatModeBinding.get();
        playbackPresenter.getRepeatMode = getRepeatModeBinding.get();
        playbackPresenter.getShuffleState = getShuffleStateBinding.get();
        playbackPresenter.favoriteUpdate = favoriteUpdateBinding.get();
        playbackPresenter.getPlayingStatus = getPlayingStatusBinding.get();
        playbackPresenter.seekToPlayingPosition = seekToPlayingPositionBinding.get();
        playbackPresenter.getPlayingProgress = getPlayingProgressBinding.get();
        playbackPresenter.eventBus = eventBusBinding.get();
    }
}
