/*
 * Remembers the newest last-update timestamp seen for albums and, separately, for artists, and
 * writes it to shared preferences. Both methods are synchronized so that concurrent callers cannot
 * interleave the compare and the store.
 */
package com.wellelin.beater.core.workers.pictures.cache.updater.utils;

import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;

public class UpdateTracker {

    private final ISharedPrefDao prefDao;
    private Long lastAlbumUpdate = 0L;
    private Long lastArtistUpdate = 0L;

    public UpdateTracker(ISharedPrefDao sharedPrefDao) {
        this.prefDao = sharedPrefDao;
    }

    public synchronized void trackAlbum(AlbumVO obj) {
        if (lastAlbumUpdate == null)
            this.lastAlbumUpdate = obj.getLastUpdate();
        else {
            // Keeps the maximum and saves it on every call, even when it is unchanged. With 150
            // held, an album at 120 leaves 150 and saves 150 again; one at 200 saves 200.
            this.lastAlbumUpdate = lastAlbumUpdate < obj.getLastUpdate() ? obj.getLastUpdate() : lastAlbumUpdate;
            prefDao.setLastAlbumUpdate(lastAlbumUpdate);
        }
    }

    public synchronized void trackArtist(ArtistVO obj) {
        if (lastArtistUpdate == null)
            this.lastArtistUpdate = obj.getLastUpdate();
        else {
            this.lastArtistUpdate = lastArtistUpdate < obj.getLastUpdate() ? obj.getLastUpdate() : lastArtistUpdate;
            prefDao.setLastArtistUpdate(lastArtistUpdate);
        }
    }
}
