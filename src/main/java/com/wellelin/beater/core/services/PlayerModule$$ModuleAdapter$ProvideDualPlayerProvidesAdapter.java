/*
 * Supplies the IDualPlayer to the Dagger 1 graph by calling PlayerModule.provideDualPlayer; it
 * depends on no other binding, so it needs no attach step.
 */
package com.wellelin.beater.core.services;

import com.wellelin.beater.core.services.utils.IDualPlayer;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlayerModule$$ModuleAdapter$ProvideDualPlayerProvidesAdapter extends ProvidesBinding<IDualPlayer> implements Provider<IDualPlayer> {
  private final PlayerModule module;

  public PlayerModule$$ModuleAdapter$ProvideDualPlayerProvidesAdapter(PlayerModule module) {
    // True marks a singleton, so every consumer shares one player.
    super("com.wellelin.beater.core.services.utils.IDualPlayer", true, "com.wellelin.beater.core.services.PlayerModule", "provideDualPlayer");
    this.module = module;
    setLibrary(true);
  }

  @Override public IDualPlayer get() {
    return module.provideDualPlayer();
  }
}
