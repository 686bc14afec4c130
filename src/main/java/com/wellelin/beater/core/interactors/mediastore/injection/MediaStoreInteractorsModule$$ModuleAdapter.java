/*
 * Registers MediaStoreInteractorsModule with the Dagger 1 object graph. It creates the module
 * instance and contributes one provider binding per @Provides method, each keyed by the provided
 * interface's fully qualified name.
 */
package com.wellelin.beater.core.interactors.mediastore.injection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of the provider methods of MediaStoreInteractorsModule.
 */
public final class MediaStoreInteractorsModule$$ModuleAdapter extends ModuleAdapter<MediaStoreInteractorsModule> {
  /**
   * All three are empty: the module declares no inject targets, no static injections and no
   * included modules.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public MediaStoreInteractorsModule$$ModuleAdapter() {
    // The flags are overrides = false, complete = false and library = true, matching the @Module
    // annotation.
    super(MediaStoreInteractorsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  public MediaStoreInteractorsModule newModule() {
    return new MediaStoreInteractorsModule();
  }

  @Override
  @SuppressWarnings("unchecked")
  public void getBindings(BindingsGroup map, MediaStoreInteractorsModule module) {
    // Both adapters receive the same module instance, so both provider methods run on it; these
    // keys must equal the keys each adapter passes to super.
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.mediastore.GetIllustration", new com.wellelin.beater.core.interactors.mediastore.injection.MediaStoreInteractorsModule$$ModuleAdapter$ProvideGetIllustrationProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.mediastore.ListDirectory", new com.wellelin.beater.core.interactors.mediastore.injection.MediaStoreInteractorsModule$$ModuleAdapter$ProvideListDirectoryProvidesAdapter(module));
  }
}
