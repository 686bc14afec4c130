/*
 * Lets Dagger's Linker construct AddTracksToQueueImpl from an executor and a playing queue. attach
 * fetches both bindings by their type keys, and get reads a value from each and passes them to the
 * constructor. attach must come first, or get fails on a null binding.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.utils.IPlayingQueue;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class AddTracksToQueueImpl$$InjectAdapter extends Binding<AddTracksToQueueImpl> implements Provider<AddTracksToQueueImpl> {
  private Binding<IExecutor> executorBinding;
  private Binding<IPlayingQueue> playingQueueBinding;

  public AddTracksToQueueImpl$$InjectAdapter() {
    // NOT_SINGLETON means each get call yields a separate instance.
    super("com.wellelin.beater.core.interactors.playlists.impl.AddTracksToQueueImpl", "members/com.wellelin.beater.core.interactors.playlists.impl.AddTracksToQueueImpl", NOT_SINGLETON, AddTracksToQueueImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", AddTracksToQueueImpl.class, getClass().getClassLoader());
    // The second key is the playing queue type, which pairs with the second constructor argument.
    playingQueueBinding = (Binding<IPlayingQueue>) linker.requestBinding("com.wellelin.beater.utils.IPlayingQueue", AddTracksToQueueImpl.class, getClass().getClassLoader());
  }

  @Override
  public AddTracksToQueueImpl get() {
    return new AddTracksToQueueImpl(executorBinding.get(), playingQueueBinding.get());
  }
}
