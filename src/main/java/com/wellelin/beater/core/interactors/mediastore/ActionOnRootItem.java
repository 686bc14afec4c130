package com.wellelin.beater.core.interactors.mediastore;

import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.core.model.Playlist;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Actions on a single item; each returns a Future so callers can wait on or cancel the work.
 */
public interface ActionOnRootItem {
    Future delete(MediaStoreItem itemToDelete);

    Future rename(MediaStoreItem itemToRename, String newName);

    Future addToPlaylist(MediaStoreItem itemToAdd, List<Playlist> playlists);

    Future play(MediaStoreItem itemToPlay);

    Future share(MediaStoreItem itemToShare);
}
