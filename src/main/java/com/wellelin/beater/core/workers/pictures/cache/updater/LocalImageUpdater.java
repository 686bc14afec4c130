/*
 * Updates album pictures without any connection check or tracking. updateAll submits one task per
 * updatable to the given executor, and each task passes this updater to the updatable's update.
 * Artist updates and setQueue do nothing, and the futures returned by submit are dropped, so
 * callers cannot wait on these tasks through this class.
 */
package com.wellelin.beater.core.workers.pictures.cache.updater;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.workers.pictures.cache.updater.strategy.AlbumStrategy;
import com.wellelin.beater.core.workers.pictures.cache.updater.updatable.IUpdatable;

import java.util.Collection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;

public class LocalImageUpdater implements IImageUpdater {

    private final IPictureCache pictureCache;

    public LocalImageUpdater(IPictureCache pictureCache) {
        this.pictureCache = pictureCache;
    }

    @Override
    public void updateAlbum(AlbumVO vo) {
        // This only fetches the cover; unlike ImageUpdater, no update is recorded afterwards.
        new AlbumStrategy(vo, pictureCache).fetchCover();
    }

    @Override
    public void updateArtist(ArtistVO vo) {
        // artist pictures are not updated locally
    }

    @Override
    public void updateAll(Collection<? extends IUpdatable> updatables, ExecutorService executor) {
        submitAll(updatables, executor);
    }

    @Override
    public void setQueue(BlockingQueue queue) {
        // submitted tasks are not tracked locally
    }

    private void submitAll(Collection<? extends IUpdatable> updatables,
                           ExecutorService executor) {
        for (IUpdatable updatable : updatables) {
            // No connection check happens here, so every updatable is submitted; an empty
            // collection submits nothing.
            executor.submit(createTask(updatable, this));
        }
    }

    public Runnable createTask(final IUpdatable updatable,
                               final IImageUpdater updater) {
        return new Runnable() {
            @Override
            public void run() {
                updatable.update(updater);
            }
        };
    }
}
