/*
 * Exposes DaoModule.provideArtistDao as an IArtistDao binding in the graph. Resolution runs in two
 * steps: attach looks up the Context bound with the InjectApplicationContext qualifier, then get
 * forwards to provideInstance, which hands that Context to the module. Calling get before the
 * linker has attached this binding fails on the still-null field.
 */
package com.wellelin.beater.core.dao;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding that provides {@code IArtistDao}
 * through {@code DaoModule}.
 */
public final class DaoModule$$ModuleAdapter$ProvideArtistDaoProvidesAdapter
    extends ProvidesBinding
    implements Provider {
  private final DaoModule module;
  private Binding<Context> contextBinding;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideInstance();
  }

  public DaoModule$$ModuleAdapter$ProvideArtistDaoProvidesAdapter(DaoModule module) {
    super("com.wellelin.beater.core.dao.IArtistDao", true, "com.wellelin.beater.core.dao.DaoModule", "provideArtistDao");
    this.module = module;
    setLibrary(true);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("@com.wellelin.beater.utils.injection.InjectApplicationContext()/android.content.Context", DaoModule.class, getClass().getClassLoader());
  }

  public IArtistDao provideInstance() {
    return module.provideArtistDao(contextBinding.get());
  }
}
