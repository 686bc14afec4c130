/*
 * Provides StopPlayback by passing the linked StopPlaybackInteractor through
 * MediaStoreModule.provideStopPlayback. attach links the dependency before get is used.
 */
package com.wellelin.beater.ui.mediastore;

import com.wellelin.beater.core.interactors.player.StopPlayback;
import com.wellelin.beater.core.interactors.player.impl.StopPlaybackInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for {@link StopPlayback}.
 *
 * @see com.wellelin.beater.ui.mediastore.MediaStoreModule#provideStopPlayback
 */
public final class MediaStoreModule$$ModuleAdapter$ProvideStopPlaybackProvidesAdapter extends ProvidesBinding<StopPlayback> implements Provider<StopPlayback> {
  private final MediaStoreModule module;
  /**
   * Null until attach is called by the linker.
   */
  private Binding<StopPlaybackInteractor> interactorBinding;

  public MediaStoreModule$$ModuleAdapter$ProvideStopPlaybackProvidesAdapter(MediaStoreModule module) {
    // Singleton binding under the StopPlayback interface key, so one instance is shared.
    super("com.wellelin.beater.core.interactors.player.StopPlayback", true, "com.wellelin.beater.ui.mediastore.MediaStoreModule", "provideStopPlayback");
    this.module = module;
    // Library flag exempts it from unused-binding validation.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    interactorBinding = (Binding<StopPlaybackInteractor>) linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.StopPlaybackInteractor", MediaStoreModule.class, getClass().getClassLoader());
  }

  @Override public StopPlayback get() {
    // Returns the interactor unchanged, typed as StopPlayback.
    return module.provideStopPlayback(interactorBinding.get());
  }
}
