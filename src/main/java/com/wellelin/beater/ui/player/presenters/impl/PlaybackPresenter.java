/*
 * Turns player-screen actions into calls on player and playlist interactors and routes their
 * results back to the view. Each action passes the current playback service and a fresh
 * view-updater callback to one interactor. A single ProgressUpdater is created on the first
 * attachService and shared by all methods, which post it to, delay it on and remove it from the UI
 * thread to drive progress updates. A separate event-bus subscription reacts to remote-playback
 * and pause-timeout events on a computation thread. attachService has to run before detachService
 * and the progress methods, because they use the updater it creates.
 */
package com.wellelin.beater.ui.player.presenters.impl;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.events.IEvent;
import com.wellelin.beater.core.events.PauseTimeOut;
import com.wellelin.beater.core.events.RemotePlayback;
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
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;
import com.wellelin.beater.ui.player.presenters.impl.viewupdaters.ChangeRepeatModeViewUpdater;
import com.wellelin.beater.ui.player.presenters.impl.viewupdaters.FavoriteUpdateViewUpdater;
import com.wellelin.beater.ui.player.presenters.impl.viewupdaters.GetCurrentTrackViewUpdater;
import com.wellelin.beater.ui.player.presenters.impl.viewupdaters.GetPlayingStatusViewUpdater;
import com.wellelin.beater.ui.player.presenters.impl.viewupdaters.GetRepeatModeViewUpdater;
import com.wellelin.beater.ui.player.presenters.impl.viewupdaters.GetShuffleStateViewUpdater;
import com.wellelin.beater.ui.player.presenters.impl.viewupdaters.GoToNextTrackViewUpdater;
import com.wellelin.beater.ui.player.presenters.impl.viewupdaters.GoToPreviousTrackViewUpdater;
import com.wellelin.beater.ui.player.presenters.impl.viewupdaters.PlayButtonViewUpdater;
import com.wellelin.beater.ui.player.presenters.impl.viewupdaters.PlaybackStoppedViewUpdater;
import com.wellelin.beater.ui.player.presenters.impl.viewupdaters.PlaylistViewUpdater;
import com.wellelin.beater.ui.player.presenters.impl.viewupdaters.ProgressUpdater;
import com.wellelin.beater.ui.player.presenters.impl.viewupdaters.ShuffleTrackViewUpdater;
import com.wellelin.beater.ui.player.presenters.impl.viewupdaters.StopPlaybackViewUpdater;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.log4j.Logger;

import rx.Subscription;
import rx.schedulers.Schedulers;

@Singleton
public class PlaybackPresenter implements IPlaybackPresenter {
    public static final Logger LOGGER = Logger.getLogger(PlaybackPresenter.class);

    /**
     * Set by the constructor, unlike the interactors below, which the injection adapter assigns
     * only after construction.
     */
    private final IPlaybackPresenter.View view;
    private final UIThread uiThread;
    @Inject
    PlayButton playButton;
    @Inject
    GoToNextTrack goToNextTrack;
    @Inject
    GoToPreviousTrack goToPreviousTrack;
    @Inject
    GetCurrentTrack getCurrentTrack;
    @Inject
    StopPlayback stopPlayback;
    @Inject
    ShuffleTrack shuffleTrack;
    @Inject
    ChangeRepeatMode changeRepeatMode;
    @Inject
    GetRepeatMode getRepeatMode;
    @Inject
    GetShuffleState getShuffleState;
    @Inject
    FavoriteUpdate favoriteUpdate;
    @Inject
    GetPlayingStatus getPlayingStatus;
    @Inject
    SeekToPlayingPosition seekToPlayingPosition;
    @Inject
    GetPlayingProgress getPlayingProgress;
    @Inject
    EventBus eventBus;

    /**
     * Null until attachService runs and again after detachService; each action method passes
     * whatever value it holds at call time to its interactor and updater.
     */
    private IPlaybackService playbackService;
    private Subscription subscription;
    private ProgressUpdater progressUpdater;

    @Inject
    public PlaybackPresenter(View view, UIThread uiThread) {
        this.uiThread = uiThread;
        this.view = view;
    }

    /**
     * Calling this twice still leaves one subscription, because the guard skips subscribing while
     * the current one is live.
     */
    @Override
    public void startEventListening() {
        if (isNotSubscribed()) {
            subscribeToEvents();
        }
    }

