/*
 * Adapts DaoModule.provideAlbumDao to the injection graph under the IAlbumDao key. The linker
 * first calls attach to resolve the application-context dependency. After that, each get call
 * passes that Context to the module method, and the true singleton flag in the constructor asks
 * the graph to keep one instance.
 */
package com.wellelin.beater.core.dao;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding that provides {@code IAlbumDao}
 * through {@code DaoModule}.
 */
public final class DaoModule$$ModuleAdapter$ProvideAlbumDaoProvidesAdapter
    extends ProvidesBinding
    implements Provider {
  private final DaoModule module;
  private Binding<Context> contextBinding;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideInstance();
  }

  public DaoModule$$ModuleAdapter$ProvideAlbumDaoProvidesAdapter(DaoModule module) {
    super("com.wellelin.beater.core.dao.IAlbumDao", true, "com.wellelin.beater.core.dao.DaoModule", "provideAlbumDao");
    this.module = module;
    setLibrary(true);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Sets the only dependency, so calling get before attach would dereference a null binding.
    contextBinding = (Binding<Context>) linker.requestBinding("@com.wellelin.beater.utils.injection.InjectApplicationContext()/android.content.Context", DaoModule.class, getClass().getClassLoader());
  }

  public IAlbumDao provideInstance() {
    return module.provideAlbumDao(contextBinding.get());
  }
}
