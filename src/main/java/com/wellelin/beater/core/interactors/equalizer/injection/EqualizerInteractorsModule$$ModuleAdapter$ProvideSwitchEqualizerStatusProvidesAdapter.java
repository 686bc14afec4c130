/*
 * Binds SwitchEqualizerStatus for Dagger 1 by resolving SwitchEqualizerStatusInteractor in attach
 * and handing it to EqualizerInteractorsModule.provideSwitchEqualizerStatus in get. The module
 * instance comes from the module adapter and is shared with the two sibling bindings.
 */
package com.wellelin.beater.core.interactors.equalizer.injection;

import com.wellelin.beater.core.interactors.equalizer.SwitchEqualizerStatus;
import com.wellelin.beater.core.interactors.equalizer.impl.SwitchEqualizerStatusInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<SwitchEqualizerStatus>} implementation which obtains instances
 * by delegating to {@link EqualizerInteractorsModule#provideSwitchEqualizerStatus }.
 * This binding also provides direct binding for {@link SwitchEqualizerStatus}.
 */
public final class EqualizerInteractorsModule$$ModuleAdapter$ProvideSwitchEqualizerStatusProvidesAdapter extends ProvidesBinding<SwitchEqualizerStatus>implements Provider<SwitchEqualizerStatus> {
    private final EqualizerInteractorsModule module;
    /**
     * Null until attach runs, so get must not be called before then.
     */
    private Binding<SwitchEqualizerStatusInteractor> interactor;

    public EqualizerInteractorsModule$$ModuleAdapter$ProvideSwitchEqualizerStatusProvidesAdapter(EqualizerInteractorsModule module) {
        // Arguments are the provided key, the singleton flag, the owning module's class name and
        // the provider method name; the last two identify where the binding comes from.
        super("com.wellelin.beater.core.interactors.equalizer.SwitchEqualizerStatus", true, "com.wellelin.beater.core.interactors.equalizer.injection.EqualizerInteractorsModule", "provideSwitchEqualizerStatus");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        interactor = (Binding<SwitchEqualizerStatusInteractor>) linker.requestBinding("com.wellelin.beater.core.interactors.equalizer.impl.SwitchEqualizerStatusInteractor", EqualizerInteractorsModule.class, getClass().getClassLoader());
    }

    @Override
    public SwitchEqualizerStatus get() {
        // The true flag in the constructor makes the graph reuse one result, so the provider
        // method runs once per graph rather than once per injection.
        return module.provideSwitchEqualizerStatus(interactor.get());
    }
}
