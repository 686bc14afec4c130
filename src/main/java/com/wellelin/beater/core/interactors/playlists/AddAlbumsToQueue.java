package com.wellelin.beater.core.interactors.playlists;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Appends the tracks of albums to the playing queue in the background.
 */
public interface AddAlbumsToQueue {

    Future addToQueue(List albums);
}
