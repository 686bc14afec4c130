package com.wellelin.beater.core.interactors.mediastore.impl;

import com.wellelin.beater.core.interactors.mediastore.GetItems$Callback;

import java.util.Collections;
import java.util.List;

import rx.Observer;

/**
 * Forwards the single list the query emits to the callback. Completion does nothing; a failed query
 * delivers an empty list so the callback still fires.
 */
class GetAlbumTracks$1 implements Observer {

    final GetAlbumTracks interactor;
    final GetItems$Callback callback;

    GetAlbumTracks$1(GetAlbumTracks interactor, GetItems$Callback callback) {
        this.interactor = interactor;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        deliverTracks(Collections.emptyList());
    }

    @Override
    public void onNext(Object tracks) {
        deliverTracks((List) tracks);
    }

    public void deliverTracks(List list) {
        callback.onItemsLoaded(list);
    }
}
