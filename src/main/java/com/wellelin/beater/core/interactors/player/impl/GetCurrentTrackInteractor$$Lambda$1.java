package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.utils.IPlayingQueue;

import rx.functions.Func0;

/**
 * Deferred factory that holds the three dependencies. Each call() builds a new track observable,
 * which is what lets Observable.defer submit a new executor task per subscription.
 */
final class GetCurrentTrackInteractor$$Lambda$1 implements Func0 {

    private final IExecutor executor;
    private final IPlayingQueue playingQueue;
    private final IPlaylistDao playlistDao;

    private GetCurrentTrackInteractor$$Lambda$1(IExecutor iExecutor, IPlayingQueue iPlayingQueue, IPlaylistDao iPlaylistDao) {
        this.executor = iExecutor;
        this.playingQueue = iPlayingQueue;
        this.playlistDao = iPlaylistDao;
    }

    /**
     * Parameter order is executor, queue, DAO, matching createTrackObservable rather than the
     * interactor's constructor.
     */
    public static Func0 create(IExecutor iExecutor, IPlayingQueue iPlayingQueue, IPlaylistDao iPlaylistDao) {
        return new GetCurrentTrackInteractor$$Lambda$1(iExecutor, iPlayingQueue, iPlaylistDao);
    }

    @Override
    public Object call() {
        return GetCurrentTrackInteractor.createTrackObservable(this.executor, this.playingQueue, this.playlistDao);
    }
}
