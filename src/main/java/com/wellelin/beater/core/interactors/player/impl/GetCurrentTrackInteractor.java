package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.player.GetCurrentTrack;
import com.wellelin.beater.core.interactors.player.GetCurrentTrack$Callback;
import com.wellelin.beater.utils.IPlayingQueue;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the current track of the playing queue on the executor and hands it to the callback on the
 * Android main thread.
 */
public class GetCurrentTrackInteractor implements GetCurrentTrack {

    private final Observable trackObservable;

    @Inject
    public GetCurrentTrackInteractor(IExecutor executor, IPlaylistDao playlistDao, IPlayingQueue playingQueue) {
        // defer builds a new pipeline for each subscription, so every getCurrentTrack call submits
        // a new task instead of replaying the first result.
        trackObservable = Observable.defer(GetCurrentTrackInteractor$$Lambda$1.create(executor, playingQueue, playlistDao));
    }

    static Observable createTrackObservable(IExecutor executor, IPlayingQueue playingQueue, IPlaylistDao playlistDao) {
        // The task is submitted when the deferred observable is subscribed. subscribeOn moves the
        // wait on the future to an executor thread, and observeOn delivers the result on the main
        // thread.
        return Observable.from(executor.submit(new GetCurrentTrackInteractor$InteractionTask(playingQueue, playlistDao)))
                .subscribeOn(Schedulers.from(executor.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .serialize();
    }

    @Override
    public void getCurrentTrack(final GetCurrentTrack$Callback callback) {

        trackObservable.subscribe(new GetCurrentTrackInteractor$1(this, callback));
    }
}
