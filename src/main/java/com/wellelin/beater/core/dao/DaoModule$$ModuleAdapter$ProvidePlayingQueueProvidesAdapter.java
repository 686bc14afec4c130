/*
 * Builds the IPlayingQueue binding from DaoModule.providePlayingQueue; unlike its siblings, it
 * depends on another binding from the same module rather than on Context. attach resolves the
 * IQueueDao key, so the queue DAO is created, or reused as a singleton, before the playing queue
 * wraps it.
 */
package com.wellelin.beater.core.dao;

import com.wellelin.beater.utils.IPlayingQueue;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding that provides {@code IPlayingQueue}
 * through {@code DaoModule}.
 */
public final class DaoModule$$ModuleAdapter$ProvidePlayingQueueProvidesAdapter
    extends ProvidesBinding
    implements Provider {
  private final DaoModule module;
  private Binding<IQueueDao> queueDaoBinding;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideInstance();
  }

  public DaoModule$$ModuleAdapter$ProvidePlayingQueueProvidesAdapter(DaoModule module) {
    super("com.wellelin.beater.utils.IPlayingQueue", true, "com.wellelin.beater.core.dao.DaoModule", "providePlayingQueue");
    this.module = module;
    setLibrary(true);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Unqualified key; it must equal the IQueueDao adapter's key exactly.
    queueDaoBinding = (Binding<IQueueDao>) linker.requestBinding("com.wellelin.beater.core.dao.IQueueDao", DaoModule.class, getClass().getClassLoader());
  }

  public IPlayingQueue provideInstance() {
    return module.providePlayingQueue(queueDaoBinding.get());
  }
}
