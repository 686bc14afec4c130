package com.wellelin.beater.core.workers.maintenance;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.model.Playlist;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

/**
 * Playlist Maintainer class
 */
public class PlaylistMaintainerImpl implements PlaylistMaintainer {

    private final IPlaylistDao playlistDao;

    @Inject
    public PlaylistMaintainerImpl(IPlaylistDao playlistDao) {
        this.playlistDao = playlistDao;
    }

    /*
     * Collects the playlists that have no tracks and hands them
     * to the dao in a single call.
     */
    @Override
    public void run() {
        // getTracksOfPlaylist is called once for each playlist during a run.
        List<Playlist> emptyPlaylists = Lists.newArrayList();
        for (Playlist p : playlistDao.getPlaylists()) {
            if (playlistDao.getTracksOfPlaylist(p).isEmpty()) {
                emptyPlaylists.add(p);
            }
        }

        // The dao is skipped entirely when no playlist qualifies, and is otherwise called once.
        if (!emptyPlaylists.isEmpty()) {
            playlistDao.deletePlaylists(emptyPlaylists);
        }
    }

}
