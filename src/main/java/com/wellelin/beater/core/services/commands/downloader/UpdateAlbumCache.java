package com.wellelin.beater.core.services.commands.downloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;

import com.wellelin.beater.core.cache.PictureCache;
import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.IAlbumDao;
import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.services.commands.IntentCommand;
import com.wellelin.beater.core.systeme.NetworkManager;
import com.wellelin.beater.core.workers.ExecutorFactory;
import com.wellelin.beater.core.workers.pictures.cache.updater.IImageUpdater;
import com.wellelin.beater.core.workers.pictures.cache.updater.ImageUpdater;
import com.wellelin.beater.core.workers.pictures.cache.updater.updatable.UpdatableAlbum;
import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.log4j.Logger;

/**
 * Refreshes album pictures on a worker pool, then blocks the calling thread while it waits on the
 * queued results.
 */
public class UpdateAlbumCache implements IntentCommand {

    private static final Logger logger = Logger.getLogger(UpdateAlbumCache.class);

    @Override
    public int execute(final Intent intent, final Context context) {
        return updateAlbumCache(context);
    }

    /**
     * Get the list of albums having an id greater than the latest album id stored in the
     * preferences, and update their pictures.
     */
    public int updateAlbumCache(final Context context) {

        final IAlbumDao albumDao = DAOFactory.getAlbumDao(context);

        final SharedPreferences preferences = context.getSharedPreferences("preferences.mediastore", Context.MODE_PRIVATE);
        // A missing key reads as 0, so on a first run any stored album starts an update.
        final Long latestAlbumIdStored = preferences.getLong("key.latest.album", 0L);
        final Long latestAlbumId = albumDao.getLatestAlbumId();

        // The stored id is compared with the latest album id. With stored 0 and latest 25 the update
        // runs. With no album it is skipped, and START_STICKY is still returned.
        if (latestAlbumId > latestAlbumIdStored) {
            logger.debug(String.format("Starting album image update from %d", latestAlbumIdStored));

            // Iterables.transform is lazy, so the cast to AlbumVO runs only when the ImmutableList
            // is built below. A wrong element type fails there.
            final Iterable<UpdatableAlbum> updatableAlbums = Iterables.transform(albumDao.getAlbumsAfter(latestAlbumIdStored),
                    new Function<Parcelable, UpdatableAlbum>() {
                        @Override
                        public UpdatableAlbum apply(final Parcelable input) {
                            return new UpdatableAlbum((AlbumVO) input);
                        }
                    });
            final PictureCache cache = new PictureCache(context);
            final NetworkManager networkManager = new NetworkManager(context);
            final ISharedPrefDao preferencesDao = DAOFactory.getSharedPrefDao(context);
            final IImageUpdater pictureUpdater = new ImageUpdater(cache, networkManager, preferencesDao);
            final ThreadPoolExecutor executor = createExecutor();

            // Unbounded, so no result is dropped. It is handed to the updater before updateAll, so
            // results land in the queue this method then waits on.
            final BlockingQueue<Optional<Future<String>>> results = new LinkedBlockingQueue<>();
            pictureUpdater.setQueue(results);
            pictureUpdater.updateAll(ImmutableList.<UpdatableAlbum>builder().addAll(updatableAlbums).build(), executor);
            waitForUpdates(results, executor);
        }

        // START_STICKY asks Android to restart the service if it is killed.
        return Service.START_STICKY;
    }

    /**
     * Wait until each job is done.
     * @param results the blocking queue to receive jobs that are executed.
     * @param executor the executor to shut down once the jobs are done.
     */
    public void waitForUpdates(final BlockingQueue<Optional<Future<String>>> results, final ExecutorService executor) {
        // Iterating neither removes entries nor blocks. The queue's iterator is weakly consistent,
        // so entries added while it runs may or may not be seen.
        for (Optional<Future<String>> entry : results) {
            try {
                // An absent Optional has no job to wait for and is passed over.
                if (entry.isPresent()) {
                    entry.get().get(); // wait for pending result to be retrieved
                }
            } catch (final InterruptedException e) {
                // The interrupt flag is set again so callers can still see it, and the loop goes
                // on with the remaining entries.
                logger.info("Thread interrupted", e);
                Thread.currentThread().interrupt();
            } catch (final ExecutionException e) {
                // A failed job is logged and does not stop the wait on the others.
                logger.error("Job failure caught", e);
            }
        }
        // shutdown lets submitted jobs finish but accepts no new ones, and it does not wait for
        // them.
        executor.shutdown();
    }

    /**
     * Creates a new executor.
     */
    public ThreadPoolExecutor createExecutor() {
        // Public and overridable, so a subclass can supply a different pool.
        return ExecutorFactory.newThreadPoolExecutor();
    }
}
