/*
 * Prunes the picture cache against the current library. run reads every artist and album from the
 * daos and maps each one to its name. It then passes an immutable list of those names to the
 * cache's clearUnlisted, once for the artist category and once for the album category. The daos
 * and the cache are injected once and shared by every run.
 */
package com.wellelin.beater.core.workers.maintenance;

import static com.wellelin.beater.core.model.PictureCategory.ALBUM;
import static com.wellelin.beater.core.model.PictureCategory.ARTIST;
import static com.google.common.collect.ImmutableList.copyOf;
import static com.google.common.collect.Iterables.transform;
import static org.apache.commons.collections.CollectionUtils.isNotEmpty;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.dao.IAlbumDao;
import com.wellelin.beater.core.dao.IArtistDao;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.google.common.base.Function;

import java.util.Collection;

import javax.inject.Inject;

/**
 * Cleaning procedure of the pictures cache.
 * This class clear unlisted albums and artist cached pictures.
 */
public class CacheCleanerImpl implements CacheCleaner {
    private final IArtistDao artistDao;
    private final IAlbumDao albumDao;
    private final IPictureCache pictureCache;

    @Inject
    public CacheCleanerImpl(IArtistDao artistDao, IAlbumDao albumDao,
                            IPictureCache pictureCache) {
        this.artistDao = artistDao;
        this.albumDao = albumDao;
        this.pictureCache = pictureCache;
    }

    /*
     * Clear cached pictures of the following collections
     *  artist and album.
     */
    @Override
    public void run() {
        Collection<ArtistVO> artists = artistDao.getAllArtists();
        // A null or empty artist collection skips the call, so an empty library never triggers
        // clearUnlisted for the artist category; the album step below follows the same rule.
        if (isNotEmpty(artists)) {
            // transform gives a lazy view, and copyOf walks it exactly once. For example, artists
            // named A and B yield the list [A, B]. A null name would make copyOf throw, because
            // ImmutableList rejects null elements.
            pictureCache.clearUnlisted(ARTIST, copyOf(artistNames(artists)));
        }

        Collection<AlbumVO> albums = albumDao.getAllAlbums();
        if (isNotEmpty(albums)) {
            pictureCache.clearUnlisted(ALBUM, copyOf(albumNames(albums)));
        }
    }

    private Iterable<String> albumNames(Collection<AlbumVO> albums) {
        return transform(albums, new Function<AlbumVO, String>() {
            /**
             * Returns an album name
             */
            @Override
            public String apply(final AlbumVO input) {
                return input.getName();
            }
        });
    }

    private Iterable<String> artistNames(Collection<ArtistVO> artists) {
        return transform(artists, new Function<ArtistVO, String>() {
            /**
             * returns an artist name
             */
            @Override
            public String apply(final ArtistVO input) {
                return input.getName();
            }
        });
    }

}
