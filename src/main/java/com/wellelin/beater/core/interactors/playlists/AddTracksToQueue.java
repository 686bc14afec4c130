package com.wellelin.beater.core.interactors.playlists;

import java.util.Collection;
import java.util.concurrent.Future;

/**
 * Appends tracks to the playing queue in the background.
 */
public interface AddTracksToQueue {

    Future addToQueue(Collection tracks);
}
