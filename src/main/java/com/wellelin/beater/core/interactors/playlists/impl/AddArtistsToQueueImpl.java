/*
 * Injectable implementation of AddArtistsToQueue, with only a no-argument constructor and no
 * state.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.interactors.playlists.AddArtistsToQueue;

import javax.inject.Inject;

public class AddArtistsToQueueImpl implements AddArtistsToQueue {

    @Inject
    public AddArtistsToQueueImpl() {
    }
}
