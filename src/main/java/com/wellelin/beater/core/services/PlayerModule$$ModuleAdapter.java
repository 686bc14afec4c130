/*
 * Lists PlayerModule's bindings for the Dagger 1 graph. getBindings registers one adapter per
 * provided type under its type-name key, and all of them share the same module instance; newModule
 * builds that instance when the graph needs one.
 */
package com.wellelin.beater.core.services;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and plugger of bindings.
 */
public final class PlayerModule$$ModuleAdapter extends ModuleAdapter<PlayerModule> {
  /**
   * No entry points, static injections or included modules are declared for this module.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public PlayerModule$$ModuleAdapter() {
    // The flags after the arrays are overrides = false, complete = false and library = true,
    // mirroring the @Module annotation on PlayerModule.
    super(PlayerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, PlayerModule module) {
    map.contributeProvidesBinding("com.wellelin.beater.core.services.utils.IDualPlayer", new PlayerModule$$ModuleAdapter$ProvideDualPlayerProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.services.utils.ITrackScheduler", new PlayerModule$$ModuleAdapter$ProvideTrackSchedulerProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.utils.IHandler", new PlayerModule$$ModuleAdapter$ProvideHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.effects.EQEngine", new PlayerModule$$ModuleAdapter$ProvideEQEngineProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.effects.BassEngine", new PlayerModule$$ModuleAdapter$ProvideBassEngineProvidesAdapter(module));
  }

  @Override
  public PlayerModule newModule() {
    // Relies on the no-argument constructor, so PlayerModule must keep one.
    return new PlayerModule();
  }
}
