/*
 * Provides GetPlayingProgressInteractor to the Dagger 1 graph. attach resolves only the executor
 * binding, and get passes it to the constructor. attach has to run first, since get dereferences
 * the stored binding.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class GetPlayingProgressInteractor$$InjectAdapter
        extends Binding<GetPlayingProgressInteractor> implements Provider<GetPlayingProgressInteractor> {
    private Binding<IExecutor> executorBinding;

    public GetPlayingProgressInteractor$$InjectAdapter() {
        // The members key is split over two string literals that join to the full class name.
        // false means each get builds a new instance.
        super("com.wellelin.beater.core.interactors.player.impl.GetPlayingProgressInteractor",
                "members/com.wellelin.beater.core.interactors" + ".player.impl.GetPlayingProgressInteractor",
                false,
                GetPlayingProgressInteractor.class);
    }

    @Override
    public void attach(Linker linker) {
        executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor",
                GetPlayingProgressInteractor.class,
                getClass().getClassLoader());
    }

    @Override
    public GetPlayingProgressInteractor get() {
        // The playback service is not injected; it is passed on each getPlayingProgress call
        // instead.
        return new GetPlayingProgressInteractor(executorBinding.get());
    }
}
