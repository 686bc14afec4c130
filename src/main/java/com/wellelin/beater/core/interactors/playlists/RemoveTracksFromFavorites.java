package com.wellelin.beater.core.interactors.playlists;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Removes tracks from the favorites in the background.
 */
public interface RemoveTracksFromFavorites {

    Future removeFromFavorites(List tracks);
}
