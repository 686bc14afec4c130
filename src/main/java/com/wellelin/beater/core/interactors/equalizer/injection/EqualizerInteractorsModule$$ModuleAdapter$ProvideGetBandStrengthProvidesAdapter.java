/*
 * Supplies GetBandStrength to the Dagger 1 object graph by passing the resolved
 * GetBandStrengthInteractor through EqualizerInteractorsModule.provideGetBandStrength. The linker
 * calls attach first, which fills the interactor binding, and get depends on it being filled.
 */
package com.wellelin.beater.core.interactors.equalizer.injection;

import com.wellelin.beater.core.interactors.equalizer.GetBandStrength;
import com.wellelin.beater.core.interactors.equalizer.impl.GetBandStrengthInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<GetBandStrength>} implementation which obtains instances
 * by delegating to {@link EqualizerInteractorsModule#provideGetBandStrength }.
 * This binding also provides direct binding for {@link GetBandStrength}.
 */
public final class EqualizerInteractorsModule$$ModuleAdapter$ProvideGetBandStrengthProvidesAdapter extends ProvidesBinding<GetBandStrength>implements Provider<GetBandStrength> {
    private final EqualizerInteractorsModule module;
    private Binding<GetBandStrengthInteractor> interactor;

    public EqualizerInteractorsModule$$ModuleAdapter$ProvideGetBandStrengthProvidesAdapter(EqualizerInteractorsModule module) {
        // The key string must equal the interface's fully qualified name, and true marks the
        // binding as singleton, matching @Singleton on the provider method.
        super("com.wellelin.beater.core.interactors.equalizer.GetBandStrength", true, "com.wellelin.beater.core.interactors.equalizer.injection.EqualizerInteractorsModule", "provideGetBandStrength");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        interactor = (Binding<GetBandStrengthInteractor>) linker.requestBinding("com.wellelin.beater.core.interactors.equalizer.impl.GetBandStrengthInteractor", EqualizerInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public GetBandStrength get() {
        // Each call takes the interactor's instance from its binding, then lets the module hand it
        // back typed as the interface.
        return module.provideGetBandStrength(interactor.get());
    }
}
