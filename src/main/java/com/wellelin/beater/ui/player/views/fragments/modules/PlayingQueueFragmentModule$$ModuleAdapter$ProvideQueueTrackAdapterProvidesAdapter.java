/*
 * Supplies the QueueTrackAdapter for the playing-queue screen. attach resolves three dependencies,
 * and get() then pulls each and hands them to provideQueueTrackAdapter. Because the module adapter
 * is registered as incomplete, IPlayingQueue and IPictureCache can come from other modules in the
 * graph.
 */
package com.wellelin.beater.ui.player.views.fragments.modules;

import android.app.Activity;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.ui.player.views.cover.adapter.QueueTrackAdapter;
import com.wellelin.beater.utils.IPlayingQueue;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public  final class PlayingQueueFragmentModule$$ModuleAdapter$ProvideQueueTrackAdapterProvidesAdapter extends ProvidesBinding<QueueTrackAdapter>implements Provider<QueueTrackAdapter> {
  private final PlayingQueueFragmentModule module;
  /**
   * Resolved under the InjectActivity qualifier, so it reads the same Activity the sibling binding
   * exposes.
   */
  private Binding<Activity> activityBinding;
  private Binding<IPlayingQueue> queueBinding;
  private Binding<IPictureCache> cacheBinding;
@Override public QueueTrackAdapter get() {
    return getQueueTrackAdapter();
  }

  public PlayingQueueFragmentModule$$ModuleAdapter$ProvideQueueTrackAdapterProvidesAdapter(PlayingQueueFragmentModule module) {
    super("com.wellelin.beater.ui.player.views.cover.adapter.QueueTrackAdapter", true, "com.wellelin.beater.ui.player.views.fragments.modules.PlayingQueueFragmentModule", "provideQueueTrackAdapter");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // Every key string must match a contributed binding exactly, qualifier included, or linking
    // that dependency fails.
    activityBinding = (Binding<Activity>)linker.requestBinding("@com.wellelin.beater.utils.injection.InjectActivity()/android.app.Activity", PlayingQueueFragmentModule.class, getClass().getClassLoader());
    queueBinding = (Binding<IPlayingQueue>)linker.requestBinding("com.wellelin.beater.utils.IPlayingQueue", PlayingQueueFragmentModule.class, getClass().getClassLoader());
    cacheBinding = (Binding<IPictureCache>)linker.requestBinding("com.wellelin.beater.core.cache.IPictureCache", PlayingQueueFragmentModule.class, getClass().getClassLoader());
  }

  public QueueTrackAdapter getQueueTrackAdapter() {
    // The argument order must follow the parameter order of provideQueueTrackAdapter: activity,
    // queue, cache.
    return module.provideQueueTrackAdapter(activityBinding.get(), queueBinding.get(), cacheBinding.get());
  }

}
