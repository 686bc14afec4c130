/*
 * Supplies the Activity bound under the InjectActivity qualifier by returning the activity held in
 * a CoverFragmentModule. It depends on no other binding, so it has no attach step. The true flag
 * makes this binding a singleton.
 */
package com.wellelin.beater.ui.player.views.fragments.modules;

import android.app.Activity;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CoverFragmentModule$$ModuleAdapter$ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>  implements Provider<Activity> {
  private final CoverFragmentModule module;

  public CoverFragmentModule$$ModuleAdapter$ProvideActivityProvidesAdapter(CoverFragmentModule module) {
    super("@com.wellelin.beater.utils.injection.InjectActivity()/android.app.Activity", true, "com.wellelin.beater.ui.player.views.fragments.modules.CoverFragmentModule", "provideActivity");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public Activity get() {
    return module.provideActivity();
  }
}
