/*
 * Describes CoverFragmentModule to Dagger's object graph. Its single INJECTS entry is
 * CoverFragment's members key. getBindings registers four provides bindings: the qualified
 * Activity, the cover view, the presenter and the CoverViewAdapter, each wrapping the same module
 * instance.
 */
package com.wellelin.beater.ui.player.views.fragments.modules;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class CoverFragmentModule$$ModuleAdapter extends ModuleAdapter<CoverFragmentModule> {
  private static final String[] INJECTS = { "members/com.wellelin.beater.ui.player.views.fragments.CoverFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public CoverFragmentModule$$ModuleAdapter() {
    // The complete flag is false, which lets this module rely on bindings it does not provide
    // itself, such as the IPlayingQueue and IPictureCache that the adapter binding requests.
    super(CoverFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, CoverFragmentModule module) {
    map.contributeProvidesBinding("@com.wellelin.beater.utils.injection.InjectActivity()/android.app.Activity", new CoverFragmentModule$$ModuleAdapter$ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.ui.player.presenters.ICoverviewPresenter$View", new CoverFragmentModule$$ModuleAdapter$ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.ui.player.presenters.ICoverviewPresenter", new CoverFragmentModule$$ModuleAdapter$ProvidePresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.wellelin.beater.ui.player.views.cover.adapter.CoverViewAdapter", new CoverFragmentModule$$ModuleAdapter$ProvideCoverViewAdapterProvidesAdapter(module));
  }
}
