/*
 * Builds and shows two alert dialogs. The first asks for a name, and its OK button stays disabled
 * until an input validator, fed with the handler's existing names, accepts the text. The second
 * lists items through a playlist adapter and hands the tapped item to an item handler. In both,
 * Cancel only dismisses, and the handlers do the real work.
 */
package com.wellelin.beater.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.dialogs.utils.InputValidator;
import com.wellelin.beater.ui.mediastore.views.adapters.PlaylistAdapter;

import java.util.Collection;
import java.util.List;

/**
 * Shows the name-input dialog and the pick-from-list dialog, handing the result to a handler.
 */
public class DialogUtilities {

    public interface InputHandler {
        void onInput(String input);

        /** Names the input may not take. */
        Collection existingNames();
    }

    public interface ItemHandler {
        void onItemSelected(Object item);
    }

    public static void showInputDialog(Activity activity, int titleId, int hintId, final InputHandler handler) {
        View view = LayoutInflater.from(activity).inflate(R.layout.saving_dialog, null);
        final EditText textEditor = (EditText) view.findViewById(R.id.userInput);
        textEditor.setHint(hintId);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(titleId)
                .setNegativeButton(R.string.cancel, (d, which) -> d.dismiss())
                .setPositiveButton(R.string.ok, (d, which) -> handler.onInput(textEditor.getText().toString()))
                .setView(view).create();
        // The names collection is fetched once here, and the validator then checks each edit
        // against that same collection.
        textEditor.addTextChangedListener(new InputValidator(handler.existingNames(), dialog));
        dialog.show();
        // This is done after show() because the button exists only from then on; an empty field is
        // not valid, so OK starts off until something is typed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
    }

    public static void showListDialog(Activity activity, int titleId, int itemLayoutId, final ItemHandler handler, List items) {
        final PlaylistAdapter adapter = new PlaylistAdapter(activity, itemLayoutId, items);
        // A tap on a row passes the adapter's item at that row to the handler, so this dialog
        // needs no confirm button.
        new AlertDialog.Builder(activity)
                .setTitle(titleId)
                .setNegativeButton(R.string.cancel, (d, which) -> d.dismiss())
                .setAdapter(adapter, (d, which) -> handler.onItemSelected(adapter.getItem(which)))
                .show();
    }
}
