/*
 * Injectable implementation of AddArtistsToPlaylist; it has no fields and no methods of its own.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.interactors.playlists.AddArtistsToPlaylist;

import javax.inject.Inject;

public class AddArtistsToPlaylistImpl implements AddArtistsToPlaylist {

    @Inject
    public AddArtistsToPlaylistImpl() {
    }
}
