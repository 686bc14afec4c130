/*
 * Provides the Scheduler qualified as AndroidMainScheduler by calling the module's
 * provideMainScheduler, which returns the main-thread scheduler.
 */
package com.wellelin.beater.ui.mediastore.views;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * A {@code Binding<Scheduler>} which implements
 * {@link Provider#get()} from the module's {@code provideMainScheduler} method.
 */
public final class FSBrowserFragmentModule$$ModuleAdapter$ProvideMainSchedulerProvidesAdapter extends ProvidesBinding<Scheduler>
    implements Provider<Scheduler> {
  private final FSBrowserFragmentModule module;

  public FSBrowserFragmentModule$$ModuleAdapter$ProvideMainSchedulerProvidesAdapter(FSBrowserFragmentModule module) {
    // This key and the BackgroundScheduer key share the rx.Scheduler type; only the qualifier
    // prefix keeps the two Scheduler bindings apart. Having no dependencies, the binding needs no
    // attach.
    super("@com.wellelin.beater.utils.injection.AndroidMainScheduler()/rx.Scheduler", true, "com.wellelin.beater.ui.mediastore.views.FSBrowserFragmentModule", "provideMainScheduler");
    this.module = module;
    setLibrary(false);
  }

  public Scheduler getMainScheduler() {
    return module.provideMainScheduler();
  }

  @Override public Scheduler get() {
    return getMainScheduler();
  }
}
