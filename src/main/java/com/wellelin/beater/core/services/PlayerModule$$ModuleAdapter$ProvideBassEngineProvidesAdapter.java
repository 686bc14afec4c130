/*
 * Supplies the BassEngine to the Dagger 1 graph. attach looks up the IDualPlayer binding through
 * the linker, and get passes that player to PlayerModule.provideBassEngine, so attach must run
 * before get.
 */
package com.wellelin.beater.core.services;

import com.wellelin.beater.core.effects.BassEngine;
import com.wellelin.beater.core.services.utils.IDualPlayer;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlayerModule$$ModuleAdapter$ProvideBassEngineProvidesAdapter extends ProvidesBinding<BassEngine> implements Provider<BassEngine> {
  private final PlayerModule module;
  private Binding<IDualPlayer> playerBinding;

  public PlayerModule$$ModuleAdapter$ProvideBassEngineProvidesAdapter(PlayerModule module) {
    // The true flag makes this binding a singleton, matching @Singleton on provideBassEngine, so
    // the engine is built once per graph.
    super("com.wellelin.beater.core.effects.BassEngine", true, "com.wellelin.beater.core.services.PlayerModule", "provideBassEngine");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    playerBinding = (Binding<IDualPlayer>) linker.requestBinding("com.wellelin.beater.core.services.utils.IDualPlayer", PlayerModule.class, getClass().getClassLoader());
  }

  @Override public BassEngine get() {
    return module.provideBassEngine(playerBinding.get());
  }
}
