/*
 * Maps each of three equalizer interfaces to its concrete interactor by returning the injected
 * interactor unchanged. The interactor classes are not provided here, so complete = false lets the
 * module rely on bindings declared elsewhere, and library = true keeps unused provider methods
 * from being reported.
 */
package com.wellelin.beater.core.interactors.equalizer.injection;

import com.wellelin.beater.core.interactors.equalizer.GetBandStrength;
import com.wellelin.beater.core.interactors.equalizer.GetEqualizerStatus;
import com.wellelin.beater.core.interactors.equalizer.SwitchEqualizerStatus;
import com.wellelin.beater.core.interactors.equalizer.impl.GetBandStrengthInteractor;
import com.wellelin.beater.core.interactors.equalizer.impl.GetEqualizerStatusInteractor;
import com.wellelin.beater.core.interactors.equalizer.impl.SwitchEqualizerStatusInteractor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(library = true, complete = false)
public class EqualizerInteractorsModule {
    @Provides
    @Singleton
    public GetBandStrength provideGetBandStrength(GetBandStrengthInteractor interactor) {
        return interactor;
    }

    @Provides
    @Singleton
    public GetEqualizerStatus provideGetEqualizerStatus(GetEqualizerStatusInteractor interactor) {
        return interactor;
    }

    @Provides
    @Singleton
    public SwitchEqualizerStatus provideSwitchEqualizerStatus(SwitchEqualizerStatusInteractor interactor) {
        return interactor;
    }
}
