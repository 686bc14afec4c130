/*
 * Supplies an IHandler to the Dagger 1 graph by calling PlayerModule.provideHandler, which needs
 * no other binding.
 */
package com.wellelin.beater.core.services;

import com.wellelin.beater.utils.IHandler;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlayerModule$$ModuleAdapter$ProvideHandlerProvidesAdapter extends ProvidesBinding<IHandler> implements Provider<IHandler> {
  private final PlayerModule module;

  public PlayerModule$$ModuleAdapter$ProvideHandlerProvidesAdapter(PlayerModule module) {
    // False means no singleton: each get builds a new handler for the calling thread's looper.
    super("com.wellelin.beater.utils.IHandler", false, "com.wellelin.beater.core.services.PlayerModule", "provideHandler");
    this.module = module;
    setLibrary(true);
  }

  @Override public IHandler get() {
    return module.provideHandler();
  }
}
