/*
 * Binds PlayButton for injection by passing the linked PlayButtonInteractor through
 * MediaStoreModule.provideGetPlayButtonInteractor. attach must run first, then get can be called
 * repeatedly.
 */
package com.wellelin.beater.ui.mediastore;

import com.wellelin.beater.core.interactors.player.PlayButton;
import com.wellelin.beater.core.interactors.player.impl.PlayButtonInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for {@link PlayButton}.
 *
 * @see com.wellelin.beater.ui.mediastore.MediaStoreModule#provideGetPlayButtonInteractor
 */
public final class MediaStoreModule$$ModuleAdapter$ProvideGetPlayButtonInteractorProvidesAdapter extends ProvidesBinding<PlayButton> implements Provider<PlayButton> {
  private final MediaStoreModule module;
  /**
   * Set only in attach, and null before that.
   */
  private Binding<PlayButtonInteractor> interactorBinding;

  public MediaStoreModule$$ModuleAdapter$ProvideGetPlayButtonInteractorProvidesAdapter(MediaStoreModule module) {
    // Registered as a singleton under the PlayButton interface key, so one instance serves every
    // injection point.
    super("com.wellelin.beater.core.interactors.player.PlayButton", true, "com.wellelin.beater.ui.mediastore.MediaStoreModule", "provideGetPlayButtonInteractor");
    this.module = module;
    // Library flag avoids unused-binding errors if nothing asks for PlayButton.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    interactorBinding = (Binding<PlayButtonInteractor>) linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.PlayButtonInteractor", MediaStoreModule.class, getClass().getClassLoader());
  }

  @Override public PlayButton get() {
    // Returns the interactor itself typed as PlayButton, because the module method only passes it
    // through.
    return module.provideGetPlayButtonInteractor(interactorBinding.get());
  }
}
