/*
 * Fetches the current playback position on the executor and reports it to a callback on the
 * Android main thread. getPlayingProgress first stores the service, and only if it differs from
 * the stored one builds a deferred observable around ProgressObservableFactory. Each subscription
 * then submits a fresh Interaction and waits on its Future. ProgressObserver passes the Long to
 * the callback, or 0 after logging an error. The service and observable fields carry over from one
 * call to the next.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.player.GetPlayingProgress;
import com.wellelin.beater.core.interactors.player.GetPlayingProgress$Callback;
import com.wellelin.beater.core.services.IPlaybackService;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class GetPlayingProgressInteractor implements GetPlayingProgress {

    public static final Logger logger = Logger.getLogger(GetPlayingProgressInteractor.class);
    final IExecutor executor;
    /**
     * Starts as null and is compared by reference. The observable below therefore exists only once
     * a call has passed a non-null service.
     */
    private IPlaybackService playbackService;
    private Observable      progressObservable;

    @Inject
    public GetPlayingProgressInteractor(IExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void getPlayingProgress(IPlaybackService playbackService, final GetPlayingProgress$Callback callback) {

        // Must come before the subscribe, which uses the observable built for this service.
        setPlaybackService(playbackService);

        progressObservable.subscribe(new ProgressObserver(this, callback));
    }

    // The observable is only rebuilt when another service instance is passed in.
    private void setPlaybackService(IPlaybackService playbackService) {

        if (this.playbackService != playbackService) {

            this.playbackService = playbackService;
            // Deferring means the position is read again on each subscription rather than once
            // here.
            progressObservable = Observable.defer(new ProgressObservableFactory(this, playbackService));
        }
    }

    static class ProgressObserver implements Observer {

        final GetPlayingProgressInteractor interactor;
        final GetPlayingProgress$Callback  callback;

        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {
            GetPlayingProgressInteractor.logger.error("Error caught ", e);

            // An error is logged and reported as position 0, so the callback still gets a value.
            deliver(0L);
        }

        @Override
        public void onNext(Object o) {
            // The cast holds because Interaction.call returns a Long.
            deliver((Long) o);
        }

        public void deliver(Long currentProgress) {
            callback.onProgress(currentProgress);
        }

        ProgressObserver(GetPlayingProgressInteractor getplayingprogressinteractor,
                         GetPlayingProgress$Callback callback) {
            interactor = getplayingprogressinteractor;
            this.callback = callback;
        }
    }

    /**
     * Captures the service at the moment it was set. Later subscriptions keep using that instance
     * until setPlaybackService replaces the observable.
     */
    static class ProgressObservableFactory implements Func0 {

        final GetPlayingProgressInteractor interactor;
        final IPlaybackService              playbackService;

        @Override
        public Object call() {
            return buildProgressObservable();
        }

        public Observable buildProgressObservable() {
            // The same chain as the current-track loader: submit the task, wait on its Future on
            // an executor thread, deliver on the main thread, and serialize.
            return Observable.from(interactor.executor.submit(new GetPlayingProgressInteractor$Interaction(playbackService)))
                    .subscribeOn(Schedulers.from(interactor.executor.getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .serialize();
        }

        ProgressObservableFactory(GetPlayingProgressInteractor getplayingprogressinteractor,
                                  IPlaybackService iplaybackservice) {
            interactor = getplayingprogressinteractor;
            playbackService = iplaybackservice;
        }
    }

}
