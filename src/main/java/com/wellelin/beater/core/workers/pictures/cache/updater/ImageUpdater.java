package com.wellelin.beater.core.workers.pictures.cache.updater;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.systeme.INetworkManager;
import com.wellelin.beater.core.workers.pictures.cache.updater.strategy.AlbumStrategy;
import com.wellelin.beater.core.workers.pictures.cache.updater.strategy.ArtistStrategy;
import com.wellelin.beater.core.workers.pictures.cache.updater.updatable.IUpdatable;
import com.wellelin.beater.core.workers.pictures.cache.updater.utils.UpdateTracker;
import com.google.common.base.Optional;

import java.util.Collection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Inject;

/**
 * Manage artists and album pictures and collect it using different strategies.
 */
public class ImageUpdater implements IImageUpdater {

    /**
     * Null until setQueue is called; task handles are only published once it is set.
     */
    private BlockingQueue<Optional> queue;
    private final IPictureCache pictureCache;
    private final INetworkManager networkManager;
    private final UpdateTracker updateTracker;

    @Inject
    public ImageUpdater(IPictureCache pictureCache,
                        INetworkManager networkManager, ISharedPrefDao sharedPrefDao) {
        this.pictureCache = pictureCache;
        this.networkManager = networkManager;
        // The tracker is built here from the injected dao, not injected itself.
        updateTracker = new UpdateTracker(sharedPrefDao);
    }

    /**
     * Update collection using background task, only when the network
     * manager allows a connection.
     *
     * @param updatables The collection to update.
     */
    @Override
    public void updateAll(Collection<? extends IUpdatable> updatables,
                          ExecutorService executor) {
        // When no connection is allowed, nothing is submitted and nothing is queued.
        if (networkManager.isConnectionAllowed()) {
            submitAll(updatables, executor);
        }
    }

    /**
     * Fetch the album cover using the album strategy and track the update.
     *
     * @param vo the album to update.
     */
    @Override
    public void updateAlbum(AlbumVO vo) {
        // Tracking follows the fetch, so a fetch that throws leaves the album untracked.
        new AlbumStrategy(vo, pictureCache).fetchCover();
        updateTracker.trackAlbum(vo);
    }

    /**
     * Fetch artist picture.
     *
     * @param vo the artist whose the image needs to be fetched.
     */
    @Override
    public void updateArtist(ArtistVO vo) {
        new ArtistStrategy(vo, pictureCache).fetchPicture();
        updateTracker.trackArtist(vo);
    }

    @Override
    public void setQueue(BlockingQueue queue) {
        this.queue = queue;
    }

    /**
     * Each updatable gets its own task, and its handle is queued in submission order.
     */
    private void submitAll(Collection<? extends IUpdatable> updatables,
                           ExecutorService executor) {
        for (IUpdatable updatable : updatables) {
            // The handle is queued after submission, so the task may already be running or done.
            enqueue(executor.submit(createTask(updatable, this)));
        }
    }

    private void enqueue(Future<?> handle) {
        if (queue != null) {
            // The boolean from offer is ignored; a full bounded queue drops this handle.
            queue.offer(Optional.of(handle));
        }
    }

    /**
     * Passing this lets each task call back into updateAlbum or updateArtist.
     */
    public Runnable createTask(final IUpdatable updatable,
                               final ImageUpdater updater) {
        return new Runnable() {
            @Override
            public void run() {
                updatable.update(updater);
            }
        };
    }

}
