/*
 * Lets Dagger's object graph create and fill PlayingQueueFragment instances. attach looks up the
 * IPlayingQueuePresenter binding through the linker. injectMembers then copies one presenter from
 * that binding into the fragment's field, and get builds a new fragment and injects it the same
 * way. attach must run before either of the other two, because the presenter binding stays null
 * until then.
 */
package com.wellelin.beater.ui.player.views.fragments;

import com.wellelin.beater.ui.player.presenters.IPlayingQueuePresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class PlayingQueueFragment$$InjectAdapter extends Binding<PlayingQueueFragment> implements MembersInjector<PlayingQueueFragment>, Provider<PlayingQueueFragment> {
  private Binding<IPlayingQueuePresenter> presenter;

  @Override
  public void injectMembers(PlayingQueueFragment object) {
    object.presenter = presenter.get();
  }

  @Override
  public PlayingQueueFragment get() {
    PlayingQueueFragment result = new PlayingQueueFragment();
    injectMembers(result);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<IPlayingQueuePresenter>)linker.requestBinding("com.wellelin.beater.ui.player.presenters.IPlayingQueuePresenter", PlayingQueueFragment.class, getClass().getClassLoader());
  }

  public PlayingQueueFragment$$InjectAdapter() {
    // The second key, prefixed with "members/", is the one that a module's INJECTS list names. The
    // false flag marks this binding as not a singleton.
    super("com.wellelin.beater.ui.player.views.fragments.PlayingQueueFragment", "members/com.wellelin.beater.ui.player.views.fragments.PlayingQueueFragment", false, PlayingQueueFragment.class);
  }
}
