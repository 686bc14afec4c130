/*
 * Dagger binding that serves MediaLibraryUpdateService by calling
 * RootModule.provideAudioFileReaderService. It needs no other bindings, so it has no attach step.
 * The true flag passed to super marks it singleton, so the graph caches the first instance.
 */
package com.wellelin.beater.core;

import com.wellelin.beater.core.services.MediaLibraryUpdateService;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<MediaLibraryUpdateService>} which implements
 * {@link Provider}.
 */
public final class RootModule$$ModuleAdapter$ProvideAudioFileReaderServiceProvidesAdapter extends ProvidesBinding<MediaLibraryUpdateService>
        implements Provider<MediaLibraryUpdateService> {
    private final RootModule module;

    public RootModule$$ModuleAdapter$ProvideAudioFileReaderServiceProvidesAdapter(RootModule module) {
        super("com.wellelin.beater.core.services.MediaLibraryUpdateService", true, "com.wellelin.beater.core.RootModule", "provideAudioFileReaderService");
        this.module = module;
        // Marks it as a library binding, so Dagger does not report it when nothing asks for it.
        setLibrary(true);
    }

    @Override
    public MediaLibraryUpdateService get() {
        return module.provideAudioFileReaderService();
    }
}
