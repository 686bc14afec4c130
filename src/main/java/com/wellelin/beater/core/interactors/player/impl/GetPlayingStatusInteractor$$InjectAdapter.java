/*
 * Provides GetPlayingStatusInteractor to the Dagger 1 graph. attach looks up the IExecutor and
 * UIThread bindings by interface name. get relies on attach having run and builds a new interactor
 * from them on each call.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class GetPlayingStatusInteractor$$InjectAdapter
        extends Binding<GetPlayingStatusInteractor> implements Provider<GetPlayingStatusInteractor> {
    private Binding<IExecutor>  executorBinding;
    private Binding<UIThread>   uiThreadBinding;

    public GetPlayingStatusInteractor$$InjectAdapter() {
        // The provide key comes first, then the members key. false marks the binding as not a
        // singleton.
        super("com.wellelin.beater.core.interactors.player.impl.GetPlayingStatusInteractor",
                "members/com.wellelin.beater.core.interactors.player.impl.GetPlayingStatusInteractor",
                false,
                GetPlayingStatusInteractor.class);
    }

    @Override
    public void attach(Linker linker) {
        // The requiring class is passed with each key lookup, and the class loader is this
        // adapter's own.
        executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", GetPlayingStatusInteractor.class, getClass().getClassLoader());
        uiThreadBinding = (Binding<UIThread>) linker.requestBinding("com.wellelin.beater.core.executor.UIThread", GetPlayingStatusInteractor.class, getClass().getClassLoader());
    }

    @Override
    public GetPlayingStatusInteractor get() {
        // The executor goes first and the UI thread second, matching the constructor.
        return new GetPlayingStatusInteractor((IExecutor) executorBinding.get(), (UIThread) uiThreadBinding.get());
    }
}
