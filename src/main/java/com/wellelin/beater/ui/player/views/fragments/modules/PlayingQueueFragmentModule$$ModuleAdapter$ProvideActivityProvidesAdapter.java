/*
 * Serves Activity requests under the InjectActivity-qualified key by delegating get() to
 * provideActivity on the supplied module.
 */
package com.wellelin.beater.ui.player.views.fragments.modules;

import android.app.Activity;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public  final class PlayingQueueFragmentModule$$ModuleAdapter$ProvideActivityProvidesAdapter extends ProvidesBinding<Activity>implements Provider<Activity> {
  private final PlayingQueueFragmentModule module;
@Override public Activity get() {
    return getActivity();
  }

  public PlayingQueueFragmentModule$$ModuleAdapter$ProvideActivityProvidesAdapter(PlayingQueueFragmentModule module) {
    // The qualifier in the key separates this binding from an unqualified Activity.
    // setLibrary(true) stops graph validation from reporting it if nothing consumes it.
    super("@com.wellelin.beater.utils.injection.InjectActivity()/android.app.Activity", true, "com.wellelin.beater.ui.player.views.fragments.modules.PlayingQueueFragmentModule", "provideActivity");
    this.module = module;
    setLibrary(true);
  }

  public Activity getActivity() {
    return module.provideActivity();
  }
}
