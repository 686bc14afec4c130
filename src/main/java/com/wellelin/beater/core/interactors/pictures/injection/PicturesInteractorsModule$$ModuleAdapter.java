/*
 * Tells the injection framework how to instantiate PicturesInteractorsModule and which bindings it
 * contributes; it declares no injection entry points, static injections or included modules.
 */
package com.wellelin.beater.core.interactors.pictures.injection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class PicturesInteractorsModule$$ModuleAdapter extends ModuleAdapter<PicturesInteractorsModule> {
  private static final String[] INJECTS = {
  };
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  private static final Class<?>[] INCLUDES = {
  };

  public PicturesInteractorsModule$$ModuleAdapter() {
    // The flags mean not overriding, incomplete and library, mirroring the @Module annotation.
    super(PicturesInteractorsModule.class, INJECTS, STATIC_INJECTIONS,
        false,
        INCLUDES,
        false,
        true);
  }

  @Override
  public PicturesInteractorsModule newModule() {
    return new PicturesInteractorsModule();
  }


  @Override public void getBindings(BindingsGroup bindings, PicturesInteractorsModule module) {
    // Registers the single GetAlbumPicture provider under the interface's name.
    bindings.contributeProvidesBinding("com.wellelin.beater.core.interactors.pictures.GetAlbumPicture", new PicturesInteractorsModule$$ModuleAdapter$ProvideGetAlbumPictureInteractorProvidesAdapter(module));
  }
}
