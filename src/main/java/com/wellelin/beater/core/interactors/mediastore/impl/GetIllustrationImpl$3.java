package com.wellelin.beater.core.interactors.mediastore.impl;

import com.wellelin.beater.core.interactors.mediastore.GetIllustration$Callback;
import com.wellelin.beater.paid.R;

/**
 * Posted for favorites. It hands the favorite folder drawable id to the callback through
 * onDefaultIllustration.
 */
class GetIllustrationImpl$3 implements Runnable {

    final GetIllustrationImpl interactor;
    final GetIllustration$Callback callback;

    GetIllustrationImpl$3(GetIllustrationImpl interactor, GetIllustration$Callback callback) {
        this.interactor = interactor;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onDefaultIllustration(R.drawable.favorite_folder);
    }
}
