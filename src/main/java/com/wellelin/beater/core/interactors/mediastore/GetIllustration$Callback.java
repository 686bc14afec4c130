package com.wellelin.beater.core.interactors.mediastore;

import com.google.common.base.Optional;

public interface GetIllustration$Callback {
    /**
     * An absent Optional reports no illustration, which is kept apart from failures sent to
     * onError.
     */
    void onIllustrationLoaded(Optional<String> illustration);

    void onError(int messageId);
}
