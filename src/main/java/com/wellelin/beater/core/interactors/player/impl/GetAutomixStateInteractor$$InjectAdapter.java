/*
 * Provides GetAutomixStateInteractor instances to the Dagger object graph. The linker first calls
 * attach, which fetches the bindings for IExecutor and UIThread by key. Each later get pulls
 * values from those bindings and calls the interactor's injectable constructor, so get depends on
 * attach having run.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A {@code Binding<GetAutomixStateInteractor>} implementation which builds
 * GetAutomixStateInteractor through its injectable constructor.
 */
public final class GetAutomixStateInteractor$$InjectAdapter extends Binding<GetAutomixStateInteractor> implements Provider<GetAutomixStateInteractor> {
    private Binding<IExecutor> executorBinding;
    private Binding<UIThread> uiThreadBinding;

    public GetAutomixStateInteractor$$InjectAdapter() {
        // The two key strings name the class for providing and for members injection; false means
        // no singleton, so every get returns a new interactor.
        super("com.wellelin.beater.core.interactors.player.impl.GetAutomixStateInteractor", "members/com.wellelin.beater.core.interactors.player.impl.GetAutomixStateInteractor", false, com.wellelin.beater.core.interactors.player.impl.GetAutomixStateInteractor.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Keys are fully qualified type names and must match the keys under which the graph binds
        // these types.
        executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", com.wellelin.beater.core.interactors.player.impl.GetAutomixStateInteractor.class, getClass().getClassLoader());
        uiThreadBinding = (Binding<UIThread>) linker.requestBinding("com.wellelin.beater.core.executor.UIThread", com.wellelin.beater.core.interactors.player.impl.GetAutomixStateInteractor.class, getClass().getClassLoader());
    }

    @Override
    public GetAutomixStateInteractor get() {
        return new GetAutomixStateInteractor(executorBinding.get(), uiThreadBinding.get());
    }
}
