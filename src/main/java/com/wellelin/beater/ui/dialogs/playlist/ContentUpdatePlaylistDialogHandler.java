/*
 * Callbacks for playlist-content dialogs: save under a chosen name, or cancel.
 */
package com.wellelin.beater.ui.dialogs.playlist;

public interface ContentUpdatePlaylistDialogHandler {
    void savePlaylist(String playlistName);
    void onCancel();
}
