/*
 * Rebuilds the picture cache for every album. loadItems returns all albums from the DAO, and
 * CacheRebuildTemplate passes each one to updateItem, which wraps it in an UpdatableAlbum and runs
 * the chosen updater on it.
 */
package com.wellelin.beater.core.services.commands.downloader;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.dao.IAlbumDao;
import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.systeme.INetworkManager;
import com.wellelin.beater.core.workers.pictures.cache.updater.IImageUpdater;
import com.wellelin.beater.core.workers.pictures.cache.updater.updatable.UpdatableAlbum;

import java.util.Collection;

import org.apache.log4j.Logger;

public class AlbumCacheRebuild extends CacheRebuildTemplate
{
    private static final Logger LOGGER = Logger.getLogger(AlbumCacheRebuild.class);
    private final IAlbumDao albumDao;

    public AlbumCacheRebuild(final IPictureCache pictureCache, final INetworkManager networkManager,
                             final ISharedPrefDao prefDao, final IAlbumDao dao)
    {
        super(pictureCache, networkManager, prefDao);
        this.albumDao = dao;
    }

    @Override
    protected void updateItem(final Object model, final IImageUpdater updater)
    {
        // Every item comes from loadItems, which returns the DAO's albums.
        AlbumVO album = (AlbumVO) model;
        updateAlbum(album, updater);
    }

    protected void updateAlbum(final AlbumVO album, final IImageUpdater updater)
    {
        try
        {
            new UpdatableAlbum(album).update(updater);
        }
        catch (Throwable t)
        {
            // Exceptions are logged and swallowed so one bad album does not end its batch; Errors
            // are logged, then rethrown.
            LOGGER.error(String.format("Error while trying to update %s", album), t);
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
        // Called on the main thread when a rebuild starts; an empty result means no batches run.
        return albumDao.getAllAlbums();
    }
}
