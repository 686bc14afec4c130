package com.wellelin.beater.core.interactors.playlists;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Adds the tracks of albums to a named playlist in the background.
 */
public interface AddAlbumToPlaylist {

    Future addToPlaylist(List albums, String playlistName);
}
