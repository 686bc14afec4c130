package com.wellelin.beater.core.interactors.mediastore.impl;

import com.wellelin.beater.core.interactors.mediastore.GetItems$Callback;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Forwards the emitted album list to the callback. Completion does nothing; an error delivers an
 * empty album list so the callback is still invoked.
 */
class GetArtistAlbums$1 implements Observer {

    final GetArtistAlbums interactor;
    final GetItems$Callback callback;

    GetArtistAlbums$1(GetArtistAlbums interactor, GetItems$Callback callback) {
        this.interactor = interactor;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        deliverAlbums(new ArrayList());
    }

    @Override
    public void onNext(Object albums) {
        deliverAlbums((List) albums);
    }

    public void deliverAlbums(List list) {
        callback.onItemsLoaded(list);
    }
}