    private void subscribeToEvents() {
        // Both subscribing and delivery happen on the computation scheduler, so onEvent runs off
        // the UI thread; the PauseTimeOut branch therefore posts its view work to uiThread.
        subscription = eventBus.getEventSubject()
                .observeOn(Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .filter(event -> isPlaybackEvent(event))
                .subscribe(event -> onEvent(event));
    }

    /**
     * Keeps only RemotePlayback and PauseTimeOut events; any other event on the shared bus is
     * dropped before it reaches onEvent.
     */
    static Boolean isPlaybackEvent(IEvent event) {
        return event instanceof RemotePlayback || event instanceof PauseTimeOut;
    }

    @Override
    public void stopEventListening() {
        if (isSubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    private boolean isNotSubscribed() {
        return !isSubscribed();
    }

    /**
     * A subscription counts as live only if it exists and has not been unsubscribed. One that was
     * unsubscribed without going through stopEventListening therefore also lets
     * startEventListening subscribe again.
     */
    private boolean isSubscribed() {
        return subscription != null && !subscription.isUnsubscribed();
    }

    @Override
    public void attachService(IPlaybackService playbackService) {
        this.playbackService = playbackService;

        // The updater is created once and then reused across attach calls, with only its service
        // swapped. Every post, removeCallbacks and postAtFrontOfQueue in this class therefore targets the same object.
        if (progressUpdater == null)
            progressUpdater = new ProgressUpdater(getPlayingStatus, getPlayingProgress, view, uiThread);
        progressUpdater.setPlaybackService(playbackService);

        // Posts the progress updater, then requests repeat mode, shuffle state and the current
        // track, each with its own view updater. This runs on every attach, so reattaching
        // refreshes the whole screen.
        loadInitialState();
    }

    @Override
    public void detachService() {
        // Fails with a null reference if attachService has never run, because the updater is only
        // created there.
        progressUpdater.release();
        playbackService = null;
    }

    private void loadInitialState() {
        uiThread.post(progressUpdater);
        loadRepeatMode();
        loadShuffleState();
        getCurrentTrack.getCurrentTrack(new GetCurrentTrackViewUpdater(view));
    }

    private void loadShuffleState() {
        getShuffleState.getShuffleState(playbackService, new GetShuffleStateViewUpdater(view));
    }

    private void loadRepeatMode() {
        getRepeatMode.getRepeatMode(playbackService, new GetRepeatModeViewUpdater(view));
    }

    @Override
    public void stopProgressUpdates() {
        // Has the same body as pauseProgressUpdates: it removes any pending run of the shared
        // updater and does not post it again.
        uiThread.removeCallbacks(progressUpdater);
    }

    @Override
    public void resumeProgressUpdates() {
        // Unlike restartProgressUpdates, this places the updater ahead of work already waiting on
        // the UI thread, so the view gets a progress value as soon as possible.
        uiThread.postAtFrontOfQueue(progressUpdater);
    }

    @Override
    public void play() {
        // The updater receives the service reference current at this moment, along with uiThread
        // and the shared progressUpdater.
        PlayButtonViewUpdater updater = new PlayButtonViewUpdater(getPlayingProgress, view, uiThread, progressUpdater, playbackService);
        playButton.play(playbackService, updater);
    }

    @Override
    public void stop() {
        stopPlayback.stopPlayback(playbackService, new StopPlaybackViewUpdater(view, uiThread, progressUpdater));
    }

    @Override
    public void goToNext() {
        // Removes pending progress runs before the track changes; the updater receives uiThread
        // and progressUpdater for any rescheduling that follows.
        uiThread.removeCallbacks(progressUpdater);
        goToNextTrack.goToNextTrack(playbackService, new GoToNextTrackViewUpdater(view, uiThread, progressUpdater));
    }

    @Override
    public void goToPrevious() {
        uiThread.removeCallbacks(progressUpdater);
        GoToPreviousTrackViewUpdater updater = new GoToPreviousTrackViewUpdater(view, uiThread, progressUpdater);
        goToPreviousTrack.goToPreviousTrack(playbackService, updater);
    }

    @Override
    public void toggleRepeatMode() {
        changeRepeatMode.changeRepeatMode(playbackService, new ChangeRepeatModeViewUpdater(view));
    }

    @Override
    public void toggleShuffle() {
        shuffleTrack.shuffleTrack(playbackService, new ShuffleTrackViewUpdater(view));
    }

    @Override
    public void refreshCurrentTrack() {
        getCurrentTrack.getCurrentTrack(new GetCurrentTrackViewUpdater(view));
    }

    @Override
    public void restartProgressUpdates() {
        // Because the same runnable is reused, removing it before posting keeps a run that was
        // already waiting from being joined by a second one.
        uiThread.removeCallbacks(progressUpdater);
        uiThread.post(progressUpdater);
    }

    @Override
    public void updateFavorite() {
        favoriteUpdate.requestUpdate(new FavoriteUpdateViewUpdater(view));
    }

    @Override
    public void togglePlaylist() {
        uiThread.post(new PlaylistViewUpdater(view));
    }

    @Override
    public void pauseProgressUpdates() {
        uiThread.removeCallbacks(progressUpdater);
    }

    final void scheduleProgressUpdate() {
        // Waits 500 ms before the next progress run; seekTo hands this method to the seek
        // interactor as its callback.
        uiThread.postDelayed(progressUpdater, 500L);
    }

    @Override
    public void seekTo(int progress) {
        // The seek interactor receives the service, the requested progress value exactly as given,
        // and a callback that reschedules progress updates.
        seekToPlayingPosition.seekToPlayingPosition(playbackService, progress, () -> scheduleProgressUpdate());
    }

    private void refreshPlayingStatus() {
        GetPlayingStatusViewUpdater updater = new GetPlayingStatusViewUpdater(view, uiThread, progressUpdater, getPlayingProgress, playbackService);
        getPlayingStatus.getPlayingStatus(playbackService, updater);
    }

    /**
     * A RemotePlayback event reloads the current track and the playing status. A PauseTimeOut
     * event posts a PlaybackStoppedViewUpdater to the UI thread, because this method runs on a
     * computation thread.
     */
    public void onEvent(IEvent event) {
        if (event instanceof RemotePlayback) {
            refreshCurrentTrack();
            refreshPlayingStatus();
        } else if (event instanceof PauseTimeOut) {
            uiThread.post(new PlaybackStoppedViewUpdater(view, uiThread, progressUpdater));
        }
    }
}
