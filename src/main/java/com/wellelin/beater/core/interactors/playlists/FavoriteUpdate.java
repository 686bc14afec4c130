package com.wellelin.beater.core.interactors.playlists;

/**
 * Interface representing a FavoriteUpdate use case: toggles the favorite state of the current track.
 */
public interface FavoriteUpdate {

    void requestUpdate(FavoriteUpdate$Callback callback);
}
