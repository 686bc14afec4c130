/*
 * Binds the IEqualizerPresenter interface to the EqualizerPresenter implementation; Dagger builds
 * the implementation and this method returns it unchanged, kept as one instance by @Singleton.
 */
package com.wellelin.beater.ui.equalizer.injection;

import com.wellelin.beater.ui.equalizer.presenters.IEqualizerPresenter;
import com.wellelin.beater.ui.equalizer.presenters.impl.EqualizerPresenter;

import javax.inject.Singleton;

public class EqualizerModule {
    @Singleton
    @SuppressWarnings(value = "unused")
    public IEqualizerPresenter provideEqualizerPresenter(EqualizerPresenter equalizerPresenter) {
        return equalizerPresenter;
    }
}
