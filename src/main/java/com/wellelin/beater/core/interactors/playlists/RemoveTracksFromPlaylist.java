package com.wellelin.beater.core.interactors.playlists;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Removes tracks from a named playlist in the background.
 */
public interface RemoveTracksFromPlaylist {

    Future removeFromPlaylist(List tracks, String playlistName);
}
