package com.wellelin.beater.core.interactors.mediastore;

import com.google.common.base.Optional;

public interface GetIllustration$Callback {
    /**
     * An absent Optional reports no illustration, which is kept apart from the fixed drawables sent
     * to onDefaultIllustration.
     */
    void onIllustrationLoaded(Optional<String> illustration);

    void onDefaultIllustration(int drawableId);
}
