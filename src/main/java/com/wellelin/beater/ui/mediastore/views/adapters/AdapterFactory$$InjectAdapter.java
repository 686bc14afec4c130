/*
 * Dagger binding that provides AdapterFactory through its injectable constructor. attach resolves
 * the Context qualified with InjectActivityContext and the GetAlbumPicture binding. Each get call
 * then builds a new AdapterFactory from the current values of those bindings. attach must run
 * before get, or both bindings are null.
 */
package com.wellelin.beater.ui.mediastore.views.adapters;

import android.content.Context;

import com.wellelin.beater.core.interactors.pictures.GetAlbumPicture;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class AdapterFactory$$InjectAdapter extends Binding<AdapterFactory> implements Provider<AdapterFactory> {
  private Binding<Context> contextBinding;
  private Binding<GetAlbumPicture> albumPictureBinding;

  public AdapterFactory$$InjectAdapter() {
    super("com.wellelin.beater.ui.mediastore.views.adapters.AdapterFactory", "members/com.wellelin.beater.ui.mediastore.views.adapters.AdapterFactory", false, AdapterFactory.class);
  }

  @Override public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("@com.wellelin.beater.utils.injection.InjectActivityContext()/android.content.Context", AdapterFactory.class, getClass().getClassLoader());
    albumPictureBinding = (Binding<GetAlbumPicture>) linker.requestBinding("com.wellelin.beater.core.interactors.pictures.GetAlbumPicture", AdapterFactory.class, getClass().getClassLoader());
  }

  @Override public AdapterFactory get() {
    return new AdapterFactory(contextBinding.get(), albumPictureBinding.get());
  }
}
