/*
 * Exposes GetEqualizerStatus in the Dagger 1 graph. attach looks up the binding for
 * GetEqualizerStatusInteractor, and get passes that instance through
 * EqualizerInteractorsModule.provideGetEqualizerStatus, so attach must have run before get.
 */
package com.wellelin.beater.core.interactors.equalizer.injection;

import com.wellelin.beater.core.interactors.equalizer.GetEqualizerStatus;
import com.wellelin.beater.core.interactors.equalizer.impl.GetEqualizerStatusInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<GetEqualizerStatus>} implementation which obtains instances
 * by delegating to {@link EqualizerInteractorsModule#provideGetEqualizerStatus }.
 * This binding also provides direct binding for {@link GetEqualizerStatus}.
 */
public final class EqualizerInteractorsModule$$ModuleAdapter$ProvideGetEqualizerStatusProvidesAdapter extends ProvidesBinding<GetEqualizerStatus>implements Provider<GetEqualizerStatus> {
    private final EqualizerInteractorsModule module;
    private Binding<GetEqualizerStatusInteractor> interactor;

    public EqualizerInteractorsModule$$ModuleAdapter$ProvideGetEqualizerStatusProvidesAdapter(EqualizerInteractorsModule module) {
        super("com.wellelin.beater.core.interactors.equalizer.GetEqualizerStatus", true, "com.wellelin.beater.core.interactors.equalizer.injection.EqualizerInteractorsModule", "provideGetEqualizerStatus");
        this.module = module;
        // Marks the binding as a library binding, in line with library = true on the module, so
        // Dagger does not report it when nothing injects GetEqualizerStatus.
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        // The lookup names the concrete interactor class by string and records this module as the
        // requester; the cast is unchecked, so the string and the generic type must name the same
        // class.
        interactor = (Binding<GetEqualizerStatusInteractor>) linker.requestBinding("com.wellelin.beater.core.interactors.equalizer.impl.GetEqualizerStatusInteractor", EqualizerInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public GetEqualizerStatus get() {
        return module.provideGetEqualizerStatus(interactor.get());
    }
}
