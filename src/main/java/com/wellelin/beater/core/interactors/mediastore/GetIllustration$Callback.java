package com.wellelin.beater.core.interactors.mediastore;

import android.graphics.Bitmap;

import com.google.common.base.Optional;

public interface GetIllustration$Callback {
    /**
     * An absent Optional reports no illustration, which is kept apart from failures sent to
     * onError.
     */
    void onIllustrationLoaded(Optional<Bitmap> illustration);

    void onError(int messageId);
}
