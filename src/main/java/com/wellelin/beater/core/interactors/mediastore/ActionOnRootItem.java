/*
 * Five actions on one media store item, such as playing it or adding it to a named playlist, the
 * queue or favorites; each returns a Future to track completion.
 */
package com.wellelin.beater.core.interactors.mediastore;

import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.core.model.Playlist;

import java.util.List;
import java.util.concurrent.Future;

public interface ActionOnRootItem {
    Future play(MediaStoreItem item);

    Future addToPlaylist(MediaStoreItem item, String playlistName);

    Future saveTrackOrder(MediaStoreItem item, List<Playlist> tracks);

    Future addToQueue(MediaStoreItem item);

    Future addToFavorites(MediaStoreItem item);
}
