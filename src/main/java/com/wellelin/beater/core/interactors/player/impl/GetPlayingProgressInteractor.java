package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.player.GetPlayingProgress;
import com.wellelin.beater.core.interactors.player.GetPlayingProgress$Callback;
import com.wellelin.beater.core.services.IPlaybackService;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;

/**
 * Reads the playback position on the executor and delivers it on the main thread. The observable
 * is kept until a different service instance is passed in.
 */
public class GetPlayingProgressInteractor implements GetPlayingProgress {

    public static final Logger logger = Logger.getLogger(GetPlayingProgressInteractor.class);
    final IExecutor executor;
    private IPlaybackService playbackService;
    private Observable      progressObservable;

    @Inject
    public GetPlayingProgressInteractor(IExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void getPlayingProgress(IPlaybackService playbackService, final GetPlayingProgress$Callback callback) {

        setPlaybackService(playbackService);

        // Each subscribe re-runs the deferred factory, so every call submits a new position query
        // even when the service is unchanged.
        progressObservable.subscribe(new GetPlayingProgressInteractor$1(this, callback));
    }

    // The observable is only rebuilt when another service instance is passed in.
    private void setPlaybackService(IPlaybackService playbackService) {

        // This is a reference comparison, so a distinct but equal service instance still rebuilds
        // the observable.
        if (this.playbackService != playbackService) {

            this.playbackService = playbackService;
            progressObservable = Observable.defer(new GetPlayingProgressInteractor$2(this, playbackService));
        }
    }

}
