/*
 * Supplies the ICoverviewPresenter$View held by a CoverFragmentModule through the module's
 * provideView. It depends on no other binding, so it needs no attach step, and the true
 * constructor flag makes the graph keep one result as a singleton.
 */
package com.wellelin.beater.ui.player.views.fragments.modules;

import com.wellelin.beater.ui.player.presenters.ICoverviewPresenter$View;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CoverFragmentModule$$ModuleAdapter$ProvideViewProvidesAdapter extends ProvidesBinding<ICoverviewPresenter$View>  implements Provider<ICoverviewPresenter$View> {
  private final CoverFragmentModule module;

  public CoverFragmentModule$$ModuleAdapter$ProvideViewProvidesAdapter(CoverFragmentModule module) {
    super("com.wellelin.beater.ui.player.presenters.ICoverviewPresenter$View", true, "com.wellelin.beater.ui.player.views.fragments.modules.CoverFragmentModule", "provideView");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public ICoverviewPresenter$View get() {
    return module.provideView();
  }
}
