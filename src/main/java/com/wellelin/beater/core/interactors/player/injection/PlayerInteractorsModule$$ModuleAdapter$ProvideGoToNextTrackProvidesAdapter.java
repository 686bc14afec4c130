/*
 * Supplies the GoToNextTrack binding. It gets a GoToNextTrackInteractor from the binding requested
 * in attach and routes it through the module's provideGoToNextTrack. resolve depends on attach
 * having stored that binding first.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.GoToNextTrack;
import com.wellelin.beater.core.interactors.player.impl.GoToNextTrackInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#provideGoToNextTrack(GoToNextTrackInteractor)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvideGoToNextTrackProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvideGoToNextTrackProvidesAdapter(PlayerInteractorsModule module) {
    // Unscoped binding registered under the GoToNextTrack key. The module and method names are
    // carried for error reporting.
    super("com.wellelin.beater.core.interactors.player.GoToNextTrack", false, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "provideGoToNextTrack");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The returned binding is kept and only read later in resolve, once the graph is linked.
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.GoToNextTrackInteractor", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public GoToNextTrack resolve() {
    return module.provideGoToNextTrack((GoToNextTrackInteractor) interactor.get());
  }
}
