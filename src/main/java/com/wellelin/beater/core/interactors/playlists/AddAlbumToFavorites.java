package com.wellelin.beater.core.interactors.playlists;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Adds the tracks of albums to the favorites in the background.
 */
public interface AddAlbumToFavorites {

    Future addToFavorites(List albums);
}
