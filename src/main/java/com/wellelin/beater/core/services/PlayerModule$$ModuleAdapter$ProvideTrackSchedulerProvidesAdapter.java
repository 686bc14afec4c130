/*
 * Supplies the ITrackScheduler to the Dagger 1 graph. attach resolves the playing queue,
 * shared-preference DAO and handler bindings through the linker, and get reads each one and passes
 * them to PlayerModule.provideTrackScheduler, so attach must run before get.
 */
package com.wellelin.beater.core.services;

import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.services.utils.ITrackScheduler;
import com.wellelin.beater.utils.IHandler;
import com.wellelin.beater.utils.IPlayingQueue;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlayerModule$$ModuleAdapter$ProvideTrackSchedulerProvidesAdapter extends ProvidesBinding<ITrackScheduler> implements Provider<ITrackScheduler> {
  private final PlayerModule module;
  private Binding<IPlayingQueue> queueBinding;
  private Binding<ISharedPrefDao> prefDaoBinding;
  private Binding<IHandler> handlerBinding;

  public PlayerModule$$ModuleAdapter$ProvideTrackSchedulerProvidesAdapter(PlayerModule module) {
    // Singleton flag: the scheduler is built once, so the unscoped handler binding is read only
    // then, on whichever thread first asks for the scheduler.
    super("com.wellelin.beater.core.services.utils.ITrackScheduler", true, "com.wellelin.beater.core.services.PlayerModule", "provideTrackScheduler");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    queueBinding = (Binding<IPlayingQueue>) linker.requestBinding("com.wellelin.beater.utils.IPlayingQueue", PlayerModule.class, getClass().getClassLoader());
    prefDaoBinding = (Binding<ISharedPrefDao>) linker.requestBinding("com.wellelin.beater.core.dao.ISharedPrefDao", PlayerModule.class, getClass().getClassLoader());
    handlerBinding = (Binding<IHandler>) linker.requestBinding("com.wellelin.beater.utils.IHandler", PlayerModule.class, getClass().getClassLoader());
  }

  @Override public ITrackScheduler get() {
    // Arguments follow the order of provideTrackScheduler's parameters: queue, preference DAO,
    // handler.
    return module.provideTrackScheduler(queueBinding.get(), prefDaoBinding.get(), handlerBinding.get());
  }
}
