/*
 * Chooses which item loader serves a selected media store item based on its runtime type: albums
 * go to GetAlbumTracks, artists to GetArtistAlbums and playlists to GetPlaylistTracks. The three
 * loaders are injected once, and the same instances are returned on every selection, so an AlbumVO
 * passed twice gets the identical albumTracks object both times.
 */
package com.wellelin.beater.core.interactors.mediastore;

import com.wellelin.beater.core.interactors.mediastore.impl.GetAlbumTracks;
import com.wellelin.beater.core.interactors.mediastore.impl.GetArtistAlbums;
import com.wellelin.beater.core.interactors.mediastore.impl.GetPlaylistTracks;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.core.model.Playlist;

import javax.inject.Inject;

public class GetItemsFactory {

    private final GetAlbumTracks albumTracks;
    private final GetArtistAlbums artistAlbums;
    private final GetPlaylistTracks playlistTracks;

    @Inject
    public GetItemsFactory(GetAlbumTracks albumTracks, GetArtistAlbums artistAlbums, GetPlaylistTracks playlistTracks) {
        this.albumTracks = albumTracks;
        this.artistAlbums = artistAlbums;
        this.playlistTracks = playlistTracks;
    }

    public GetItems selectInteractor(MediaStoreItem selectedItem) {
        GetItems selectedInteractor;

        if (selectedItem instanceof AlbumVO) {
            selectedInteractor = albumTracks;
        } else if (selectedItem instanceof ArtistVO) {
            selectedInteractor = artistAlbums;
        } else if (selectedItem instanceof Playlist) {
            selectedInteractor = playlistTracks;
        } else {
            // Any other type ends here. A null item also fails every instanceof test and then
            // throws NullPointerException from getClass instead of this exception.
            throw new RuntimeException(String.format("Unknown type supplied %s", selectedItem.getClass()));
        }

        return selectedInteractor;
    }
}
