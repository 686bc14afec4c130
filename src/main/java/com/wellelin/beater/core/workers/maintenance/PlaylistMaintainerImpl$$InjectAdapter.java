/*
 * Supplies PlaylistMaintainerImpl instances. attach fetches the playlist dao binding from the
 * linker, and get hands off to newInstance, which builds a maintainer from that binding's current
 * value.
 */
package com.wellelin.beater.core.workers.maintenance;

import com.wellelin.beater.core.dao.IPlaylistDao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * This class contains some injected playlist information
 *
 */
public final class PlaylistMaintainerImpl$$InjectAdapter extends Binding<PlaylistMaintainerImpl> implements Provider<PlaylistMaintainerImpl> {
    private Binding<IPlaylistDao> playlistDao;

    public PlaylistMaintainerImpl$$InjectAdapter() {
        super("com.wellelin.beater.core.workers.maintenance.PlaylistMaintainerImpl", "members/com.wellelin.beater.core.workers.maintenance.PlaylistMaintainerImpl", false, com.wellelin.beater.core.workers.maintenance.PlaylistMaintainerImpl.class);
    }

    @Override public void attach(Linker linker) {
        // This must run before get or newInstance, since playlistDao stays null until this
        // assignment.
        playlistDao = (Binding<IPlaylistDao>) linker.requestBinding("com.wellelin.beater.core.dao.IPlaylistDao", com.wellelin.beater.core.workers.maintenance.PlaylistMaintainerImpl.class, getClass().getClassLoader());
    }

    /**
     * Get a newInstance
     */
    @Override public PlaylistMaintainerImpl get() {
        return newInstance();
    }

    public PlaylistMaintainerImpl newInstance() {
        // No instance is kept, so each call constructs a separate maintainer.
        return new PlaylistMaintainerImpl(playlistDao.get());
    }
}
