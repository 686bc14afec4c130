/*
 * Callbacks for the yes and no answers of the dirty-playlist prompt.
 */
package com.wellelin.beater.ui.dialogs.playlist;

public interface OrderUpdatePlaylistDialogHandler {
    void onConfirm();
    void onDecline();
}
