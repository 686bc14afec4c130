package com.wellelin.beater.ui.dialogs.utils;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import org.apache.commons.lang3.StringUtils;

import java.util.Collection;

/**
 * Enables the dialog's OK button only for a name that is not blank and not taken (ignoring case).
 */
public class InputValidator implements TextWatcher {
    private final Collection existingNames;
    private final AlertDialog dialog;

    public InputValidator(Collection existingNames, AlertDialog dialog) {
        this.existingNames = existingNames;
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button does not exist before the dialog is shown.
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (ok != null) {
            ok.setEnabled(isValid(s.toString()));
        }
    }

    private boolean isValid(String name) {
        if (StringUtils.isBlank(name)) {
            return false;
        }
        for (Object existing : existingNames) {
            if (name.equalsIgnoreCase(String.valueOf(existing))) {
                return false;
            }
        }
        return true;
    }
}
