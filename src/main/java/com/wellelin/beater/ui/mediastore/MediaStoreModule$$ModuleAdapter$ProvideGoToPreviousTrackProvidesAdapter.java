/*
 * Provides GoToPreviousTrack by passing the linked GoToPreviousTrackInteractor through
 * MediaStoreModule.provideGoToPreviousTrack. attach links the dependency, and get then builds the
 * value from it.
 */
package com.wellelin.beater.ui.mediastore;

import com.wellelin.beater.core.interactors.player.GoToPreviousTrack;
import com.wellelin.beater.core.interactors.player.impl.GoToPreviousTrackInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for {@link GoToPreviousTrack}.
 *
 * @see com.wellelin.beater.ui.mediastore.MediaStoreModule#provideGoToPreviousTrack
 */
public final class MediaStoreModule$$ModuleAdapter$ProvideGoToPreviousTrackProvidesAdapter extends ProvidesBinding<GoToPreviousTrack> implements Provider<GoToPreviousTrack> {
  private final MediaStoreModule module;
  /**
   * Null before attach, so get would throw a NullPointerException if called first.
   */
  private Binding<GoToPreviousTrackInteractor> interactorBinding;

  public MediaStoreModule$$ModuleAdapter$ProvideGoToPreviousTrackProvidesAdapter(MediaStoreModule module) {
    // Registered as a singleton under the GoToPreviousTrack key, which must match the key used in
    // getBindings.
    super("com.wellelin.beater.core.interactors.player.GoToPreviousTrack", true, "com.wellelin.beater.ui.mediastore.MediaStoreModule", "provideGoToPreviousTrack");
    this.module = module;
    // Library mode prevents unused-binding errors for this provider.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    interactorBinding = (Binding<GoToPreviousTrackInteractor>) linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.GoToPreviousTrackInteractor", MediaStoreModule.class, getClass().getClassLoader());
  }

  @Override public GoToPreviousTrack get() {
    // The module method hands back its argument, so the result is the interactor's own instance.
    return module.provideGoToPreviousTrack(interactorBinding.get());
  }
}
