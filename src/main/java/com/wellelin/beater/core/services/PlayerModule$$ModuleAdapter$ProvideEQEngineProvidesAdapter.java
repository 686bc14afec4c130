/*
 * Supplies the EQEngine to the Dagger 1 graph. attach asks the linker for the IDualPlayer binding,
 * and get hands that player to PlayerModule.provideEQEngine, so get relies on attach having run
 * first.
 */
package com.wellelin.beater.core.services;

import com.wellelin.beater.core.effects.EQEngine;
import com.wellelin.beater.core.services.utils.IDualPlayer;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlayerModule$$ModuleAdapter$ProvideEQEngineProvidesAdapter extends ProvidesBinding<EQEngine> implements Provider<EQEngine> {
  private final PlayerModule module;
  private Binding<IDualPlayer> playerBinding;

  public PlayerModule$$ModuleAdapter$ProvideEQEngineProvidesAdapter(PlayerModule module) {
    // Singleton flag: provideEQEngine runs once per graph, so through this binding the engine
    // registers with SoundFxEngineManager only once.
    super("com.wellelin.beater.core.effects.EQEngine", true, "com.wellelin.beater.core.services.PlayerModule", "provideEQEngine");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    playerBinding = (Binding<IDualPlayer>) linker.requestBinding("com.wellelin.beater.core.services.utils.IDualPlayer", PlayerModule.class, getClass().getClassLoader());
  }

  @Override public EQEngine get() {
    return module.provideEQEngine(playerBinding.get());
  }
}
