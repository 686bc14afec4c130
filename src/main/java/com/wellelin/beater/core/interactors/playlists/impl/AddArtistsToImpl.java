/*
 * Injectable implementation of AddArtistsTo, with no state and no methods.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.interactors.playlists.AddArtistsTo;

import javax.inject.Inject;

public class AddArtistsToImpl implements AddArtistsTo {

    @Inject
    public AddArtistsToImpl() {
    }
}
