/*
 * Binds IPlayingQueuePresenter by resolving the concrete PlayingQueuePresenter from the graph and
 * passing it through the module's providePresenter. Calls must run in order: attach links the
 * dependency first, and get() then builds the value.
 */
package com.wellelin.beater.ui.player.views.fragments.modules;

import com.wellelin.beater.ui.player.presenters.IPlayingQueuePresenter;
import com.wellelin.beater.ui.player.presenters.impl.PlayingQueuePresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public  final class PlayingQueueFragmentModule$$ModuleAdapter$ProvidePresenterProvidesAdapter extends ProvidesBinding<IPlayingQueuePresenter>implements Provider<IPlayingQueuePresenter> {
  private final PlayingQueueFragmentModule module;
  /**
   * Stays null until attach runs, so get() before linking would fail with a NullPointerException.
   */
  private Binding<PlayingQueuePresenter> presenterBinding;
@Override public IPlayingQueuePresenter get() {
    return getPresenter();
  }

  public PlayingQueueFragmentModule$$ModuleAdapter$ProvidePresenterProvidesAdapter(PlayingQueueFragmentModule module) {
    super("com.wellelin.beater.ui.player.presenters.IPlayingQueuePresenter", true, "com.wellelin.beater.ui.player.views.fragments.modules.PlayingQueueFragmentModule", "providePresenter");
    this.module = module;
    setLibrary(true);
  }

  /**
   * The linker calls this while linking. It looks up the concrete presenter by its unqualified
   * class-name key, from the module's class loader.
   */
  @Override public void attach(Linker linker) {
    presenterBinding = (Binding<PlayingQueuePresenter>)linker.requestBinding("com.wellelin.beater.ui.player.presenters.impl.PlayingQueuePresenter", PlayingQueueFragmentModule.class, getClass().getClassLoader());
  }

  public IPlayingQueuePresenter getPresenter() {
    // presenterBinding.get() builds or fetches the concrete presenter, and the module returns it
    // unchanged as the interface.
    return module.providePresenter(presenterBinding.get());
  }

}
