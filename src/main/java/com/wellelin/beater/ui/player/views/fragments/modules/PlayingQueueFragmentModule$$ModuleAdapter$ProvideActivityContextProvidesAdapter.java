/*
 * Exposes the module's activity as a Context under the InjectActivityContext-qualified key, so
 * requests for that key reach provideActivityContext through get().
 */
package com.wellelin.beater.ui.player.views.fragments.modules;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public  final class PlayingQueueFragmentModule$$ModuleAdapter$ProvideActivityContextProvidesAdapter extends ProvidesBinding<Context>implements Provider<Context> {
  private final PlayingQueueFragmentModule module;
@Override public Context get() {
    return getActivityContext();
  }

  public PlayingQueueFragmentModule$$ModuleAdapter$ProvideActivityContextProvidesAdapter(PlayingQueueFragmentModule module) {
    // The key joins the qualifier and the type, and must equal the key the module adapter
    // registers; true marks the binding as singleton, so the graph keeps the first Context
    // returned.
    super("@com.wellelin.beater.utils.injection.InjectActivityContext()/android.content.Context", true, "com.wellelin.beater.ui.player.views.fragments.modules.PlayingQueueFragmentModule", "provideActivityContext");
    this.module = module;
    setLibrary(true);
  }

  /**
   * Has no dependencies, so there is no attach step and the Activity held by the module comes back
   * directly.
   */
  public Context getActivityContext() {
    return module.provideActivityContext();
  }
}
