/*
 * Supplies the GetCurrentTrack binding by linking to the GetCurrentTrackInteractor binding in
 * attach. In resolve it calls provideGetCurrentTrackInteractor with that binding's instance. The
 * interactor field stays null until attach runs, so get and resolve depend on linking having
 * happened first.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.GetCurrentTrack;
import com.wellelin.beater.core.interactors.player.impl.GetCurrentTrackInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#provideGetCurrentTrackInteractor(GetCurrentTrackInteractor)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvideGetCurrentTrackInteractorProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvideGetCurrentTrackInteractorProvidesAdapter(PlayerInteractorsModule module) {
    // The first string is the key under which this binding is registered. It must equal the
    // GetCurrentTrack key contributed in addBindings.
    super("com.wellelin.beater.core.interactors.player.GetCurrentTrack", false, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "provideGetCurrentTrackInteractor");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.GetCurrentTrackInteractor", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public GetCurrentTrack resolve() {
    // The cast relies on the requested key naming GetCurrentTrackInteractor. A binding of another
    // type under that key would fail here with a ClassCastException.
    return module.provideGetCurrentTrackInteractor((GetCurrentTrackInteractor) interactor.get());
  }
}
