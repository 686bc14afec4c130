/*
 * Builds GetItemsFactory for the Dagger 1 graph by calling its constructor directly. attach
 * resolves bindings for the three item loaders, and get constructs a factory from their instances.
 * attach must run before get, because get dereferences all three bindings.
 */
package com.wellelin.beater.core.interactors.mediastore;

import com.wellelin.beater.core.interactors.mediastore.impl.GetAlbumTracks;
import com.wellelin.beater.core.interactors.mediastore.impl.GetArtistAlbums;
import com.wellelin.beater.core.interactors.mediastore.impl.GetPlaylistTracks;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding for {@link GetItemsFactory}.
 */
public final class GetItemsFactory$$InjectAdapter extends Binding<GetItemsFactory>implements Provider<GetItemsFactory> {
    private Binding<GetAlbumTracks> albumTracks;
    private Binding<GetArtistAlbums> artistAlbums;
    private Binding<GetPlaylistTracks> playlistTracks;

    public GetItemsFactory$$InjectAdapter() {
        // The second key is the "members/" form used for member injection; false means the binding
        // is not singleton, so each get returns a new GetItemsFactory.
        super("com.wellelin.beater.core.interactors.mediastore.GetItemsFactory", "members/com.wellelin.beater.core.interactors.mediastore.GetItemsFactory", false, GetItemsFactory.class);
    }

    @Override
    public void attach(Linker linker) {
        albumTracks = (Binding<GetAlbumTracks>) linker.requestBinding("com.wellelin.beater.core.interactors.mediastore.impl.GetAlbumTracks", GetItemsFactory.class, getClass().getClassLoader());
        artistAlbums = (Binding<GetArtistAlbums>) linker.requestBinding("com.wellelin.beater.core.interactors.mediastore.impl.GetArtistAlbums", GetItemsFactory.class, getClass().getClassLoader());
        playlistTracks = (Binding<GetPlaylistTracks>) linker.requestBinding("com.wellelin.beater.core.interactors.mediastore.impl.GetPlaylistTracks", GetItemsFactory.class, getClass().getClassLoader());
    }

    @Override
    public GetItemsFactory get() {
        // Argument order must follow the @Inject constructor: album tracks, artist albums, then
        // playlist tracks.
        GetItemsFactory result = new GetItemsFactory(albumTracks.get(), artistAlbums.get(), playlistTracks.get());
        return result;
    }
}
