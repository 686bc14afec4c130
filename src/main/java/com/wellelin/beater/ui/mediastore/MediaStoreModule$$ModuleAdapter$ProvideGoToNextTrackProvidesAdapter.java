/*
 * Provides GoToNextTrack by passing the linked GoToNextTrackInteractor through
 * MediaStoreModule.provideGoToNextTrack. Linking in attach must precede any get.
 */
package com.wellelin.beater.ui.mediastore;

import com.wellelin.beater.core.interactors.player.GoToNextTrack;
import com.wellelin.beater.core.interactors.player.impl.GoToNextTrackInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for {@link GoToNextTrack}.
 *
 * @see com.wellelin.beater.ui.mediastore.MediaStoreModule#provideGoToNextTrack
 */
public final class MediaStoreModule$$ModuleAdapter$ProvideGoToNextTrackProvidesAdapter extends ProvidesBinding<GoToNextTrack> implements Provider<GoToNextTrack> {
  private final MediaStoreModule module;
  /**
   * Remains null until the linker invokes attach.
   */
  private Binding<GoToNextTrackInteractor> interactorBinding;

  public MediaStoreModule$$ModuleAdapter$ProvideGoToNextTrackProvidesAdapter(MediaStoreModule module) {
    // Singleton binding keyed by the GoToNextTrack interface name, so the first result is cached.
    super("com.wellelin.beater.core.interactors.player.GoToNextTrack", true, "com.wellelin.beater.ui.mediastore.MediaStoreModule", "provideGoToNextTrack");
    this.module = module;
    // Library flag exempts this binding from unused-binding checks.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    interactorBinding = (Binding<GoToNextTrackInteractor>) linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.GoToNextTrackInteractor", MediaStoreModule.class, getClass().getClassLoader());
  }

  @Override public GoToNextTrack get() {
    // Returns the interactor instance unchanged, typed as GoToNextTrack.
    return module.provideGoToNextTrack(interactorBinding.get());
  }
}
