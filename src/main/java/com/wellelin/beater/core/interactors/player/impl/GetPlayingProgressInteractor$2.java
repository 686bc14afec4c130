package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.services.IPlaybackService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * Deferred factory bound to one playback service. The interactor's executor is read again on every
 * call.
 */
class GetPlayingProgressInteractor$2 implements Func0 {

    final GetPlayingProgressInteractor interactor;
    final IPlaybackService              playbackService;

    @Override
    public Object call() {
        return buildProgressObservable();
    }

    public Observable buildProgressObservable() {
        // A new task is submitted per subscription. subscribeOn moves the wait on the future to an
        // executor thread, and observeOn hands the value to the main thread.
        return Observable.from(interactor.executor.submit(new GetPlayingProgressInteractor$Interaction(playbackService)))
                .subscribeOn(Schedulers.from(interactor.executor.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .serialize();
    }

    GetPlayingProgressInteractor$2(GetPlayingProgressInteractor getplayingprogressinteractor,
                                   IPlaybackService iplaybackservice) {
        interactor = getplayingprogressinteractor;
        playbackService = iplaybackservice;
    }
}
