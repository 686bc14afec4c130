/*
 * Finds the picture to show for a media item and reports it to a callback on the Android main
 * thread. Favorites and playlists get a fixed drawable id, posted through the injected UIThread to
 * the callback's onDefaultIllustration. Any other item must be a PictureHolder. A lookup Callable
 * for it is submitted to the injected executor and made into an Observable, and the Optional it
 * emits goes to onIllustrationLoaded through IllustrationObserver. A caller therefore gets its
 * result through either of two callback methods, depending on the item's type.
 */
package com.wellelin.beater.core.interactors.mediastore.impl;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.mediastore.GetIllustration;
import com.wellelin.beater.core.interactors.mediastore.GetIllustration$Callback;
import com.wellelin.beater.core.model.Favorites;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.core.model.PictureHolder;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.paid.R;
import com.google.common.base.Optional;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetIllustrationImpl implements GetIllustration {

    private final IExecutor executor;
    private final IPictureCache pictureCache;
    private final UIThread uiThread;

    @Inject
    public GetIllustrationImpl(IExecutor executor, IPictureCache pictureCache, UIThread uiThread) {
        this.executor = executor;
        this.pictureCache = pictureCache;
        this.uiThread = uiThread;
    }

    /**
     * Favorites is checked before Playlist, so an item that is both gets the favorites drawable.
     */
    @Override
    public void loadIllustration(MediaStoreItem mediaStoreItem, GetIllustration$Callback callback) {
        // Favorites and playlists get bundled folder drawables instead of a cached picture
        if (mediaStoreItem instanceof Favorites) {
            postFavoritesIllustration(callback);
        } else if (mediaStoreItem instanceof Playlist) {
            postFolderIllustration(callback);
        } else {
            // Casting to PictureHolder throws ClassCastException for any item that is not one,
            // before anything is submitted.
            GetIllustrationImpl$Interaction retrieveAlbumCoverPathInteraction
                    = new GetIllustrationImpl$Interaction((PictureHolder) mediaStoreItem, pictureCache);
            // The lookup starts when it is submitted. The Future is waited on by a thread of the
            // executor's pool, and observeOn sends the Optional to the callback on the main
            // thread.
            Observable.from(executor.submit(retrieveAlbumCoverPathInteraction))
                    .subscribeOn(Schedulers.from(executor.getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new IllustrationObserver(this, callback));
        }
    }

    /**
     * The fixed drawable id goes through the callback's onDefaultIllustration, not
     * onIllustrationLoaded, so callers must handle both paths.
     */
    private void postFolderIllustration(final GetIllustration$Callback callback) {
        uiThread.post(new NotifyFolderIllustration(this, callback));
    }

    /**
     * Works like postFolderIllustration, but posts the favorites drawable id instead of the music
     * folder one.
     */
    private void postFavoritesIllustration(final GetIllustration$Callback callback) {
        uiThread.post(new NotifyFavoritesIllustration(this, callback));
    }

    /**
     * Passes the Optional path emitted by the cache lookup to onIllustrationLoaded; an absent
     * Optional is passed on as it is.
     */
    static class IllustrationObserver implements Observer {

        final GetIllustrationImpl interactor;
        final GetIllustration$Callback callback;

        IllustrationObserver(GetIllustrationImpl interactor, GetIllustration$Callback callback) {
            this.interactor = interactor;
            this.callback = callback;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(Object illustration) {
            // The cast expects the cache lookup to emit a Guava Optional; any other type would
            // throw ClassCastException here.
            deliverIllustration((Optional) illustration);
        }

        public void deliverIllustration(Optional optional) {
            callback.onIllustrationLoaded(optional);
        }
    }

    /**
     * Posted for playlists. It hands the music folder drawable id to the callback through
     * onDefaultIllustration.
     */
    static class NotifyFolderIllustration implements Runnable {

        final GetIllustrationImpl interactor;
        final GetIllustration$Callback callback;

        NotifyFolderIllustration(GetIllustrationImpl interactor, GetIllustration$Callback callback) {
            this.interactor = interactor;
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onDefaultIllustration(R.drawable.music_folder);
        }
    }

    /**
     * Posted for favorites. It hands the favorite folder drawable id to the callback through
     * onDefaultIllustration.
     */
    static class NotifyFavoritesIllustration implements Runnable {

        final GetIllustrationImpl interactor;
        final GetIllustration$Callback callback;

        NotifyFavoritesIllustration(GetIllustrationImpl interactor, GetIllustration$Callback callback) {
            this.interactor = interactor;
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onDefaultIllustration(R.drawable.favorite_folder);
        }
    }
}
