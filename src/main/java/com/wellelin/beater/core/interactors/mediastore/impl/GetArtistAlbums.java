/*
 * Loads an artist's albums away from the main thread and hands them to a callback on the Android
 * main thread. loadItems casts the item to ArtistVO and calls loadAlbums. loadAlbums submits a DAO
 * query Callable to the injected executor, turns the Future into an Observable, and sends its one
 * list through AlbumsObserver to the callback.
 */
package com.wellelin.beater.core.interactors.mediastore.impl;

import com.wellelin.beater.core.dao.IAlbumDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.mediastore.GetItems;
import com.wellelin.beater.core.interactors.mediastore.GetItems$Callback;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.model.MediaStoreItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetArtistAlbums implements GetItems {

    private final IExecutor executor;
    private final IAlbumDao albumDao;

    @Override
    public void loadItems(MediaStoreItem mediaStoreItem, GetItems$Callback callback) {
        // A non-ArtistVO item throws ClassCastException here, before anything is submitted.
        loadAlbums((ArtistVO) mediaStoreItem, callback);
    }

    @Inject
    public GetArtistAlbums(IExecutor executor, IAlbumDao albumDao) {
        this.executor = executor;
        this.albumDao = albumDao;
    }

    public void loadAlbums(ArtistVO artist, final GetItems$Callback callback) {
        GetArtistAlbums$Interaction interaction = new GetArtistAlbums$Interaction(artist, albumDao);
        // Submitting starts the query right away. The Observable waits on the Future on a thread
        // of the executor's pool, and observeOn moves the callback onto the main thread.
        Observable.from(executor.submit(interaction))
                .subscribeOn(Schedulers.from(executor.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlbumsObserver(this, callback));
    }

    /**
     * Forwards the emitted album list to the callback. Completion does nothing; an error delivers an
     * empty album list so the callback is still invoked.
     */
    static class AlbumsObserver implements Observer {

        final GetArtistAlbums interactor;
        final GetItems$Callback callback;

        AlbumsObserver(GetArtistAlbums interactor, GetItems$Callback callback) {
            this.interactor = interactor;
            this.callback = callback;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            deliverAlbums(new ArrayList());
        }

        @Override
        public void onNext(Object albums) {
            deliverAlbums((List) albums);
        }

        public void deliverAlbums(List list) {
            callback.onItemsLoaded(list);
        }
    }
}
