/*
 * Dagger binding that builds GetArtistAlbums by constructor injection. attach must run first,
 * looking up the IExecutor and IAlbumDao bindings through the Linker by their key strings. Each
 * later get() goes through createInstance and returns a new GetArtistAlbums built from those
 * bindings.
 */
package com.wellelin.beater.core.interactors.mediastore.impl;

import com.wellelin.beater.core.dao.IAlbumDao;
import com.wellelin.beater.core.executor.IExecutor;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class GetArtistAlbums$$InjectAdapter extends Binding<GetArtistAlbums> implements Provider<GetArtistAlbums> {

    private Binding<IExecutor> executorBinding;
    private Binding<IAlbumDao> albumDaoBinding;

    @Override
    public GetArtistAlbums get() {
        return createInstance();
    }

    public GetArtistAlbums$$InjectAdapter() {
        // Passes the provider key, the members-injection key and the class; the false flag means
        // the binding is not a singleton, so each request builds a new object.
        super("com.wellelin.beater.core.interactors.mediastore.impl.GetArtistAlbums", "members/com.wellelin.beater.core.interactors.mediastore.impl.GetArtistAlbums", false,
                GetArtistAlbums.class);
    }

    @Override
    public void attach(Linker linker) {
        executorBinding = (Binding<IExecutor>)
                linker.requestBinding("com.wellelin.beater.core.executor.IExecutor", GetArtistAlbums.class, getClass().getClassLoader());
        albumDaoBinding = (Binding<IAlbumDao>)
                linker.requestBinding("com.wellelin.beater.core.dao.IAlbumDao", GetArtistAlbums.class, getClass().getClassLoader());
    }

    public GetArtistAlbums createInstance() {
        // Both bindings are null before attach, so this throws NullPointerException if called
        // earlier.
        return new GetArtistAlbums(executorBinding.get(), albumDaoBinding.get());
    }

}
