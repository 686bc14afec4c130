/*
 * Supplies the PlayAlbumFromPosition binding as a singleton. attach obtains the
 * PlayAlbumFromPositionInteractor binding, and resolve passes its instance to the module's
 * providePlayAlbumFromPosition. The interactor field must be set by attach before the first
 * resolve.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.PlayAlbumFromPosition;
import com.wellelin.beater.core.interactors.player.impl.PlayAlbumFromPositionInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#providePlayAlbumFromPosition(PlayAlbumFromPositionInteractor)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvidePlayAlbumFromPositionProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvidePlayAlbumFromPositionProvidesAdapter(PlayerInteractorsModule module) {
    // true flags this binding as a singleton, matching the Singleton annotation on the module
    // method. The graph then reuses the first instance.
    super("com.wellelin.beater.core.interactors.player.PlayAlbumFromPosition", true, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "providePlayAlbumFromPosition");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.PlayAlbumFromPositionInteractor", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public PlayAlbumFromPosition resolve() {
    // For a singleton this runs only when no cached instance exists yet.
    return module.providePlayAlbumFromPosition((PlayAlbumFromPositionInteractor) interactor.get());
  }
}
