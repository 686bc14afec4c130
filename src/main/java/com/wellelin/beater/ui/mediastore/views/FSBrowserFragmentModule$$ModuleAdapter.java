/*
 * Describes FSBrowserFragmentModule to the Dagger object graph. The constructor passes the module
 * class, the member-injection entry points and empty static-injection and include lists.
 * getBindings registers one provides binding per provider method, all sharing the module instance
 * the caller passes in. Each registration key matches the key its adapter passes to its own
 * superclass, so qualified and unqualified requests reach the right adapter.
 */
package com.wellelin.beater.ui.mediastore.views;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Registers the bindings supplied by {@link FSBrowserFragmentModule}.
 */
public final class FSBrowserFragmentModule$$ModuleAdapter extends ModuleAdapter<FSBrowserFragmentModule> {
  /**
   * Entries prefixed with members/ name types whose fields can be injected through a graph built
   * with this module.
   */
  private static final String[] injectableTypes = {
      "members/com.wellelin.beater.ui.mediastore.presenters.impl.FSBrowserPresenterImpl",
      "members/com.wellelin.beater.ui.mediastore.views.fragments.FSBrowserFragment",
  };
  private static final Class<?>[] staticInjections = {
  };
  private static final Class<?>[] includes = {
  };

  public FSBrowserFragmentModule$$ModuleAdapter() {
    // The three false flags leave overrides, completeness and library mode off. Because the module
    // is not complete, bindings such as IExecutor may come from other modules in the graph.
    super(FSBrowserFragmentModule.class, injectableTypes, staticInjections, false, includes, false, false);
  }

  @Override public void getBindings(BindingsGroup map, FSBrowserFragmentModule module) {
    map.contributeProvidesBinding("@com.wellelin.beater.utils.injection.InjectActivityContext()/android.content.Context", new FSBrowserFragmentModule$$ModuleAdapter$ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("@com.wellelin.beater.utils.injection.BoundedFragment()/android.support.v4.app.Fragment", new FSBrowserFragmentModule$$ModuleAdapter$ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.mediastore.ListDirectory", new FSBrowserFragmentModule$$ModuleAdapter$ProvideListDirectoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.core.interactors.player.PreparePlayingQueue", new FSBrowserFragmentModule$$ModuleAdapter$ProvidePlayTracksProvidesAdapter(module));
    map.contributeProvidesBinding("@com.wellelin.beater.utils.injection.AndroidMainScheduler()/rx.Scheduler", new FSBrowserFragmentModule$$ModuleAdapter$ProvideMainSchedulerProvidesAdapter(module));
    map.contributeProvidesBinding("@com.wellelin.beater.utils.injection.BackgroundScheduer()/rx.Scheduler", new FSBrowserFragmentModule$$ModuleAdapter$ProvideBackgroundSchedulerProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.ui.mediastore.presenters.FSBrowserPresenter", new FSBrowserFragmentModule$$ModuleAdapter$ProvideFSBrowserPresenterProvidesAdapter(module));
  }
}
