/*
 * Drag-and-drop listener for an ArrayAdapter. Each reported move is applied to the adapter by
 * removing the item and inserting it at the new position. The positions of the last move are kept
 * so prepareItemView can hide the row under the floating image and animate the row it displaced.
 * Dropping shows the hidden row again and clears that state.
 */
package com.wellelin.beater.ui.commons.dnd;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;

import com.wellelin.beater.paid.R;

public class DefaultDNDListener implements DNDListView$DNDListener {

    private int fromPosition = -1;
    private int toPosition = -1;
    private View draggedView;
    private ArrayAdapter adapter;

    public DefaultDNDListener(ArrayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getDragHandle() {
        return R.id.dsl_handler;
    }

    @Override
    public void onDragStarted(DNDListView listView, View item, int position, long id) {
    }

    @Override
    public void onItemDropped(DNDListView listView, View item, int from, int to, long id) {
        // toPosition is -1 when no move happened, in which case no row was hidden.
        if (toPosition != -1) {
            toPosition = -1;

            draggedView.setVisibility(View.VISIBLE);
            draggedView = null;
        }
        fromPosition = -1;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemMoved(DNDListView listView, View item, int startingPos, int endingPos, long id) {
        // For example, with [A, B, C, D] a move from 1 to 3 removes B, giving [A, C, D], then
        // inserts it at 3, giving [A, C, D, B].
        if (isValidPosition(startingPos) && isValidPosition(endingPos)) {
            Object data = adapter.getItem(startingPos);
            adapter.remove(data);
            adapter.insert(data, endingPos);
        }
        toPosition = endingPos;
        fromPosition = startingPos;
        adapter.notifyDataSetChanged();
    }

    public View prepareItemView(View child, int position) {
        // The row at toPosition is hidden because the floating copy stands in for it; it is
        // remembered so that onItemDropped can show it again.
        if (toPosition != position) {
            child.setVisibility(View.VISIBLE);
        } else {
            draggedView = child;
            draggedView.setVisibility(View.INVISIBLE);
        }

        if (fromPosition == position) {
            // The row now at fromPosition is the one pushed aside. It slides in one row height
            // from above when the drag went up (-1) and from below otherwise, over 250 ms.
            int direction = toPosition < fromPosition ? -1 : 1;
            TranslateAnimation anim = new TranslateAnimation(1.0f, 0.0f, direction * child.getHeight(), 1.0f);
            anim.setDuration(250);
            child.setAnimation(anim);
        }
        return child;
    }

    private boolean isValidPosition(int pos) {
        return pos >= 0;
    }

}
