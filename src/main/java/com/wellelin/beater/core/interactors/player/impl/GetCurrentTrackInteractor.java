/*
 * Loads the current track's info off the main thread and hands it to a callback on the Android
 * main thread. The constructor wraps TrackObservableFactory in Observable.defer, so each
 * getCurrentTrack subscription calls createTrackObservable afresh. That submits a new
 * InteractionTask to the executor and wraps the resulting Future. TrackInfosSubscriber then
 * forwards the result to the callback, or TrackInfos.EMPTY after logging an error.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.crashlytics.android.Crashlytics;
import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.player.GetCurrentTrack;
import com.wellelin.beater.core.interactors.player.GetCurrentTrack$Callback;
import com.wellelin.beater.core.interactors.player.model.TrackInfos;
import com.wellelin.beater.utils.IPlayingQueue;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class GetCurrentTrackInteractor implements GetCurrentTrack {

    /**
     * Built once but deferred: nothing runs until a subscribe, and every subscription triggers its
     * own separate load.
     */
    private final Observable trackObservable;

    @Inject
    public GetCurrentTrackInteractor(IExecutor executor, IPlaylistDao playlistDao, IPlayingQueue playingQueue) {
        trackObservable = Observable.defer(TrackObservableFactory.create(executor, playingQueue, playlistDao));
    }

    static Observable createTrackObservable(IExecutor executor, IPlayingQueue playingQueue, IPlaylistDao playlistDao) {
        // The task is submitted here, at subscription time, not when the interactor is built.
        // Observable.from on a Future waits for its result, and subscribeOn moves that wait onto a
        // thread of the executor's pool. observeOn delivers onNext and onError on the main thread,
        // and serialize keeps those notifications ordered.
        return Observable.from(executor.submit(new GetCurrentTrackInteractor$InteractionTask(playingQueue, playlistDao)))
                .subscribeOn(Schedulers.from(executor.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .serialize();
    }

    @Override
    public void getCurrentTrack(final GetCurrentTrack$Callback callback) {

        // A new subscriber is made per call, so each callback gets its own result: either the
        // loaded TrackInfos or EMPTY on error.
        trackObservable.subscribe(new TrackInfosSubscriber(this, callback));
    }

    static final class TrackObservableFactory implements Func0 {

        private final IExecutor executor;
        private final IPlayingQueue playingQueue;
        private final IPlaylistDao playlistDao;

        private TrackObservableFactory(IExecutor iExecutor, IPlayingQueue iPlayingQueue, IPlaylistDao iPlaylistDao) {
            this.executor = iExecutor;
            this.playingQueue = iPlayingQueue;
            this.playlistDao = iPlaylistDao;
        }

        public static Func0 create(IExecutor iExecutor, IPlayingQueue iPlayingQueue, IPlaylistDao iPlaylistDao) {
            return new TrackObservableFactory(iExecutor, iPlayingQueue, iPlaylistDao);
        }

        @Override
        public Object call() {
            return GetCurrentTrackInteractor.createTrackObservable(this.executor, this.playingQueue, this.playlistDao);
        }
    }

    /**
     * Its callbacks arrive on the main thread because of the observeOn above.
     */
    static class TrackInfosSubscriber extends Subscriber {

        final GetCurrentTrackInteractor interactor;
        final GetCurrentTrack$Callback callback;

        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {

            // A failed load is logged to Crashlytics and still answered with TrackInfos.EMPTY, so
            // the caller gets a callback either way.
            Crashlytics.getInstance().core.logException(e);
            deliver(TrackInfos.EMPTY);
        }

        @Override
        public void onNext(Object o) {
            // The cast holds because InteractionTask.call returns a TrackInfos.
            deliver((TrackInfos) o);
        }

        public void deliver(TrackInfos track) {
            callback.onTrackLoaded(track);
        }

        TrackInfosSubscriber(GetCurrentTrackInteractor getcurrenttrackinteractor, GetCurrentTrack$Callback callback) {
            super();
            interactor = getcurrenttrackinteractor;
            this.callback = callback;
        }
    }
}
