package com.wellelin.beater.core.interactors.playlists;

import java.util.Collection;
import java.util.concurrent.Future;

/**
 * Adds tracks to a named playlist in the background.
 */
public interface AddTracksToPlaylist {

    Future addToPlaylist(Collection tracks, String playlistName);
}
