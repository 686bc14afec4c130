/*
 * Loads an album's tracks away from the main thread and reports them to a callback on the Android
 * main thread. loadItems casts the item to AlbumVO and calls loadTracks. loadTracks submits a
 * query Callable to the injected executor, wraps the returned Future in an Observable, and sends
 * the one list it emits through TracksObserver to the callback.
 */
package com.wellelin.beater.core.interactors.mediastore.impl;

import com.wellelin.beater.core.dao.ITrackDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.mediastore.GetItems;
import com.wellelin.beater.core.interactors.mediastore.GetItems$Callback;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.MediaStoreItem;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAlbumTracks implements GetItems {

    private final IExecutor executor;
    private final ITrackDao trackDao;

    @Override
    public void loadItems(MediaStoreItem mediaStoreItem, GetItems$Callback callback) {
        // A non-AlbumVO item throws ClassCastException here, before any work is submitted.
        loadTracks((AlbumVO) mediaStoreItem, callback);
    }

    @Inject
    public GetAlbumTracks(IExecutor executor, ITrackDao trackDao) {
        this.executor = executor;
        this.trackDao = trackDao;
    }

    public void loadTracks(AlbumVO album, final GetItems$Callback callback) {
        GetAlbumTracks$Interaction interaction
                = new GetAlbumTracks$Interaction(album, trackDao);
        // The query starts running as soon as submit is called. Observable.from then waits on the
        // Future on a thread from the executor's own pool, and observeOn moves delivery to the
        // main thread so the callback can update views. If the query fails, the observer's onError
        // sends an empty list instead.
        Observable.from(executor.submit(interaction))
                .subscribeOn(Schedulers.from(executor.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TracksObserver(this, callback));
    }

    /**
     * Forwards the single list the query emits to the callback. Completion does nothing; a failed query
     * delivers an empty list so the callback still fires.
     */
    static class TracksObserver implements Observer {

        final GetAlbumTracks interactor;
        final GetItems$Callback callback;

        TracksObserver(GetAlbumTracks interactor, GetItems$Callback callback) {
            this.interactor = interactor;
            this.callback = callback;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            deliverTracks(Collections.emptyList());
        }

        @Override
        public void onNext(Object tracks) {
            deliverTracks((List) tracks);
        }

        public void deliverTracks(List list) {
            callback.onItemsLoaded(list);
        }
    }
}
