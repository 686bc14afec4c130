/*
 * Downloads images for the artists carried by an intent. The "artists" extra is mapped to
 * UpdatableArtist wrappers, copied into an immutable list and passed, with the shared thread pool,
 * to a new ImageUpdater. Each intent is processed in full, with no connectivity check and no guard
 * against a job already running.
 */
package com.wellelin.beater.core.services.commands.downloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.services.commands.IntentCommand;
import com.wellelin.beater.core.systeme.INetworkManager;
import com.wellelin.beater.core.workers.ExecutorFactory;
import com.wellelin.beater.core.workers.pictures.cache.updater.ImageUpdater;
import com.wellelin.beater.core.workers.pictures.cache.updater.updatable.UpdatableArtist;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.concurrent.ThreadPoolExecutor;

public class ArtistImageDownload implements IntentCommand
{
    private final IPictureCache pictureCache;
    private final INetworkManager networkManager;
    private final ISharedPrefDao prefDao;

    public ArtistImageDownload(final IPictureCache pictureCache_, final INetworkManager networkManager_,
                               final ISharedPrefDao prefDao_)
    {
        this.pictureCache = pictureCache_;
        this.networkManager = networkManager_;
        this.prefDao = prefDao_;
    }

    @Override
    public int execute(Intent intent, Context context)
    {

        // The extra must exist and hold ArtistVO parcelables; the transform is lazy, so each cast
        // happens when the list below copies the items.
        final Iterable<UpdatableArtist> artists = Iterables.transform(intent.<Parcelable>getParcelableArrayListExtra("artists"),
                new Function<Parcelable, UpdatableArtist>()
                {
                    @Override
                    public UpdatableArtist apply(final Parcelable parcelable)
                    {
                        return new UpdatableArtist((ArtistVO) parcelable);
                    }
                }
        );

        ImageUpdater updater = new ImageUpdater(pictureCache, networkManager, prefDao);

        // Building the ImmutableList runs the transform exactly once per artist and gives
        // updateAll a fixed list.
        updater.updateAll(ImmutableList.<UpdatableArtist>builder().addAll(artists).build(), getExecutor());

        // START_STICKY asks Android to recreate the service if it is killed.
        return Service.START_STICKY;
    }

    /**
     * Pool supplied by ExecutorFactory; overriding this method changes where the updates run.
     */
    public ThreadPoolExecutor getExecutor()
    {
        return ExecutorFactory.getThreadPoolExecutor();
    }

}
