/*
 * Drives the media store footer: it shows the current track, its album picture and the play state,
 * and forwards the footer buttons to player interactors. The constructor extends the application
 * graph and injects those interactors. setPlaybackService then stores the service and triggers the
 * first full refresh. While resumed, playback events from the event bus trigger partial refreshes
 * through onEvent.
 */
package com.wellelin.beater.ui.mediastore.presenters.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.wellelin.beater.core.BeaterApp;
import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.events.IEvent;
import com.wellelin.beater.core.events.PauseTimeOut;
import com.wellelin.beater.core.events.RemotePlayback;
import com.wellelin.beater.core.events.StartPlayingTrack;
import com.wellelin.beater.core.interactors.pictures.GetAlbumPicture;
import com.wellelin.beater.core.interactors.player.GetCurrentTrack;
import com.wellelin.beater.core.interactors.player.GetCurrentTrack$Callback;
import com.wellelin.beater.core.interactors.player.GetPlayingStatus;
import com.wellelin.beater.core.interactors.player.GetPlayingStatus$Callback;
import com.wellelin.beater.core.interactors.player.GoToNextTrack;
import com.wellelin.beater.core.interactors.player.GoToNextTrack$Callback;
import com.wellelin.beater.core.interactors.player.GoToPreviousTrack;
import com.wellelin.beater.core.interactors.player.GoToPreviousTrack$Callback;
import com.wellelin.beater.core.interactors.player.PlayButton;
import com.wellelin.beater.core.interactors.player.StopPlayback;
import com.wellelin.beater.core.interactors.player.StopPlayback$Callback;
import com.wellelin.beater.core.interactors.player.model.TrackInfos;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.commons.AppMessenger;
import com.wellelin.beater.ui.mediastore.MediaStoreModule;
import com.wellelin.beater.ui.mediastore.presenters.FooterPresenter;
import com.wellelin.beater.ui.views.activities.Player;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FooterPresenterImpl implements FooterPresenter {

    public static final Logger logger = Logger.getLogger(FooterPresenterImpl.class);

    @Inject GetCurrentTrack getCurrentTrack;
    @Inject PlayButton playButton;
    @Inject GetAlbumPicture getAlbumPicture;
    @Inject GoToNextTrack goToNextTrack;
    @Inject GoToPreviousTrack goToPreviousTrack;
    @Inject StopPlayback stopPlayback;
    @Inject GetPlayingStatus getPlayingStatus;

    @Inject EventBus eventBus;

    /**
     * Null or unsubscribed means not listening; it is set in subscribeToEvents and cleared in
     * onDestroy.
     */
    private Subscription subscription;

    FooterPresenter.View view;
    private Activity activity;
    /**
     * Null until setPlaybackService and again after detachService; every button handler and status
     * query passes the current value to its interactor as it is.
     */
    private IPlaybackService playbackService;
    private ObjectGraph objectGraph;
    private AppMessenger messenger;

    public FooterPresenterImpl(FooterPresenter.View view, Activity activity) {
        this.activity = activity;
        this.view = view;
        this.messenger = new AppMessenger(activity);

        // Must run after activity is assigned, because the graph is reached through
        // activity.getApplication(); the injected fields are usable once the constructor returns.
        initObjectGraph();
    }

    private void initObjectGraph() {
        objectGraph = ((BeaterApp) activity.getApplication()).extendGraph(new MediaStoreModule());
        objectGraph.inject(this);
    }

    /**
     * Track loading ends in loadAlbumPicture, which also shows the track infos, while the status
     * query uses the service just set.
     */
    private void initialize() {
        loadCurrentTrack();
        refreshPlayingStatus();

        refreshView();
    }

    private void refreshView() {
        view.enableTrackInfoClicks();
    }

    private void onCurrentTrackChanged(TrackInfos currentTrack) {
        loadAlbumPicture(currentTrack.getTrack());
    }

    private void loadCurrentTrack() {
        getCurrentTrack.getCurrentTrack(new GetCurrentTrack$Callback() {
            @Override
            public void onTrackLoaded(TrackInfos currentTrack) {
                onCurrentTrackChanged(currentTrack);
            }
        });
    }

    @Override
    public void onResume() {
        // Guards against a second subscription on repeated resumes; because onPause does nothing,
        // one subscription lives until onDestroy.
        if (isNotSubscribed()) {
            subscribeToEvents();
        }
    }

    private boolean isNotSubscribed() { return !isSubscribed(); }

    private boolean isSubscribed() { return subscription != null && !subscription.isUnsubscribed(); }

    @Override
    public void onPause() {}

    @Override
    public void onDestroy() {
        if (isSubscribed()) {
            subscription.unsubscribe();
            // Cleared so that isSubscribed reports false and a later onResume would subscribe
            // again.
            subscription = null;
        }
        objectGraph = null;
    }

    private void subscribeToEvents() {
        // Events are delivered on the computation scheduler, so onEvent and the view calls it
        // triggers run on a computation thread; only the three event types accepted by
        // isPlaybackEvent get through.
        subscription = eventBus.getEventSubject()
                .observeOn(Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .filter(new Func1<IEvent, Boolean>() {
                    @Override
                    public Boolean call(IEvent iEvent) {
                        return isPlaybackEvent(iEvent);
                    }
                })
                .subscribe(new Action1<IEvent>() {
                    @Override
                    public void call(IEvent iEvent) {
                        onEvent(iEvent);
                    }
                });
    }

    static Boolean isPlaybackEvent(IEvent iEvent) {
        return iEvent instanceof RemotePlayback || iEvent instanceof PauseTimeOut || iEvent instanceof StartPlayingTrack;
    }

    @Override
    public void onPreviousClick() {
        goToPreviousTrack.goToPreviousTrack(playbackService, new GoToPreviousTrack$Callback() {
            @Override
            public void onPreviousTrack(TrackInfos trackInfos) {
                view.showTrackInfos(trackInfos);
            }

            @Override
            public void onNoPreviousTrack() {}
        });
    }

    @Override
    public void onNextClick() {
        goToNextTrack.goToNextTrack(playbackService, new GoToNextTrack$Callback() {
            @Override
            public void onNextTrack(TrackInfos trackInfos) {
                view.showTrackInfos(trackInfos);
            }

            @Override
            public void onNoNextTrack() {}
        });
    }

    @Override
    public void onPlayClick() {
        playButton.play(playbackService, new PlayButton.Callback() {
            @Override
            public void onPlay() { showPlaying(); }

            @Override
            public void onPause() { showPaused(); }

            @Override
            public void onNoTrack() { showPaused(); }
        });
    }

    @Override
    public void openPlayer() {
        final Intent intent = new Intent(activity, Player.class);
        // CLEAR_TOP brings an existing Player in the task to the front by finishing the activities
        // above it; NEW_TASK lets it start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        activity.startActivity(intent);
    }

    @Override
    public boolean onStopClick() {
        stopPlayback.stopPlayback(playbackService, new StopPlayback$Callback() {
            @Override
            public void onStopped() {
                onPlaybackStopped();
            }
        });
        // Returns true in every case, whether or not onStopped is ever called.
        return true;
    }

    final void onPlaybackStopped() {
        showPaused();
        messenger.showInfo(R.string.toast_playback_stop);
    }

    final void showPlaying() { view.showPlaying(); }

    final void showPaused() { view.showPaused(); }

    private void loadAlbumPicture(final TrackVO currentTrack) {
        // The track is wrapped in a TrackInfos with -1 and false. Both outcomes show the same
        // track infos, and a missing bitmap falls back to the music_folder drawable.
        getAlbumPicture.loadTrackPicture(new TrackInfos(currentTrack, -1, false), view.getPictureSize(), new GetAlbumPicture.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                view.showAlbumPicture(bitmap);
                view.showTrackInfos(new TrackInfos(currentTrack, -1,  false));
            }

            @Override
            public void onBitmapUnavailable() {
                view.showAlbumPicture(R.drawable.music_folder);
                view.showTrackInfos(new TrackInfos(currentTrack, -1,  false));
            }
        });
    }

    private void refreshPlayingStatus() {
        // A stopped player is shown the same way as a paused one.
        getPlayingStatus.getPlayingStatus(playbackService, new GetPlayingStatus$Callback() {
            @Override
            public void onPlaying() {
                showPlaying();
            }

            @Override
            public void onPaused() {
                showPaused();
            }

            @Override
            public void onStopped() {
                showPaused();
            }
        });
    }

    /**
     * RemotePlayback reloads both the track and the status, and PauseTimeOut refreshes only the
     * play state. StartPlayingTrack carries its own track, so its picture is loaded from the event
     * without asking for the current track. Any other event does nothing.
     */
    public void onEvent(IEvent event) {
        if (event instanceof RemotePlayback) {

            loadCurrentTrack();
            refreshPlayingStatus();

        } else if (event instanceof PauseTimeOut) {
            refreshPlayingStatus();
        } else if (event instanceof StartPlayingTrack) {
            loadAlbumPicture(((StartPlayingTrack) event).getTrack());
            refreshPlayingStatus();
        }
    }

    @Override
    public void setPlaybackService(IPlaybackService playbackService) {
        this.playbackService = playbackService;

        // Each new service triggers a full refresh, so calling this again reloads the track, the
        // picture and the status.
        initialize();
    }

    @Override
    public void detachService() {
        // Only drops the reference; the event subscription stays active.
        this.playbackService = null;
    }
}
