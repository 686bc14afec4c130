package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.interactors.player.GetPlayingProgress$Callback;

import rx.Observer;

/**
 * Observer that answers the callback once: with the position on success, or with 0 after logging
 * the error.
 */
class GetPlayingProgressInteractor$1 implements Observer {

    final GetPlayingProgressInteractor interactor;
    final GetPlayingProgress$Callback  callback;

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {
        GetPlayingProgressInteractor.logger.error("Error caught ", e);

        // A failure is reported as position 0, which cannot be told apart from a real position at
        // the start of a track.
        deliver(0L);
    }

    @Override
    public void onNext(Object o) {
        // The cast holds because the task returns the position as a Long.
        deliver((Long) o);
    }

    public void deliver(Long currentProgress) {
        callback.onProgress(currentProgress);
    }

    GetPlayingProgressInteractor$1(GetPlayingProgressInteractor getplayingprogressinteractor,
                                   GetPlayingProgress$Callback callback) {
        interactor = getplayingprogressinteractor;
        this.callback = callback;
    }
}
