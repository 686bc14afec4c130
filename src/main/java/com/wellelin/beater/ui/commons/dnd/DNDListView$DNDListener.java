/*
 * Implemented by adapters that take part in reordering. DNDListView calls onDragStarted once,
 * onItemMoved for each row change and onItemDropped at the end of a drag.
 */
package com.wellelin.beater.ui.commons.dnd;

import android.view.View;

/**
 * Callbacks for drag and drop in a DNDListView.
 */
public interface DNDListView$DNDListener {

    void onDragStarted(DNDListView listView, View item, int position, long id);

    void onItemMoved(DNDListView listView, View item, int from, int to, long id);

    void onItemDropped(DNDListView listView, View item, int from, int to, long id);

    /**
     * Returns the view id of the handle inside each row; a drag starts only when the touch lands
     * inside that view.
     */
    public int getDragHandle();
}
