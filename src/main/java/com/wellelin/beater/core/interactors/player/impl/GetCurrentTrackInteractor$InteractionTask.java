/*
 * Reads the current track and its index from the playing queue and asks the playlist DAO whether
 * that track is a favorite, then packs the three into a TrackInfos. It is a Callable so
 * GetCurrentTrackInteractor can submit it to its executor, and call just delegates to
 * loadTrackInfos.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.interactors.player.model.TrackInfos;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.utils.IPlayingQueue;

import java.util.concurrent.Callable;

class GetCurrentTrackInteractor$InteractionTask implements Callable {

    private final IPlayingQueue mPlayingQueue;
    private final IPlaylistDao mPlaylistDao;

    @Override
    public Object call() {
        return loadTrackInfos();
    }

    GetCurrentTrackInteractor$InteractionTask(IPlayingQueue mPlayingQueue, IPlaylistDao mPlaylistDao) {
        this.mPlayingQueue = mPlayingQueue;
        this.mPlaylistDao = mPlaylistDao;
    }

    public TrackInfos loadTrackInfos() {
        final TrackInfos trackInfos;

        final TrackVO currentTrack = mPlayingQueue.getCurrentTrack();
        int currentIndex = mPlayingQueue.getCurrentIndex();
        // With no current track the DAO is not queried and the shared TrackInfos.EMPTY is
        // returned, so the index read above is dropped.
        if (currentTrack != null) {

            boolean isFavorite = mPlaylistDao.isFavorite(currentTrack);

            trackInfos = new TrackInfos(currentTrack, currentIndex, isFavorite);
        } else {
            trackInfos = TrackInfos.EMPTY;
        }

        return trackInfos;
    }
}
