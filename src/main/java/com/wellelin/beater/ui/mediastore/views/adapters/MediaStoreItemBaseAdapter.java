/*
 * ArrayAdapter base for media store lists that adds an optional selection listener; subclasses
 * call isSelected while binding rows, and the listener can be set or replaced at any time after
 * construction.
 */
package com.wellelin.beater.ui.mediastore.views.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.ui.mediastore.views.listeners.AbstractSelectionListener;

import java.util.List;

public class MediaStoreItemBaseAdapter extends ArrayAdapter {


    protected AbstractSelectionListener selectionListener;

    public MediaStoreItemBaseAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
    }

    public void setSelectionListener(AbstractSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * False whenever no listener has been set.
     */
    protected boolean isSelected(MediaStoreItem item) {
        return selectionListener != null && selectionListener.isSelected(item);
    }
}
