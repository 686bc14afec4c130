/*
 * Provides GetPlayingStatus by routing the linked GetPlayingStatusInteractor through
 * MediaStoreModule.provideGetPlayingStatus. Unlike its sibling adapters, this binding is not a
 * singleton.
 */
package com.wellelin.beater.ui.mediastore;

import com.wellelin.beater.core.interactors.player.GetPlayingStatus;
import com.wellelin.beater.core.interactors.player.impl.GetPlayingStatusInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for {@link GetPlayingStatus}.
 *
 * @see com.wellelin.beater.ui.mediastore.MediaStoreModule#provideGetPlayingStatus
 */
public final class MediaStoreModule$$ModuleAdapter$ProvideGetPlayingStatusProvidesAdapter extends ProvidesBinding<GetPlayingStatus> implements Provider<GetPlayingStatus> {
  private final MediaStoreModule module;
  /**
   * Null until attach; get depends on it being linked.
   */
  private Binding<GetPlayingStatusInteractor> interactorBinding;

  public MediaStoreModule$$ModuleAdapter$ProvideGetPlayingStatusProvidesAdapter(MediaStoreModule module) {
    // The false flag makes this a non-singleton binding, so each lookup calls get again instead of
    // reusing a cached value.
    super("com.wellelin.beater.core.interactors.player.GetPlayingStatus", false, "com.wellelin.beater.ui.mediastore.MediaStoreModule", "provideGetPlayingStatus");
    this.module = module;
    // Library mode keeps unused-binding checks from flagging this provider.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    interactorBinding = (Binding<GetPlayingStatusInteractor>) linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.GetPlayingStatusInteractor", MediaStoreModule.class, getClass().getClassLoader());
  }

  @Override public GetPlayingStatus get() {
    // Each call fetches from the interactor binding afresh, so whether instances repeat depends on
    // that binding's scope.
    return module.provideGetPlayingStatus(interactorBinding.get());
  }
}
