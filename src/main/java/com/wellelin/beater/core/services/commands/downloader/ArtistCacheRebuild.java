/*
 * Rebuilds the picture cache for every artist. loadItems returns all artists from the DAO, and
 * CacheRebuildTemplate hands each one to updateItem, which wraps it in an UpdatableArtist and
 * applies the chosen updater.
 */
package com.wellelin.beater.core.services.commands.downloader;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.dao.IArtistDao;
import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.systeme.INetworkManager;
import com.wellelin.beater.core.workers.pictures.cache.updater.IImageUpdater;
import com.wellelin.beater.core.workers.pictures.cache.updater.updatable.UpdatableArtist;

import java.util.Collection;

import org.apache.log4j.Logger;

public class ArtistCacheRebuild extends CacheRebuildTemplate
{
    public static final Logger LOGGER = Logger.getLogger(ArtistCacheRebuild.class);
    private final IArtistDao artistDao;

    public ArtistCacheRebuild(final IPictureCache pictureCache, final INetworkManager networkManager,
                              final ISharedPrefDao prefDao, final IArtistDao dao)
    {
        super(pictureCache, networkManager, prefDao);
        this.artistDao = dao;
    }

    @Override
    protected void updateItem(final Object model, final IImageUpdater updater)
    {
        // Every item comes from loadItems, which yields only the DAO's artists.
        ArtistVO artist = (ArtistVO) model;
        updateArtist(artist, updater);
    }

    protected void updateArtist(final ArtistVO artist, final IImageUpdater updater)
    {
        try
        {
            new UpdatableArtist(artist).update(updater);
        }
        catch (Throwable t)
        {
            // Exceptions are logged and dropped so the remaining artists of the batch still
            // update; Errors are logged and then rethrown.
            LOGGER.error(String.format("Error while trying to update %s", artist), t);
            if (t instanceof Error)
            {
                throw (Error) t;
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Collection loadItems()
    {
        // Called on the main thread at the start of each rebuild; an empty collection means no
        // batches are created.
        return artistDao.getAllArtists();
    }
}
