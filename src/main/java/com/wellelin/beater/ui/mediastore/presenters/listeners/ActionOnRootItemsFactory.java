/*
 * Maps a media-store root item to the action handler for its kind. The three handlers are injected
 * once, and the same instance is returned for every item of that kind.
 */
package com.wellelin.beater.ui.mediastore.presenters.listeners;

import com.wellelin.beater.core.interactors.mediastore.ActionOnRootItem;
import com.wellelin.beater.core.interactors.mediastore.impl.ActionOnAlbum;
import com.wellelin.beater.core.interactors.mediastore.impl.ActionOnArtist;
import com.wellelin.beater.core.interactors.mediastore.impl.ActionOnPlaylist;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.core.model.Playlist;

import javax.inject.Inject;

public class ActionOnRootItemsFactory {

    private final ActionOnAlbum albumAction;
    private final ActionOnArtist artistAction;
    private final ActionOnPlaylist playlistAction;

    @Inject
    public ActionOnRootItemsFactory(ActionOnArtist artistAction, ActionOnAlbum albumAction, ActionOnPlaylist playlistAction) {
        this.artistAction = artistAction;
        this.albumAction = albumAction;
        this.playlistAction = playlistAction;
    }

    /**
     * Checks the kinds in the order artist, album, playlist, and the first match wins. An item of
     * any other class throws RuntimeException naming its class.
     */
    public ActionOnRootItem getActionFor(MediaStoreItem item) {
        ActionOnRootItem action;

        if (item instanceof ArtistVO) {
            action = artistAction;
        } else if (item instanceof AlbumVO) {
            action = albumAction;
        } else if (item instanceof Playlist) {
            action = playlistAction;
        } else {
            // A null item fails every instanceof test and then throws NullPointerException from
            // getClass rather than this message.
            throw new RuntimeException(String.format("Root item action handler not mapped for type %s",
                    item.getClass()));
        }


        return action;
    }

}
