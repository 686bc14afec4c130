/*
 * Creates and fills CoverFragment instances for a Dagger object graph. attach must run first: it
 * looks up the bindings for the three injected types by their fully qualified names. get and
 * injectMembers then read from those bindings, so either call made before attach throws
 * NullPointerException. injectMembers writes straight to the fragment's fields, so those fields
 * must stay visible within this package.
 */
package com.wellelin.beater.ui.player.views.fragments;

import com.wellelin.beater.ui.player.presenters.ICoverviewPresenter;
import com.wellelin.beater.ui.player.views.cover.adapter.CoverViewAdapter;
import com.wellelin.beater.utils.IPlayingQueue;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class CoverFragment$$InjectAdapter extends Binding<CoverFragment> implements MembersInjector<CoverFragment>, Provider<CoverFragment> {
  private Binding<CoverViewAdapter> coverViewAdapterBinding;
  private Binding<IPlayingQueue> playingQueueBinding;
  private Binding<ICoverviewPresenter> presenterBinding;

  public CoverFragment$$InjectAdapter() {
    // The third argument is false, so the binding is not marked singleton; get below builds a new
    // CoverFragment on every call.
    super("com.wellelin.beater.ui.player.views.fragments.CoverFragment", "members/com.wellelin.beater.ui.player.views.fragments.CoverFragment", false, CoverFragment.class);
  }

  /**
   * Links the bindings of the fields injected into {@link CoverFragment}.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Each key is a type's full name, and CoverFragment is named as the requester; moving or
    // renaming one of these types means changing the matching string.
    coverViewAdapterBinding = (Binding<CoverViewAdapter>) linker.requestBinding("com.wellelin.beater.ui.player.views.cover.adapter.CoverViewAdapter", CoverFragment.class, getClass().getClassLoader());
    playingQueueBinding = (Binding<IPlayingQueue>) linker.requestBinding("com.wellelin.beater.utils.IPlayingQueue", CoverFragment.class, getClass().getClassLoader());
    presenterBinding = (Binding<ICoverviewPresenter>) linker.requestBinding("com.wellelin.beater.ui.player.presenters.ICoverviewPresenter", CoverFragment.class, getClass().getClassLoader());
  }

  /**
   * Returns a new, fully injected {@link CoverFragment}.
   */
  @Override public CoverFragment get() {
    CoverFragment result = new CoverFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(CoverFragment object) {
    // The order of these assignments has no effect on one another, because each field gets its own
    // binding.
    object.coverViewAdapter = coverViewAdapterBinding.get();
    object.playingQueue = playingQueueBinding.get();
    object.presenter = presenterBinding.get();
  }
}
