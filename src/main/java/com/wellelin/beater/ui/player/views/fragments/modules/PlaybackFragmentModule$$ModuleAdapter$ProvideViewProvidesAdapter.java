/*
 * Supplies the IPlaybackPresenter.View stored in a PlaybackFragmentModule by calling the module's
 * provideView.
 */
package com.wellelin.beater.ui.player.views.fragments.modules;

import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlaybackFragmentModule$$ModuleAdapter$ProvideViewProvidesAdapter extends ProvidesBinding<IPlaybackPresenter.View>  implements Provider<IPlaybackPresenter.View> {
  private final PlaybackFragmentModule module;

  public PlaybackFragmentModule$$ModuleAdapter$ProvideViewProvidesAdapter(PlaybackFragmentModule module) {
    // The key writes the nested type with '$', matching the key the module adapter registers. With
    // no dependencies, this binding has no attach step.
    super("com.wellelin.beater.ui.player.presenters.IPlaybackPresenter$View", true, "com.wellelin.beater.ui.player.views.fragments.modules.PlaybackFragmentModule", "provideView");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public IPlaybackPresenter.View get() {
    return module.provideView();
  }
}
