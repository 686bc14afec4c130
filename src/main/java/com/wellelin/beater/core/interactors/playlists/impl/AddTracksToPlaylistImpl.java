/*
 * Appends tracks to a named playlist on the injected executor. addToPlaylist wraps this instance,
 * the name and the tracks in an AddTracks task. When that task runs, it reads playlistDao through
 * the instance and writes the tracks.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.playlists.AddTracksToPlaylist;

import java.util.Collection;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class AddTracksToPlaylistImpl implements AddTracksToPlaylist {

    private final IExecutor executor;
    /**
     * Package-private rather than private so the AddTracks task can read it when
     * it runs.
     */
    final IPlaylistDao playlistDao;

    @Inject
    public AddTracksToPlaylistImpl(IExecutor executor, IPlaylistDao playlistDao) {
        this.executor = executor;
        this.playlistDao = playlistDao;
    }

    @Override
    public Future addToPlaylist(Collection tracks, String playlistName) {
        // Returns the executor's Future; the playlist changes only when the task runs.
        return executor.submit(new AddTracks(this, playlistName, tracks));
    }

    /**
     * Static, so it holds the owner explicitly through impl instead of through an implicit outer
     * reference.
     */
    static class AddTracks implements Runnable {
        final AddTracksToPlaylistImpl impl;
        final String playlistName;
        final Collection tracks;

        AddTracks(AddTracksToPlaylistImpl impl, String playlistName, Collection tracks) {
            this.impl = impl;
            this.playlistName = playlistName;
            this.tracks = tracks;
        }

        @Override
        public void run() {
            impl.playlistDao.addTracksToPlaylist(playlistName, tracks);
        }
    }
}
