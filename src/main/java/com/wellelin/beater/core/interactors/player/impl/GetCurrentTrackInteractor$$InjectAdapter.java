/*
 * Supplies GetCurrentTrackInteractor instances to the Dagger 1 object graph. It looks up the three
 * dependencies by key and passes them to the constructor. attach must run before get, because get
 * reads the bindings that attach stores. Each get call builds a new interactor from whatever each
 * binding returns.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.utils.IPlayingQueue;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class GetCurrentTrackInteractor$$InjectAdapter extends Binding<GetCurrentTrackInteractor>
        implements Provider<GetCurrentTrackInteractor> {
    private Binding<IExecutor> executorBinding;
    private Binding<IPlaylistDao> playlistDaoBinding;
    private Binding<IPlayingQueue> playingQueueBinding;

    public GetCurrentTrackInteractor$$InjectAdapter() {
        // The first key is the one the type is provided under, and the second is its
        // members-injection key. false marks the binding as not a singleton, so every get creates
        // a new instance.
        super("com.wellelin.beater.core.interactors.player.impl.GetCurrentTrackInteractor",
                "members/com.wellelin.beater.core.interactors.player.impl.GetCurrentTrackInteractor", false,
                GetCurrentTrackInteractor.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each key is the fully qualified interface name. GetCurrentTrackInteractor is passed as
        // the type that requires the binding, and the class loader is this adapter's own.
        executorBinding = (Binding<IExecutor>) linker.requestBinding("com.wellelin.beater.core.executor.IExecutor",
                GetCurrentTrackInteractor.class,
                getClass().getClassLoader());
        playlistDaoBinding = (Binding<IPlaylistDao>) linker.requestBinding("com.wellelin.beater.core.dao.IPlaylistDao",
                GetCurrentTrackInteractor.class,
                getClass().getClassLoader());
        playingQueueBinding = (Binding<IPlayingQueue>) linker.requestBinding("com.wellelin.beater.utils.IPlayingQueue",
                GetCurrentTrackInteractor.class,
                getClass().getClassLoader());
    }

    @Override
    public GetCurrentTrackInteractor get() {
        // The argument order must match the constructor: executor, playlist DAO, then playing
        // queue.
        return new GetCurrentTrackInteractor(executorBinding.get(),
                playlistDaoBinding.get(),
                playingQueueBinding.get());
    }
}
