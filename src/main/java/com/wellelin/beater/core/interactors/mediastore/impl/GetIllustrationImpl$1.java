package com.wellelin.beater.core.interactors.mediastore.impl;

import com.wellelin.beater.core.interactors.mediastore.GetIllustration$Callback;
import com.google.common.base.Optional;

import rx.Observer;

/**
 * Forwards the Optional from the cache lookup unchanged, including an absent one. Errors and
 * completion do nothing, so a failed lookup produces no callback.
 */
class GetIllustrationImpl$1 implements Observer {

    final GetIllustrationImpl interactor;
    final GetIllustration$Callback callback;

    GetIllustrationImpl$1(GetIllustrationImpl interactor, GetIllustration$Callback callback) {
        this.interactor = interactor;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object illustration) {
        deliverIllustration((Optional) illustration);
    }

    public void deliverIllustration(Optional optional) {
        callback.onIllustrationLoaded(optional);
    }
}
