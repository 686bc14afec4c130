/*
 * Supplies GetAlbumPicture to the object graph through
 * MediaStoreModule.provideGetAlbumPictureInteractor. attach resolves the GetAlbumPictureInteractor
 * binding once, and each get passes that binding's instance through the module method.
 */
package com.wellelin.beater.ui.mediastore;

import com.wellelin.beater.core.interactors.pictures.GetAlbumPicture;
import com.wellelin.beater.core.interactors.pictures.impl.GetAlbumPictureInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for {@link GetAlbumPicture}.
 *
 * @see com.wellelin.beater.ui.mediastore.MediaStoreModule#provideGetAlbumPictureInteractor
 */
public final class MediaStoreModule$$ModuleAdapter$ProvideGetAlbumPictureInteractorProvidesAdapter extends ProvidesBinding<GetAlbumPicture> implements Provider<GetAlbumPicture> {
  private final MediaStoreModule module;
  /**
   * Null until attach runs, so calling get before linking ends in a NullPointerException.
   */
  private Binding<GetAlbumPictureInteractor> interactorBinding;

  public MediaStoreModule$$ModuleAdapter$ProvideGetAlbumPictureInteractorProvidesAdapter(MediaStoreModule module) {
    // The true flag registers a singleton binding, so the graph keeps and reuses the first value
    // get returns.
    super("com.wellelin.beater.core.interactors.pictures.GetAlbumPicture", true, "com.wellelin.beater.ui.mediastore.MediaStoreModule", "provideGetAlbumPictureInteractor");
    this.module = module;
    // Library mode stops the graph from reporting this binding as unused when nothing injects
    // GetAlbumPicture.
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    interactorBinding = (Binding<GetAlbumPictureInteractor>) linker.requestBinding("com.wellelin.beater.core.interactors.pictures.impl.GetAlbumPictureInteractor", MediaStoreModule.class, getClass().getClassLoader());
  }

  @Override public GetAlbumPicture get() {
    // The module method returns its argument unchanged, so the result is the very instance the
    // interactor binding produced.
    return module.provideGetAlbumPictureInteractor(interactorBinding.get());
  }
}
