/*
 * Dagger binding that builds GetAlbumTracks by constructor injection. attach must run first: it
 * asks the Linker for the IExecutor and ITrackDao bindings by their key strings. After that, each
 * get() calls createInstance, which makes a new GetAlbumTracks from those bindings' current
 * values.
 */
package com.wellelin.beater.core.interactors.mediastore.impl;

import com.wellelin.beater.core.dao.ITrackDao;
import com.wellelin.beater.core.executor.IExecutor;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class GetAlbumTracks$$InjectAdapter extends Binding<GetAlbumTracks> implements Provider<GetAlbumTracks> {

    private Binding<IExecutor> executorBinding;
    private Binding<ITrackDao> trackDaoBinding;

    @Override
    public GetAlbumTracks get() {
        return createInstance();
    }

    public GetAlbumTracks$$InjectAdapter() {
        // Passes the provider key, the members-injection key and the class; false marks the
        // binding as not a singleton, so each get() makes a fresh instance.
        super("com.wellelin.beater.core.interactors.mediastore.impl.GetAlbumTracks", "members/com.wellelin.beater.core.interactors.mediastore.impl.GetAlbumTracks", false,
                GetAlbumTracks.class);
    }

    @Override
    public void attach(Linker linker) {
        executorBinding = (Binding<IExecutor>)
                linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", GetAlbumTracks.class, getClass()
                        .getClassLoader());
        trackDaoBinding = (Binding<ITrackDao>)
                linker.requestBinding("com.wellelin.beater.core.dao.ITrackDao", GetAlbumTracks.class, getClass()
                        .getClassLoader());
    }

    public GetAlbumTracks createInstance() {
        // Both bindings stay null until attach has run, so calling this earlier throws
        // NullPointerException.
        return new GetAlbumTracks(executorBinding.get(), trackDaoBinding.get());
    }

}
