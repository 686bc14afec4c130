package com.wellelin.beater.core.interactors.playlists;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Adds tracks to the favorites in the background.
 */
public interface AddTracksToFavorites {

    Future addToFavorites(List tracks);
}
