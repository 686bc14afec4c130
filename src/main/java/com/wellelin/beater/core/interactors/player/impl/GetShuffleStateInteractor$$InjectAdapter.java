package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding of {@link GetShuffleStateInteractor}s constructor parameters for dependency injection.
 */
public final class GetShuffleStateInteractor$$InjectAdapter extends Binding<GetShuffleStateInteractor> implements Provider<GetShuffleStateInteractor> {
  private Binding<IExecutor> executorBinding;
  private Binding<UIThread> uiThreadBinding;

  public GetShuffleStateInteractor$$InjectAdapter() {
    // In Dagger 1 the third argument is the singleton flag. False means every get() builds a new
    // interactor rather than reusing one.
    super("com.wellelin.beater.core.interactors.player.impl.GetShuffleStateInteractor", "members/com.wellelin.beater.core.interactors.player.impl.GetShuffleStateInteractor", false, GetShuffleStateInteractor.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // These keys must match the fully qualified names of the bound types exactly. attach must run
    // before get(), otherwise both bindings are still null.
    executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", GetShuffleStateInteractor.class, getClass().getClassLoader());
    uiThreadBinding = (Binding<UIThread>) linker.requestBinding("com.wellelin.beater.core.executor.UIThread", GetShuffleStateInteractor.class, getClass().getClassLoader());
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for {@code Provider<N>}.
   */
  @Override
  public GetShuffleStateInteractor get() {
    return newInstance();
  }

  public GetShuffleStateInteractor newInstance() {
    // The arguments must stay in the constructor's order: executor first, then uiThread.
    return new GetShuffleStateInteractor(executorBinding.get(), uiThreadBinding.get());
  }
}
