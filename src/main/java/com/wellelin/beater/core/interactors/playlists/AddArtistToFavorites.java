package com.wellelin.beater.core.interactors.playlists;

/**
 * Use case bound in PlaylistInteractorModule; nothing calls a member of it yet.
 */
public interface AddArtistToFavorites {
}
