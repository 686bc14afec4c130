/*
 * Tells Dagger 1 how to instantiate EqualizerModule and which bindings it contributes: a single
 * provides binding under the IEqualizerPresenter key.
 */
package com.wellelin.beater.ui.equalizer.injection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@link EqualizerModule}.
 */
public final class EqualizerModule$$ModuleAdapter extends ModuleAdapter<EqualizerModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public EqualizerModule$$ModuleAdapter() {
    // The flags mark the module as not overriding, incomplete, since its dependencies come from
    // other modules, and a library; it lists no injects or includes.
    super(EqualizerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public EqualizerModule newModule() {
    return new EqualizerModule();
  }

  @Override
  public void getBindings(BindingsGroup map, EqualizerModule module) {
    map.contributeProvidesBinding("com.wellelin.beater.ui.equalizer.presenters.IEqualizerPresenter", new EqualizerModule$$ModuleAdapter$ProvideEqualizerPresenterProvidesAdapter(module));
  }
}
