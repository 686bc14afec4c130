/*
 * Reorders the playing queue while the user drags a row. Each move is applied to the queue at once
 * and recorded for prepareItemView, which hides the row under the floating image and animates the
 * displaced row. On drop, the current track index is corrected for the whole drag, the hidden row
 * is shown again and the state is reset. Finally the queue dispatches an update.
 */
package com.wellelin.beater.ui.commons.dnd;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;

import com.wellelin.beater.paid.R;
import com.wellelin.beater.utils.IPlayingQueue;

import org.apache.log4j.Logger;

public class QueueListViewDNDListener implements DNDListView$DNDListener {

    public static final Logger logger = Logger.getLogger(QueueListViewDNDListener.class);

    private int fromPosition = -1;
    private boolean dragging = false;
    private int toPosition = -1;
    private View draggedView;
    private BaseAdapter adapter;
    private IPlayingQueue playingQueue;
    /**
     * Position where the drag began, set by onDragStarted; applyQueueMove compares it with the
     * final toPosition rather than with each step.
     */
    private int dragStartPosition;

    public QueueListViewDNDListener(BaseAdapter adapter, IPlayingQueue playingQueue) {
        this.adapter = adapter;
        this.playingQueue = playingQueue;
    }

    @Override
    public int getDragHandle() {
        return R.id.dsl_handler;
    }

    @Override
    public void onDragStarted(DNDListView listView, View item, int position, long id) {
        dragging = true;
        dragStartPosition = position;
    }

    @Override
    public void onItemMoved(DNDListView listView, View item, int startingPos, int endingPos, long id) {
        logger.debug(String.format("onItemOver : start %d, end %d", startingPos, endingPos));
        // The queue changes on every step, so by the time of the drop it already holds the final
        // order.
        playingQueue.moveTrack(startingPos, endingPos);
        toPosition = endingPos;
        fromPosition = startingPos;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemDropped(DNDListView listView, View item, int from, int to, long id) {
        logger.debug(String.format("onItemDrop : start %d, end %d", from, to));
        if (toPosition != -1) {
            applyQueueMove();

            toPosition = -1;
            draggedView.setVisibility(View.VISIBLE);
            draggedView = null;
        }
        fromPosition = -1;
        adapter.notifyDataSetChanged();
        dragging = false;
        dragStartPosition = -1;
        // Sent last, after the index correction, so observers see the final order and the current
        // track together.
        playingQueue.dispatchUpdate();
    }

    // Keeps the current track index in line with the moved item
    private void applyQueueMove() {
        // With the current track at 4: a drag from 4 to 6 jumps to 6. A drag from 1 to 6 shifts
        // the tracks above it up, so it jumps to 3. A drag from 7 to 2 shifts them down, so it
        // jumps to 5. A drag that does not cross it leaves it alone.
        int current = playingQueue.getCurrentIndex();
        if (current == dragStartPosition && current != toPosition) {
            playingQueue.jumpTo(toPosition);
        } else if (dragStartPosition < current && current <= toPosition) {
            playingQueue.jumpTo(current - 1);
        } else if (toPosition <= current && current < dragStartPosition) {
            playingQueue.jumpTo(current + 1);
        }
    }

    public View prepareItemView(View child, int position) {
        // Hides the row under the floating image and remembers it so that onItemDropped can show
        // it again.
        if (toPosition != position) {
            child.setVisibility(View.VISIBLE);
        } else {
            draggedView = child;
            draggedView.setVisibility(View.INVISIBLE);
        }

        if (fromPosition == position) {
            // The displaced row slides in from above when the drag went up and from below
            // otherwise.
            int direction = toPosition < fromPosition ? -1 : 1;
            TranslateAnimation anim = new TranslateAnimation(1.0f, 0.0f, direction * child.getHeight(), 1.0f);
            anim.setDuration(250);
            child.setAnimation(anim);
        }
        return child;
    }

}
