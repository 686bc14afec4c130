/*
 * Supplies an IPictureCache from DaoModule.providePictureCache, keyed by the cache interface's own
 * package even though the adapter lives in the dao package. Linking happens in attach, which
 * fetches the application Context, and every later get forwards it to the module method.
 */
package com.wellelin.beater.core.dao;

import android.content.Context;

import com.wellelin.beater.core.cache.IPictureCache;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding that provides {@code IPictureCache}
 * through {@code DaoModule}.
 */
public final class DaoModule$$ModuleAdapter$ProvidePictureCacheProvidesAdapter extends ProvidesBinding implements Provider {
  private final DaoModule module;
  private Binding<Context> contextBinding;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideInstance();
  }

  public DaoModule$$ModuleAdapter$ProvidePictureCacheProvidesAdapter(DaoModule module) {
    super("com.wellelin.beater.core.cache.IPictureCache", true, "com.wellelin.beater.core.dao.DaoModule", "providePictureCache");
    this.module = module;
    setLibrary(true);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key string combines the qualifier annotation and the type, so a Context bound without
    // that qualifier would not satisfy it.
    contextBinding = (Binding<Context>) linker.requestBinding("@com.wellelin.beater.utils.injection.InjectApplicationContext()/android.content.Context", DaoModule.class, getClass().getClassLoader());
  }

  public IPictureCache provideInstance() {
    return module.providePictureCache(contextBinding.get());
  }
}
