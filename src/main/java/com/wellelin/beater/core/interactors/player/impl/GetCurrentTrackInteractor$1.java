package com.wellelin.beater.core.interactors.player.impl;

import com.crashlytics.android.Crashlytics;
import com.wellelin.beater.core.interactors.player.GetCurrentTrack$Callback;
import com.wellelin.beater.core.interactors.player.model.TrackInfos;

import rx.Subscriber;

/**
 * Subscriber that turns either outcome of the load into a single onTrackLoaded call.
 */
class GetCurrentTrackInteractor$1 extends Subscriber {

    final GetCurrentTrackInteractor interactor;
    final GetCurrentTrack$Callback callback;

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {

        // A failed load is logged to Crashlytics, and the callback still receives
        // TrackInfos.EMPTY, so callers never see the error itself.
        Crashlytics.getInstance().core.logException(e);
        deliver(TrackInfos.EMPTY);
    }

    @Override
    public void onNext(Object o) {
        // The cast holds because the task only returns TrackInfos.
        deliver((TrackInfos) o);
    }

    public void deliver(TrackInfos track) {
        callback.onTrackLoaded(track);
    }

    GetCurrentTrackInteractor$1(GetCurrentTrackInteractor getcurrenttrackinteractor, GetCurrentTrack$Callback callback) {
        super();
        interactor = getcurrenttrackinteractor;
        this.callback = callback;
    }
}
