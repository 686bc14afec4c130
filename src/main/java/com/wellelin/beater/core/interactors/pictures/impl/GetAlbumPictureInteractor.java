/*
 * Loads album artwork for an album or a track: each load method wraps its arguments in a small
 * Interactor task and hands it to the injected executor. The task asks the picture cache for a
 * stored path, decodes that path into a square bitmap of the requested size, and posts the outcome
 * back through UIThread so the callback runs there. The track variant first resolves the album
 * through the album DAO by the track's album id.
 */
package com.wellelin.beater.core.interactors.pictures.impl;

import android.graphics.Bitmap;
import android.net.Uri;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.dao.IAlbumDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.Interactor;
import com.wellelin.beater.core.interactors.pictures.GetAlbumPicture;
import com.wellelin.beater.core.interactors.player.model.AlbumInfos;
import com.wellelin.beater.core.interactors.player.model.TrackInfos;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.utils.Utilities;
import com.google.common.base.Optional;

import javax.inject.Inject;

public class GetAlbumPictureInteractor implements GetAlbumPicture{

    /**
     * Injected once and handed to every task this instance creates.
     */
    private final IExecutor executor;
    private final UIThread uiThread;
    private final IAlbumDao albumDao;
    private final IPictureCache pictureCache;

    @Inject
    public GetAlbumPictureInteractor(IExecutor executor, UIThread uiThread, IAlbumDao albumDao,
                                     IPictureCache pictureCache) {
        this.executor = executor;
        this.uiThread = uiThread;
        this.albumDao = albumDao;
        this.pictureCache = pictureCache;
    }

    @Override
    public void loadTrackPicture(TrackInfos trackInfos, int size, BitmapCallback bitmapCallback) {
        // A new task is built per call, so concurrent requests keep their own track, size and
        // callback.
        GetBitmapInteraction interaction = new GetBitmapInteraction(pictureCache, albumDao,
                trackInfos, size, bitmapCallback,
                uiThread);
        executor.execute(interaction);
    }

    @Override
    public void loadAlbumPicture(AlbumInfos albumInfos, int size, BitmapCallback bitmapCallback) {
        // Unlike the track task, no DAO lookup is needed because AlbumInfos already carries the
        // album to look up.
        GetAlbumBitmapIteraction interaction = new GetAlbumBitmapIteraction(this, pictureCache,
                albumInfos, size, bitmapCallback, uiThread);
        executor.execute(interaction);

    }

    // Looks up the cached picture off the UI thread and reports the result on the UI thread.
    private static class GetAlbumBitmapIteraction implements Interactor {

        final GetAlbumPictureInteractor interactor;
        private final IPictureCache pictureCache;
        private final AlbumInfos albumInfos;
        final BitmapCallback callback;
        private final UIThread uiThread;
        private final int size;

        public GetAlbumBitmapIteraction(GetAlbumPictureInteractor interactor, IPictureCache pictureCache, AlbumInfos albumInfos, int size,
                                        BitmapCallback bitmapCallback, UIThread uiThread) {
            this.interactor = interactor;
            this.pictureCache = pictureCache;
            this.albumInfos = albumInfos;
            this.callback = bitmapCallback;
            this.uiThread = uiThread;
            this.size = size;
        }

        @Override
        public void execute() {
            // Runs on whatever thread the executor uses; an absent Optional means no cached
            // picture exists for this album.
            Optional<String> picturePath = pictureCache.findCachedPicture(albumInfos.getAlbum());
            if(picturePath.isPresent()) {
                // The cached path is treated as a URI string and decoded to size by size; for size
                // 300 the bitmap is requested at 300x300.
                Bitmap bmp = Utilities.loadBitmap(Uri.parse(picturePath.get()),size,size);
                // If anything above throws, no callback is posted, so the caller hears nothing for
                // this request.
                notifyBitmapLoaded(bmp);
            } else {
                notifyNoBitmap();
            }
        }

        /**
         * Posting keeps the callback on the UI thread even though execute ran on the executor's
         * thread.
         */
        private void notifyNoBitmap() {
            uiThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBitmapUnavailable();
                }
            });
        }

        private void notifyBitmapLoaded(final Bitmap bitmap) {
            uiThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBitmapLoaded(bitmap);
                }
            });

        }
    }

    // Resolves the track's album, then looks up its cached picture like GetAlbumBitmapIteraction.
    private static class GetBitmapInteraction implements Interactor {
        private final TrackInfos trackInfos;
        private final IPictureCache pictureCache;
        private final IAlbumDao albumDao;
        final BitmapCallback callback;
        private final UIThread uiThread;
        private final int size;

        public GetBitmapInteraction(IPictureCache pictureCache, IAlbumDao albumDao,
                             TrackInfos trackInfos, int size,
                             BitmapCallback callback,
                             UIThread uiThread) {
            this.pictureCache = pictureCache;
            this.albumDao = albumDao;
            this.callback = callback;
            this.uiThread = uiThread;
            this.trackInfos = trackInfos;
            this.size = size;
        }

        @Override
        public void execute() {
            // The track only carries an album id, so the album record is fetched first and then
            // handed to the cache.
            AlbumVO album = albumDao.findAlbum(trackInfos.getAlbumId());
            Optional<String> picturePath = pictureCache.findCachedPicture(album);
            if(picturePath.isPresent()) {
                // Same decoding as the album task: size is used for both width and height.
                Bitmap bmp = Utilities.loadBitmap(Uri.parse(picturePath.get()),size,size);
                notifyBitmapLoaded(bmp);
            }
            else {
                notifyNoBitmap();
            }
        }

        /**
         * Both notify helpers follow the album task's pattern, capturing the callback field in an
         * anonymous Runnable for the UI thread.
         */
        private void notifyNoBitmap() {
            uiThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBitmapUnavailable();
                }
            });
        }

        private void notifyBitmapLoaded(final Bitmap bitmap) {
            uiThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBitmapLoaded(bitmap);
                }
            });

        }
    }



}
