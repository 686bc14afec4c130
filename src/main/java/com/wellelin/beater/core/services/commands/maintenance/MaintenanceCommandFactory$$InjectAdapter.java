/*
 * Dagger binding that builds MaintenanceCommandFactory. attach first asks the Linker for a binding
 * for each of the three constructor dependencies. get then calls newInstance, which takes one
 * value from each binding and passes them to the constructor in order. attach must run before get,
 * because the binding fields stay null until then.
 */
package com.wellelin.beater.core.services.commands.maintenance;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.workers.maintenance.CacheCleaner;
import com.wellelin.beater.core.workers.maintenance.PlaylistMaintainer;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding for {@link MaintenanceCommandFactory}'s
 * constructor dependencies.
 */
public final class MaintenanceCommandFactory$$InjectAdapter extends Binding
        implements Provider {


  /**
   * Set only by attach and read only by newInstance.
   */
  private Binding executorBinding;
  private Binding cacheCleanerBinding;
  private Binding playlistMaintainerBinding;

    @Override
  public Object get() {
    // Each call goes through newInstance, so every get builds a new factory.
    return newInstance();
  }

  public MaintenanceCommandFactory$$InjectAdapter() {
    super("com.wellelin.beater.core.services.commands.maintenance.MaintenanceCommandFactory",
        "members/com.wellelin.beater.core.services.commands.maintenance.MaintenanceCommandFactory",
        false,
        MaintenanceCommandFactory.class);
  }

    /**
     * Requests from the {@link Linker} the bindings of each constructor dependency.
     */
  @Override
  public void attach(final Linker linker) {
      // The keys are fully qualified type names, MaintenanceCommandFactory is named as the
      // requester, and this class's loader resolves them.
      executorBinding = linker.requestBinding(
              "com.wellelin.beater.core.executor.IExecutor",
              MaintenanceCommandFactory.class, getClass().getClassLoader());
      cacheCleanerBinding = linker.requestBinding(
              "com.wellelin.beater.core.workers.maintenance.CacheCleaner",
              MaintenanceCommandFactory.class, getClass().getClassLoader());
      playlistMaintainerBinding = linker.requestBinding(
              "com.wellelin.beater.core.workers.maintenance.PlaylistMaintainer",
              MaintenanceCommandFactory.class, getClass().getClassLoader());
  }

    /**
     * Instantiates a new {@link com.wellelin.beater.core.services.commands.maintenance.MaintenanceCommandFactory} with dependencies
     * provided by the bindings.
     * @return a brand new instance of our dependency.
     */
    public MaintenanceCommandFactory newInstance() {
    // The casts rely on each binding returning the type its key names, and the argument order must
    // match the factory constructor: executor, cache cleaner, playlist maintainer.
    return new MaintenanceCommandFactory((IExecutor) executorBinding.get(), (CacheCleaner) cacheCleanerBinding.get(), (PlaylistMaintainer) playlistMaintainerBinding.get());
  }

}
