package com.wellelin.beater.core.interactors.playlists;

/**
 * Interface definition for a callback to be invoked on the UI thread after a favorite toggle.
 */
public interface FavoriteUpdate$Callback {
    /**
     * The track was removed from the favorites.
     */
    void onFavoriteRemoved();

    /**
     * The track was added to the favorites.
     */
    void onFavoriteAdded();
}
