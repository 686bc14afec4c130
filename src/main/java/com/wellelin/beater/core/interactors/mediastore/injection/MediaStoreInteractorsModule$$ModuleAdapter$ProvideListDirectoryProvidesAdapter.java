/*
 * Dagger 1 provider binding for ListDirectory that delegates to
 * MediaStoreInteractorsModule.provideListDirectory. attach looks up the binding for the concrete
 * ListDirectoryImpl, which its own inject adapter builds from its @Inject constructor. create
 * passes that instance to the module method, which hands it back typed as the interface.
 */
package com.wellelin.beater.core.interactors.mediastore.injection;

import com.wellelin.beater.core.interactors.mediastore.ListDirectory;
import com.wellelin.beater.core.interactors.mediastore.impl.ListDirectoryImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MediaStoreInteractorsModule$$ModuleAdapter$ProvideListDirectoryProvidesAdapter extends ProvidesBinding<ListDirectory> implements Provider<ListDirectory> {
  private final MediaStoreInteractorsModule module;
  private Binding<ListDirectoryImpl> listDirectoryImplBinding;

  @Override
  public ListDirectory get() {
    return create();
  }

  public MediaStoreInteractorsModule$$ModuleAdapter$ProvideListDirectoryProvidesAdapter(MediaStoreInteractorsModule module) {
    // The key is the interface name while the implementation is keyed under its class name, so the
    // two are separate bindings; true marks this one singleton.
    super("com.wellelin.beater.core.interactors.mediastore.ListDirectory", true, "com.wellelin.beater.core.interactors.mediastore.injection.MediaStoreInteractorsModule", "provideListDirectory");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    listDirectoryImplBinding = (Binding<ListDirectoryImpl>) linker.requestBinding("com.wellelin.beater.core.interactors.mediastore.impl.ListDirectoryImpl", MediaStoreInteractorsModule.class, getClass().getClassLoader());
  }

  public ListDirectory create() {
    // Depends on attach having set listDirectoryImplBinding first.
    return module.provideListDirectory(listDirectoryImplBinding.get());
  }
}
