/*
 * Dagger binding for IAudioManager. attach looks up the qualified application-Context binding, and
 * get passes that context to RootModule.provideAudioManager, which wraps the system AudioManager.
 * The singleton flag makes the graph keep the first result.
 */
package com.wellelin.beater.core;

import android.content.Context;

import com.wellelin.beater.core.services.utils.IAudioManager;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<IAudioManager>} which implements
 * {@link Provider}.
 */
public final class RootModule$$ModuleAdapter$ProvideAudioManagerProvidesAdapter extends ProvidesBinding<IAudioManager>
        implements Provider<IAudioManager> {
    private final RootModule module;
    private Binding<Context> contextBinding;

    public RootModule$$ModuleAdapter$ProvideAudioManagerProvidesAdapter(RootModule module) {
        super("com.wellelin.beater.core.services.utils.IAudioManager", true, "com.wellelin.beater.core.RootModule", "provideAudioManager");
        this.module = module;
        setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // This key, qualifier prefix included, must match exactly the key
        // ProvideContextProvidesAdapter is registered under, or linking cannot resolve it.
        contextBinding = (Binding<Context>) linker.requestBinding("@com.wellelin.beater.utils.injection.InjectApplicationContext()/android.content.Context", RootModule.class, getClass().getClassLoader());
    }

    @Override
    public IAudioManager get() {
        // contextBinding is set only in attach, so get depends on the linker having attached this
        // binding first.
        return module.provideAudioManager(contextBinding.get());
    }
}
