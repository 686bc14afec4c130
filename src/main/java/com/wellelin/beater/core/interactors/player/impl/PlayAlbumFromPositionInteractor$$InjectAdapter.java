package com.wellelin.beater.core.interactors.player.impl;

import android.content.Context;

import com.wellelin.beater.core.executor.IExecutor;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding of {@link PlayAlbumFromPositionInteractor}s constructor parameters for dependency injection.
 */
public final class PlayAlbumFromPositionInteractor$$InjectAdapter extends Binding<PlayAlbumFromPositionInteractor> implements Provider<PlayAlbumFromPositionInteractor> {
  private Binding<IExecutor> executorBinding;
  private Binding<Context> contextBinding;

  public PlayAlbumFromPositionInteractor$$InjectAdapter() {
    // The third argument false means the binding is not a singleton, so every get() builds a new
    // interactor.
    super("com.wellelin.beater.core.interactors.player.impl.PlayAlbumFromPositionInteractor", "members/com.wellelin.beater.core.interactors.player.impl.PlayAlbumFromPositionInteractor", false, PlayAlbumFromPositionInteractor.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // attach must complete before get(), or the executor and context bindings are still null.
    executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", PlayAlbumFromPositionInteractor.class, getClass().getClassLoader());
    // The key carries the InjectApplicationContext qualifier prefix. A plain Context binding does
    // not satisfy it, so the module must provide the qualified one.
    contextBinding = (Binding<Context>) linker.requestBinding("@com.wellelin.beater.utils.injection.InjectApplicationContext()/android.content.Context", PlayAlbumFromPositionInteractor.class, getClass().getClassLoader());
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for {@code Provider<N>}.
   */
  @Override
  public PlayAlbumFromPositionInteractor get() {
    return newInstance();
  }

  public PlayAlbumFromPositionInteractor newInstance() {
    // Arguments are passed in constructor order: executor, then the qualified context.
    return new PlayAlbumFromPositionInteractor(executorBinding.get(), contextBinding.get());
  }
}
