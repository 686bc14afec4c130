package com.wellelin.beater.core.interactors.mediastore.impl;

import com.wellelin.beater.core.interactors.mediastore.GetIllustration$Callback;
import com.wellelin.beater.paid.R;

/**
 * Posted for playlists. It hands the music folder drawable id to the callback through
 * onDefaultIllustration.
 */
class GetIllustrationImpl$2 implements Runnable {

    final GetIllustrationImpl interactor;
    final GetIllustration$Callback callback;

    GetIllustrationImpl$2(GetIllustrationImpl interactor, GetIllustration$Callback callback) {
        this.interactor = interactor;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onDefaultIllustration(R.drawable.music_folder);
    }
}
