/*
 * Builds and shows three playlist dialogs: a name-entry dialog for saving, a picker for adding to
 * an existing playlist, and a yes/no prompt about unsaved order changes. Callers chain the setters
 * to supply a context, handlers and the playlist collection, then call one show method; nothing is
 * checked, so every value a dialog uses must be set first. The save and add-to dialogs report
 * through the content handler, including cancel via the shared cancel listener, while the prompt
 * reports only through the order handler.
 */
package com.wellelin.beater.ui.dialogs.playlist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.dialogs.utils.InputValidator;

import java.util.Collection;

/**
 * A class that helps to show different types of playlist dialog.
 */
public class PlaylistDialogBuilder {
    private Context context;
    ContentUpdatePlaylistDialogHandler contentHandler;
    OrderUpdatePlaylistDialogHandler orderHandler;
    /**
     * Raw collection of existing playlist names; the add-to picker copies it into a String array,
     * so its elements must be Strings, and the save dialog passes it to the input validator.
     */
    private Collection playlists;

    public PlaylistDialogBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public PlaylistDialogBuilder setContentHandler(ContentUpdatePlaylistDialogHandler handler) {
        this.contentHandler = handler;
        return this;
    }

    public PlaylistDialogBuilder setOrderHandler(OrderUpdatePlaylistDialogHandler handler) {
        this.orderHandler = handler;
        return this;
    }

    public PlaylistDialogBuilder setPlaylists(Collection playlists) {
        this.playlists = playlists;
        return this;
    }

    public void showSaveDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View textEditorView = inflater.inflate(R.layout.saving_dialog, null);
        final EditText textEditor = (EditText) textEditorView.findViewById(R.id.userInput);

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.title_playlist_save)
                .setNegativeButton(R.string.cancel, listenerToCancel)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the text at the moment OK is pressed, so the handler gets the
                        // final typed name.
                        final String playlistName = textEditor.getText().toString();
                        contentHandler.savePlaylist(playlistName);
                    }
                })
                .setView(textEditorView).create();

        textEditor.setHint(R.string.hint_playlist);
        textEditor.addTextChangedListener(new InputValidator(playlists, dialog));
        dialog.show();
        // Must follow show(): AlertDialog creates its buttons only when shown, so getButton would
        // return null earlier; OK therefore starts disabled.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);

    }

    public void showAddToDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View numberPickerView = inflater.inflate(R.layout.addto_dialog, null);
        final NumberPicker picker = (NumberPicker) numberPickerView.findViewById(R.id.userChoice);

        // toArray fills this exactly sized array in place, so names and the picker's labels keep
        // the same order; with three playlists the picker spans values 0 to 2 and names[value] is
        // the chosen entry.
        final String[] names = new String[playlists.size()];
        picker.setDisplayedValues((String[]) playlists.toArray(names));
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        new AlertDialog.Builder(context)
                .setTitle(R.string.title_playlist_add)
                .setNegativeButton(R.string.cancel, listenerToCancel)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        contentHandler.savePlaylist(names[picker.getValue()]);
                    }
                })
                .setView(numberPickerView).show();
    }

    public void showDirtyDialog() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.dirty_playlist_dialog_title)
                .setMessage(R.string.dirty_playlist_dialog_message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        orderHandler.onConfirm();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        orderHandler.onDecline();
                    }
                })
                .show();
    }

    /**
     * Shared by the save and add-to dialogs; it is created at construction, so it exists before
     * any show method runs, and it notifies the content handler before dismissing.
     */
    private DialogInterface.OnClickListener listenerToCancel = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            contentHandler.onCancel();
            dialog.dismiss();
        }
    };


}
