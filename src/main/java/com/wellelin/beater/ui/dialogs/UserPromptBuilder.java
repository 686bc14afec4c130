/*
 * Collects a context, a message resource and a listener through chained setters, then shows a
 * yes/no alert built from them. show() must come after the setters, because it reads the fields
 * only at that point.
 */
package com.wellelin.beater.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.wellelin.beater.paid.R;

/**
 * Asks the user to confirm a message; only a yes reaches the listener.
 */
public class UserPromptBuilder {
    private Context context;
    private int messageId;
    private DialogInterface.OnClickListener listener;

    public UserPromptBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public UserPromptBuilder setMessage(int messageId) {
        this.messageId = messageId;
        return this;
    }

    public UserPromptBuilder setOnClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Yes hands the click to the given listener, while no just dismisses, so nothing is called
     * back when the user refuses.
     */
    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(messageId)
                .setPositiveButton(R.string.yes, listener)
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
