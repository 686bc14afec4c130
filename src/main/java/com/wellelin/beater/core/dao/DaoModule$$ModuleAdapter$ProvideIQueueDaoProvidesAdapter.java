/*
 * Binds IQueueDao to DaoModule.provideIQueueDao, a protected method that this adapter can call
 * because it shares the module's package. attach resolves the qualified application Context, and
 * provideInstance then passes it to the module.
 */
package com.wellelin.beater.core.dao;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding that provides {@code IQueueDao}
 * through {@code DaoModule}.
 */
public final class DaoModule$$ModuleAdapter$ProvideIQueueDaoProvidesAdapter extends ProvidesBinding implements Provider {
  private final DaoModule module;
  private Binding<Context> contextBinding;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideInstance();
  }

  public DaoModule$$ModuleAdapter$ProvideIQueueDaoProvidesAdapter(DaoModule module) {
    // Key, singleton flag, owning module and method name; the key must match the string the
    // playing-queue binding requests, or that dependency cannot link.
    super("com.wellelin.beater.core.dao.IQueueDao", true, "com.wellelin.beater.core.dao.DaoModule", "provideIQueueDao");
    this.module = module;
    setLibrary(true);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("@com.wellelin.beater.utils.injection.InjectApplicationContext()/android.content.Context", DaoModule.class, getClass().getClassLoader());
  }

  public IQueueDao provideInstance() {
    return module.provideIQueueDao(contextBinding.get());
  }
}
