/*
 * Wraps a DefaultDNDListener for the detail list's drag and drop and reports changes to the
 * DetailPresenter. setAdapter must run before any drag callback, since it creates the wrapped
 * listener. setPresenter must run before a move or drop. Each move goes to the wrapped listener
 * and to presenter.moveItem. A drop reports a reorder unless the item ends where its drag began.
 */
package com.wellelin.beater.ui.mediastore.presenters.listeners.details;

import android.view.View;
import android.widget.ArrayAdapter;

import com.wellelin.beater.ui.commons.dnd.DNDListView;
import com.wellelin.beater.ui.commons.dnd.DNDListView$DNDListener;
import com.wellelin.beater.ui.commons.dnd.DefaultDNDListener;
import com.wellelin.beater.ui.mediastore.presenters.DetailPresenter;

import javax.inject.Inject;

import org.apache.log4j.Logger;

/**
 * Listener handling drag and drop events over the detail list view
 */
public class DragAndDropListener implements DNDListView$DNDListener {

    private static final Logger LOG = Logger.getLogger(DragAndDropListener.class);

    private DetailPresenter presenter;
    private DefaultDNDListener dndListener;

    /**
     * Holds the start position of the current drag, or -1 between drags.
     */
    private int draggedPosition = -1;

    @Inject
    public DragAndDropListener() {
    }

    @Override
    public int getDragHandle() {
        return dndListener.getDragHandle();
    }

    @Override
    public void onDragStarted(DNDListView listView, View mobileView, int mobilePosition, long inId) {
        LOG.debug(String.format("drag start at position %d", mobilePosition));
        
        // Only the first start is recorded, so a repeated start before a drop keeps the original
        // position.
        if (draggedPosition == -1) {
            draggedPosition = mobilePosition;
        }
        dndListener.onDragStarted(listView, mobileView, mobilePosition, inId);
    }

    @Override
    public void onItemDropped(DNDListView listView, View dropView, int itemIndex, int insertIndex, long itemId) {
        LOG.debug(String.format("item drop start %d end %d", itemIndex, insertIndex));
        dndListener.onItemDropped(listView, dropView, itemIndex, insertIndex, itemId);
        // Example: a drag from 2 dropped with itemIndex 2 skips onItemsReordered, while itemIndex
        // 4 triggers it. The field is reset either way.
        if (itemIndex != draggedPosition) {
            presenter.onItemsReordered();
        }
        draggedPosition = -1;
    }

    @Override
    public void onItemMoved(DNDListView listView, View newView, int itemIndex, int insertIndex, long itemId) {
        dndListener.onItemMoved(listView, newView, itemIndex, insertIndex, itemId);
        presenter.moveItem(itemIndex, insertIndex);
    }

    public void prepareItemView(View itemView, int itemIndex) {
        dndListener.prepareItemView(itemView, itemIndex);
    }

    public void setAdapter(ArrayAdapter adapter) {
        this.dndListener = new DefaultDNDListener(adapter);
    }

    public void setPresenter(DetailPresenter presenter) {
        this.presenter = presenter;
    }
}
