/*
 * Describes EqualizerInteractorsModule to Dagger 1 and registers its three provider bindings. The
 * graph calls getBindings with one module instance, either supplied by the caller or made by
 * newModule, and each of the three adapters keeps that same instance.
 */
package com.wellelin.beater.core.interactors.equalizer.injection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class EqualizerInteractorsModule$$ModuleAdapter extends ModuleAdapter<EqualizerInteractorsModule> {
  /**
   * These arrays are empty because the module declares no injects, static injections or includes.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public EqualizerInteractorsModule$$ModuleAdapter() {
    // overrides = false, complete = false, library = true
    super(EqualizerInteractorsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false,
        true);
  }

  @Override public EqualizerInteractorsModule newModule() {
    return new EqualizerInteractorsModule();
  }

  /**
   * Each binding is keyed by the interface's fully qualified name, which must equal the key its
   * adapter passes to its own constructor.
   */
  @Override public void getBindings(BindingsGroup map, EqualizerInteractorsModule module) {
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.equalizer.GetBandStrength", new EqualizerInteractorsModule$$ModuleAdapter$ProvideGetBandStrengthProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.equalizer.GetEqualizerStatus", new EqualizerInteractorsModule$$ModuleAdapter$ProvideGetEqualizerStatusProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.equalizer.SwitchEqualizerStatus", new EqualizerInteractorsModule$$ModuleAdapter$ProvideSwitchEqualizerStatusProvidesAdapter(module));
  }
}
