package com.wellelin.beater.core.services.commands.downloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;

import com.wellelin.beater.core.cache.PictureCache;
import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.IArtistDao;
import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.services.commands.IntentCommand;
import com.wellelin.beater.core.systeme.NetworkManager;
import com.wellelin.beater.core.workers.ExecutorFactory;
import com.wellelin.beater.core.workers.pictures.cache.updater.IImageUpdater;
import com.wellelin.beater.core.workers.pictures.cache.updater.ImageUpdater;
import com.wellelin.beater.core.workers.pictures.cache.updater.updatable.UpdatableArtist;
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
 * Refreshes artist pictures on a worker pool, then blocks the calling thread while it waits on the
 * queued results.
 */
public class UpdateArtistCache implements IntentCommand {

    private static final Logger logger = Logger.getLogger(UpdateArtistCache.class);

    @Override
    public int execute(Intent intent, Context context) {
        return updateArtistCache(context);
    }

    /**
     * Get all the artists having an id greater than the latest artist id stored in the
     * preferences, and update their pictures.
     */
    public int updateArtistCache(final Context context) {
        final IArtistDao artistDao = DAOFactory.getArtistDao(context);

        final SharedPreferences preferences = context.getSharedPreferences("preferences.mediastore",
                Context.MODE_PRIVATE);
        // A missing key reads as 0, so on a first run any stored artist starts an update.
        final Long latestArtistIdStored = preferences.getLong("key.latest.artist", 0L);
        final Long latestArtistId = artistDao.getLatestArtistId();
        // The stored id is compared with the latest artist id. With stored 0 and latest 12 the update
        // runs. With no artist it is skipped, and START_STICKY is still returned.
        if (latestArtistId > latestArtistIdStored) {
            logger.debug(String.format("Starting artist image update from %d", latestArtistIdStored));

            // The transform is lazy, so the cast to ArtistVO happens while the ImmutableList is
            // built. A wrong element type fails at that point.
            final Iterable<UpdatableArtist> updatableArtists = Iterables.transform(artistDao.getArtistsAfter(latestArtistIdStored),
                    new Function<Parcelable, UpdatableArtist>() {
                        @Override
                        public UpdatableArtist apply(final Parcelable input) {
                            return new UpdatableArtist((ArtistVO) input);
                        }
                    });

            final PictureCache cache = new PictureCache(context);
            final NetworkManager networkManager = new NetworkManager(context);
            final ISharedPrefDao preferencesDao = DAOFactory.getSharedPrefDao(context);
            final IImageUpdater pictureUpdater = new ImageUpdater(cache, networkManager, preferencesDao);
            final ThreadPoolExecutor executor = createExecutor();
            // Unbounded, so no result is dropped. It is handed to the updater before
            // updateAll so that waitForUpdates reads the same queue.
            final BlockingQueue<Optional<Future<String>>> results = new LinkedBlockingQueue<>();
            pictureUpdater.setQueue(results);

            pictureUpdater.updateAll(ImmutableList.<UpdatableArtist>builder().addAll(updatableArtists).build(), executor);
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
        // Iteration does not remove or block. The iterator is weakly consistent, so entries added
        // during the loop may or may not be visited.
        for (Optional<Future<String>> entry : results) {
            try {
                entry.get().get(); // wait for pending result to be retrieved
            } catch (final InterruptedException e) {
                // The interrupt flag is restored for callers, and the remaining entries are still
                // walked.
                logger.info("Thread interrupted", e);
                Thread.currentThread().interrupt();
            } catch (final ExecutionException e) {
                // One failed job is logged and the wait continues with the rest.
                logger.error("Job failure caught", e);
            }
        }
        // shutdown rejects new jobs but lets submitted ones run, without waiting for them.
        executor.shutdown();
    }

    /**
     * Creates a new executor.
     */
    public ThreadPoolExecutor createExecutor() {
        // Overridable, so a subclass can supply a different pool.
        return ExecutorFactory.newThreadPoolExecutor();
    }

}
