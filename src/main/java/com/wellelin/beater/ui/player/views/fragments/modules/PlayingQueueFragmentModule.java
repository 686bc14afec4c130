/*
 * Holds the fragment's view and host Activity and hands them to the graph, together with the
 * presenter and the queue list adapter. The constructor fixes both objects for the module's
 * lifetime, so every provide method returns the same instances.
 */
package com.wellelin.beater.ui.player.views.fragments.modules;

import android.app.Activity;
import android.content.Context;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.player.presenters.IPlayingQueuePresenter;
import com.wellelin.beater.ui.player.presenters.impl.PlayingQueuePresenter;
import com.wellelin.beater.ui.player.views.cover.adapter.QueueTrackAdapter;
import com.wellelin.beater.utils.IPlayingQueue;

import javax.inject.Singleton;

public class PlayingQueueFragmentModule {

  private final IPlayingQueuePresenter.View view;
  private final Activity activity;

  /**
   * Both arguments are stored as given. No null check is made, so a null here reaches every
   * consumer.
   */
  public PlayingQueueFragmentModule(IPlayingQueuePresenter.View view, Activity activity) {
    this.view = view;
    this.activity = activity;
  }

  /**
   * Returns the same object as provideActivity, under a separate qualifier, for consumers that
   * only need a Context.
   */
  @Singleton
  public Context provideActivityContext() {
    return activity;
  }

  @Singleton
  public Activity provideActivity() {
    return activity;
  }

  @Singleton
  public IPlayingQueuePresenter.View provideView() {
    return view;
  }

  /**
   * Narrows the graph-built PlayingQueuePresenter to its interface, so consumers depend on
   * IPlayingQueuePresenter only.
   */
  @Singleton public IPlayingQueuePresenter providePresenter(PlayingQueuePresenter presenter) {
    return presenter;
  }

  @Singleton public QueueTrackAdapter provideQueueTrackAdapter(Activity activity,
      IPlayingQueue queue,
      IPictureCache cache) {
    // The adapter is built from the activity, the drag-and-drop track row layout and the queue.
    return new QueueTrackAdapter(activity, R.layout.dndlist_track_item, queue, true);
  }
}
