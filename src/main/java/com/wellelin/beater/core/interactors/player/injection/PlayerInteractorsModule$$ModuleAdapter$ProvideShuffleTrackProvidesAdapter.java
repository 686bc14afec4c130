/*
 * Supplies the ShuffleTrack binding by fetching a ShuffleTrackInteractor through the binding
 * requested in attach and handing it to the module's provideShuffleTrack. resolve reads the field
 * that attach sets, so linking must precede any get.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.ShuffleTrack;
import com.wellelin.beater.core.interactors.player.impl.ShuffleTrackInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#provideShuffleTrack(ShuffleTrackInteractor)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvideShuffleTrackProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvideShuffleTrackProvidesAdapter(PlayerInteractorsModule module) {
    // Unscoped binding, registered under the ShuffleTrack interface key.
    super("com.wellelin.beater.core.interactors.player.ShuffleTrack", false, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "provideShuffleTrack");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The adapter's own class loader loads the implementation class named by this key.
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.ShuffleTrackInteractor", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public ShuffleTrack resolve() {
    return module.provideShuffleTrack((ShuffleTrackInteractor) interactor.get());
  }
}
