/*
 * Makes the view passed into the module injectable as IPlayingQueuePresenter.View, which lets the
 * presenter receive the fragment's view from the graph.
 */
package com.wellelin.beater.ui.player.views.fragments.modules;

import com.wellelin.beater.ui.player.presenters.IPlayingQueuePresenter;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public  final class PlayingQueueFragmentModule$$ModuleAdapter$ProvideViewProvidesAdapter extends ProvidesBinding<IPlayingQueuePresenter.View>implements Provider<IPlayingQueuePresenter.View> {
  private final PlayingQueueFragmentModule module;
@Override public IPlayingQueuePresenter.View get() {
    return getView();
  }

  public PlayingQueueFragmentModule$$ModuleAdapter$ProvideViewProvidesAdapter(PlayingQueueFragmentModule module) {
    // The nested View type is keyed by its binary name, with '$' and not '.', and the module
    // adapter uses the same spelling.
    super("com.wellelin.beater.ui.player.presenters.IPlayingQueuePresenter$View", true, "com.wellelin.beater.ui.player.views.fragments.modules.PlayingQueueFragmentModule", "provideView");
    this.module = module;
    setLibrary(true);
  }

  public IPlayingQueuePresenter.View getView() {
    return module.provideView();
  }
}
