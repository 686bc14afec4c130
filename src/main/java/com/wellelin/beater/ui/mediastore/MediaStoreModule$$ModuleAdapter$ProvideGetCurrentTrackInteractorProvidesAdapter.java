/*
 * Supplies GetCurrentTrack to the object graph by calling
 * MediaStoreModule.provideGetCurrentTrackInteractor. The implementation binding is looked up in
 * attach, and get feeds its instance into the module method.
 */
package com.wellelin.beater.ui.mediastore;

import com.wellelin.beater.core.interactors.player.GetCurrentTrack;
import com.wellelin.beater.core.interactors.player.impl.GetCurrentTrackInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for {@link GetCurrentTrack}.
 *
 * @see com.wellelin.beater.ui.mediastore.MediaStoreModule#provideGetCurrentTrackInteractor
 */
public final class MediaStoreModule$$ModuleAdapter$ProvideGetCurrentTrackInteractorProvidesAdapter extends ProvidesBinding<GetCurrentTrack> implements Provider<GetCurrentTrack> {
  private final MediaStoreModule module;
  /**
   * Stays null until the linker calls attach, so get must not run before linking.
   */
  private Binding<GetCurrentTrackInteractor> interactorBinding;

  public MediaStoreModule$$ModuleAdapter$ProvideGetCurrentTrackInteractorProvidesAdapter(MediaStoreModule module) {
    // The key string must equal the one used in MediaStoreModule$$ModuleAdapter.getBindings; true
    // marks the binding as singleton.
    super("com.wellelin.beater.core.interactors.player.GetCurrentTrack", true, "com.wellelin.beater.ui.mediastore.MediaStoreModule", "provideGetCurrentTrackInteractor");
    this.module = module;
    // As a library binding it is exempt from unused-binding checks.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The lookup names MediaStoreModule as the requester, so a missing binding is reported against
    // that module.
    interactorBinding = (Binding<GetCurrentTrackInteractor>) linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.GetCurrentTrackInteractor", MediaStoreModule.class, getClass().getClassLoader());
  }

  @Override public GetCurrentTrack get() {
    return module.provideGetCurrentTrackInteractor(interactorBinding.get());
  }
}
