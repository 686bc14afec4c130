/*
 * Binds the IPlaybackPresenter interface to the concrete PlaybackPresenter for
 * PlaybackFragmentModule. attach resolves the binding for PlaybackPresenter through the linker.
 * get takes an instance from that binding and hands it to providePresenter, which returns it as
 * the interface. get depends on attach having run first, because the presenter binding is null
 * before that.
 */
package com.wellelin.beater.ui.player.views.fragments.modules;

import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;
import com.wellelin.beater.ui.player.presenters.impl.PlaybackPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PlaybackFragmentModule$$ModuleAdapter$ProvidePresenterProvidesAdapter extends ProvidesBinding<IPlaybackPresenter>  implements Provider<IPlaybackPresenter> {
  private final PlaybackFragmentModule module;
  private Binding<PlaybackPresenter> presenter;

  public PlaybackFragmentModule$$ModuleAdapter$ProvidePresenterProvidesAdapter(PlaybackFragmentModule module) {
    // The true flag makes the graph keep the first presenter this returns and reuse it for later
    // requests.
    super("com.wellelin.beater.ui.player.presenters.IPlaybackPresenter", true, "com.wellelin.beater.ui.player.views.fragments.modules.PlaybackFragmentModule", "providePresenter");
    this.module = module;
    setLibrary(false);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<PlaybackPresenter>)linker.requestBinding("com.wellelin.beater.ui.player.presenters.impl.PlaybackPresenter", PlaybackFragmentModule.class, getClass().getClassLoader());
  }

  @Override
  public IPlaybackPresenter get() {
    return module.providePresenter(presenter.get());
  }
}
