/*
 * Binds the empty AddArtistToFavorites contract; it has only an injectable no-argument
 * constructor.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.interactors.playlists.AddArtistToFavorites;

import javax.inject.Inject;

public class AddArtistToFavoritesImpl implements AddArtistToFavorites {

    @Inject
    public AddArtistToFavoritesImpl() {
    }
}
