/*
 * Supplies the Scheduler qualified as BackgroundScheduer. It resolves the IExecutor binding while
 * the graph links, then hands that executor to the module's provideBackgroundScheduler on each get
 * call.
 */
package com.wellelin.beater.ui.mediastore.views;

import com.wellelin.beater.core.executor.IExecutor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * A {@code Binding<Scheduler>} which implements
 * {@link Provider#get()} from the module's {@code provideBackgroundScheduler} method.
 */
public final class FSBrowserFragmentModule$$ModuleAdapter$ProvideBackgroundSchedulerProvidesAdapter extends ProvidesBinding<Scheduler>
    implements Provider<Scheduler> {
  private final FSBrowserFragmentModule module;
  private Binding<IExecutor> executorBinding;

  public FSBrowserFragmentModule$$ModuleAdapter$ProvideBackgroundSchedulerProvidesAdapter(FSBrowserFragmentModule module) {
    // The key pairs the qualifier with rx.Scheduler, which is what keeps this binding apart from
    // the main-thread Scheduler; true marks the binding as a singleton.
    super("@com.wellelin.beater.utils.injection.BackgroundScheduer()/rx.Scheduler", true, "com.wellelin.beater.ui.mediastore.views.FSBrowserFragmentModule", "provideBackgroundScheduler");
    this.module = module;
    setLibrary(false);
  }

  @Override public void attach(Linker linker) {
    // Must run before get, because executorBinding stays null until the linker fills it here.
    executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", FSBrowserFragmentModule.class, getClass().getClassLoader());
  }

  public Scheduler getBackgroundScheduler() {
    return module.provideBackgroundScheduler(executorBinding.get());
  }

  @Override public Scheduler get() {
    return getBackgroundScheduler();
  }
}
