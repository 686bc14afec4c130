/*
 * Supplies the PlayPlaylistFromPosition binding as a singleton. attach links to the
 * PlayPlaylistFromPositionImpl binding, and resolve passes its instance through
 * providePlayPlaylistFromPosition. Note that the implementation type here is named
 * PlayPlaylistFromPositionImpl, not an Interactor class, and the key strings must use that exact
 * name.
 */
package com.wellelin.beater.core.interactors.player.injection;

import com.wellelin.beater.core.interactors.player.PlayPlaylistFromPosition;
import com.wellelin.beater.core.interactors.player.impl.PlayPlaylistFromPositionImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} for {@code com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule#providePlayPlaylistFromPosition(PlayPlaylistFromPositionImpl)}.
 */
public final class PlayerInteractorsModule$$ModuleAdapter$ProvidePlayPlaylistFromPositionProvidesAdapter extends ProvidesBinding
    implements Provider {
  private final PlayerInteractorsModule module;
  private Binding interactor;

  public PlayerInteractorsModule$$ModuleAdapter$ProvidePlayPlaylistFromPositionProvidesAdapter(PlayerInteractorsModule module) {
    // true marks the binding as a singleton, so the graph caches the first value resolve returns.
    super("com.wellelin.beater.core.interactors.player.PlayPlaylistFromPosition", true, "com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule", "providePlayPlaylistFromPosition");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    interactor = linker.requestBinding("com.wellelin.beater.core.interactors.player.impl.PlayPlaylistFromPositionImpl", PlayerInteractorsModule.class, getClass().getClassLoader());
  }

  @Override public Object get() {
    return resolve();
  }

  public PlayPlaylistFromPosition resolve() {
    // Runs only after attach has stored the binding. Otherwise the field is null.
    return module.providePlayPlaylistFromPosition((PlayPlaylistFromPositionImpl) interactor.get());
  }
}
