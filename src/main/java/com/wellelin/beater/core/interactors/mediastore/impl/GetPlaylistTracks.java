/*
 * Loads the tracks of a playlist off the main thread and hands them to a callback on the Android
 * main thread. loadItems narrows the generic item to a Playlist. loadTracks wraps the DAO query in
 * an Interaction and submits it to the executor. An RxJava chain then carries the result back to
 * the main thread, and a failure turns into an empty list.
 */
package com.wellelin.beater.core.interactors.mediastore.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.mediastore.GetItems;
import com.wellelin.beater.core.interactors.mediastore.GetItems$Callback;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.core.model.Playlist;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPlaylistTracks implements GetItems {

  /**
   * Used twice: to run the Interaction through submit, and as the source of the scheduler passed
   * to subscribeOn.
   */
  private final IExecutor executor;
  private final IPlaylistDao playlistDao;


  @Inject
  public GetPlaylistTracks(IExecutor executor,
                           IPlaylistDao playlistDao) {
    this.executor = executor;
    this.playlistDao = playlistDao;
  }

  public void loadTracks(Playlist playlist, GetItems$Callback callback) {
    // A new Interaction is made per call and captures the playlist and DAO, so it can run later on
    // a worker thread without reading this object's state.
    Interaction playlistLoading = new GetPlaylistTracks.Interaction(playlist, playlistDao);

    // subscribeOn moves the subscription onto the executor's threads, and observeOn moves delivery
    // to the main thread, so the callback may touch UI.
    Observable.from(executor.submit(playlistLoading))
    .subscribeOn(Schedulers.from(executor.getExecutor()))
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe(new Observer<List>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        // On any error the callback receives an empty list instead of the throwable, so a caller
        // cannot tell a failed load from an empty playlist.
        deliverTracks(new ArrayList());
      }

      @Override
      public void onNext(List tracks) {
        deliverTracks(tracks);
      }

      public void deliverTracks(List tracks) {
        callback.onItemsLoaded(tracks);
      }
    });
  }

  @Override
  public void loadItems(MediaStoreItem item, GetItems$Callback callback) {
    // The cast throws ClassCastException for any item that is not a Playlist, so only playlists
    // may be routed here.
    loadTracks((Playlist)item, callback);
  }

  /**
   * Callable that can be submitted to an {@link com.wellelin.beater.core.executor.IExecutor} .
   */
  static class Interaction implements Callable<List> {

    private final Playlist playlist;
    private final IPlaylistDao playlistDao;


    public Interaction(Playlist playlist, IPlaylistDao playlistDao) {
      this.playlist = playlist;
      this.playlistDao = playlistDao;
    }

    @Override
    public List call() throws Exception {
      return execute();
    }

    public List execute() {
      // Runs on whichever thread invokes call(), which here is a thread of the executor.
      return playlistDao.getTracksOfPlaylist(playlist);
    }

  }
}
