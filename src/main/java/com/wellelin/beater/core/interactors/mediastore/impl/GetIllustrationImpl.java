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

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Resolves a picture for a media item. Favorites and playlists get fixed drawables; any other item
 * gets a cache lookup on the executor.
 */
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

    @Override
    public void loadIllustration(MediaStoreItem mediaStoreItem, GetIllustration$Callback callback) {
        // Favorites and playlists get bundled folder drawables instead of a cached picture
        if (mediaStoreItem instanceof Favorites) {
            // The fixed cases are posted through uiThread, so, like the cache path, the callback
            // is reached via the UI thread.
            postFavoritesIllustration(callback);
        } else if (mediaStoreItem instanceof Playlist) {
            postFolderIllustration(callback);
        } else {
            // Any item that is neither Favorites nor Playlist must be a PictureHolder. Otherwise
            // the cast throws ClassCastException before anything is submitted.
            GetIllustrationImpl$Interaction retrieveAlbumCoverPathInteraction
                    = new GetIllustrationImpl$Interaction((PictureHolder) mediaStoreItem, pictureCache);
            // Waiting on the lookup runs on the executor's scheduler, and the result is observed
            // on the main thread.
            Observable.from(executor.submit(retrieveAlbumCoverPathInteraction))
                    .subscribeOn(Schedulers.from(executor.getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GetIllustrationImpl$1(this, callback));
        }
    }

    /**
     * The fixed drawable id goes through the callback's onDefaultIllustration, not
     * onIllustrationLoaded, so callers must handle both paths.
     */
    private void postFolderIllustration(final GetIllustration$Callback callback) {
        uiThread.post(new GetIllustrationImpl$2(this, callback));
    }

    private void postFavoritesIllustration(final GetIllustration$Callback callback) {
        uiThread.post(new GetIllustrationImpl$3(this, callback));
    }

}
