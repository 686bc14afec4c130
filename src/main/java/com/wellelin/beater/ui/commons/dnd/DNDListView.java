/*
 * A ListView whose rows can be reordered by dragging a handle view. A down touch inside the handle
 * switches the list into dragging mode, and from then on touches bypass normal list handling. The
 * down event turns the row into a floating image in its own window, and each move repositions that
 * image and reports row changes to the listener. Any other action ends the drag and removes the
 * image. The listener and the handle id normally come from an adapter that also implements
 * DNDListView$DNDListener.
 */
package com.wellelin.beater.ui.commons.dnd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class DNDListView extends ListView {

    private WindowManager windowManager;
    /**
     * Floating snapshot of the dragged row, added to the window manager while a drag runs and null
     * otherwise.
     */
    private ImageView dragView;

    private boolean dragging = false;
    private DNDListView$DNDListener dragListener;
    /**
     * touchOffsetX is the row's left edge; touchOffsetY combines the finger's offset inside the
     * row with the list's offset on screen (see startDrag).
     */
    private int touchOffsetX;
    private int touchOffsetY;
    private boolean dragLocked;
    /**
     * Zero means no handle has been set, in which case isDragHandleTouched rejects every touch and
     * no drag starts.
     */
    private int dragHandleId = 0;
    /**
     * Adapter position the dragged row occupies now, or -1 outside a drag. It follows the row as
     * it moves rather than keeping the start position.
     */
    private int dragPosition = -1;

    public DNDListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWindowManager();
    }

    public DNDListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWindowManager();
    }

    public DNDListView(Context context) {
        super(context);
        initWindowManager();
    }

    /**
     * Update the drag position when moving
     */
    private void updateDragViewPosition(int x, int y) {
        // The check covers moves that arrive when createDragView found no row and returned without
        // an image.
        if (dragView != null) {
            WindowManager.LayoutParams layout = (WindowManager.LayoutParams) dragView.getLayoutParams();
            // Only the vertical position follows the finger; x stays at the row's left, so the
            // image slides straight up and down.
            layout.x = touchOffsetX;
            layout.y = y - touchOffsetY;
            windowManager.updateViewLayout(dragView, layout);
        }
    }

    /**
     * Update the target view positions
     */
    private boolean moveDragTo(int newPosition) {
        // The listener receives null for the view and 0 for the id. For example, dragging from row
        // 2 onto row 4 reports (2, 4); dragPosition then becomes 4, so the next move is reported
        // from 4.
        dragListener.onItemMoved(this, null, dragPosition, newPosition, 0);
        dragPosition = newPosition;
        invalidateViews();
        return true;
    }

    private void initWindowManager() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        final int x = (int) ev.getX();
        final int y = (int) ev.getY();

        // Drag mode starts only from a down event on the handle and stays on until dropItem clears
        // it.
        if (action == MotionEvent.ACTION_DOWN && isDragHandleTouched(ev)) {
            dragging = true;
        }

        if (!dragging) {
            return super.onTouchEvent(ev);
        }

        int position = pointToPosition(x, y);
        // getChildAt counts only visible children, so adapter positions are shifted by the first
        // visible position. With row 12 at the top, position 14 is child 2.
        int relativePosition = position - getFirstVisiblePosition();

        boolean res;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                res = startDrag(ev, x, y, relativePosition);
                break;
            case MotionEvent.ACTION_MOVE:
                res = handleDragMove(y, position, relativePosition);
                break;
            // UP, CANCEL and any other action all end the drag.
            default:
                res = endDrag(position);
                break;
        }
        return res;
    }

    private boolean endDrag(int position) {
        // If the finger is released outside any row (-1), the item drops at the position it last
        // held.
        dropItem(position != -1 ? position : dragPosition, dragPosition);
        return true;
    }

    private boolean handleDragMove(int y, int position, int relativePosition) {
        updateDragViewPosition(0, y);

        // A move counts only when the finger is over a row other than the current one; staying on
        // the same row or over a gap changes nothing.
        if ((position != -1) && dragPosition != position) {
            moveDragTo(position);
            // Reaching the last visible row scrolls one row further down, and reaching the first
            // visible row above position 0 scrolls one row up, so a drag can go past the visible
            // rows.
            if (position == getLastVisiblePosition() && getCount() > position) {
                scrollWhileDragging(position, 1);
            }

            if (position == getFirstVisiblePosition() && position > 0) {
                scrollWhileDragging(position, -1);
            }
        }
        return true;
    }

    private boolean startDrag(MotionEvent ev, int x, int y, int relativePosition) {
        // This returns the same row that isDragHandleTouched found, so getChildAt below yields a
        // child.
        dragPosition = pointToPosition(x, y);

        // touchOffsetY = (y - rowTop) - (rawY - y). With a row top of 200, y 230 and raw y 330
        // (the list sits 100 px down the screen), it is 30 - 100 = -70. Then y - touchOffsetY =
        // 300, the row's top on screen, so the image starts exactly over the row.
        touchOffsetY = y - getChildAt(relativePosition).getTop();
        touchOffsetY -= ((int) ev.getRawY()) - y;
        touchOffsetX = getChildAt(relativePosition).getLeft();

        createDragView(relativePosition, y);
        updateDragViewPosition(touchOffsetX, y);
        return true;
    }

    /**
     * Check if a dragging event should be started.
     * <p/>
     * Checks if the motion event began within the bounds of the drag hander
     * and if dragging is not locked.
     *
     * @param ev The (down) motion event
     * @return True if the drag handler was touched else false
     */
    private boolean isDragHandleTouched(MotionEvent ev) {
        boolean result = false;

        if (dragHandleId != 0 && !dragLocked) {
            final int x = (int) ev.getX();
            final int y = (int) ev.getY();

            int index = pointToPosition(x, y);

            // -1 means the touch is not over any row, so no drag can begin.
            if (index != -1) {
                View item = getChildAt(index - getFirstVisiblePosition());
                View handle = item.findViewById(dragHandleId);
                if (handle != null) {
                    // Handle bounds are moved from row coordinates to list coordinates by adding
                    // the row's own offset, and the comparison includes the edges.
                    int top = item.getTop() + handle.getTop();
                    int bottom = top + handle.getHeight();
                    int left = item.getLeft() + handle.getLeft();
                    int right = left + handle.getWidth();

                    if (left <= x && x <= right && top <= y && y <= bottom) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    private void scrollWhileDragging(final int newPos, final int direction) {
        // Posted so the scroll runs after the current touch event has been handled; newPos +
        // direction is the row just past the edge.
        post(new Runnable() {
            public void run() {
                smoothScrollToPosition(newPos + direction);
                invalidateViews();
                refreshDrawableState();
            }
        });
    }

    /**
     * position is the child index, not the adapter position; dragPosition supplies the adapter
     * position for the listener.
     */
    private void createDragView(int position, int y) {
        View item = getChildAt(position);

        if (item == null) {
            return;
        }

        final long id = getItemIdAtPosition(dragPosition);
        dragListener.onDragStarted(this, item, dragPosition, id);
        // The real row is hidden so that only the floating copy appears to move.
        item.setVisibility(INVISIBLE);
        item.setDrawingCacheEnabled(true);

        // Create a copy of the drawing cache
        Bitmap bitmap = Bitmap.createBitmap(item.getDrawingCache());

        // The cache can be released here because createBitmap has already copied it.
        item.setDrawingCacheEnabled(false);
        item.destroyDrawingCache();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // TOP|RIGHT gravity measures x from the right edge of the screen and y from the top.
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        layoutParams.x = touchOffsetX;
        layoutParams.y = y - touchOffsetY;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // NOT_TOUCHABLE lets touches pass through to this list, which keeps receiving the move and
        // up events. LAYOUT_NO_LIMITS lets the image extend past the screen edges.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = 0;

        ImageView view = new ImageView(getContext());
        view.setImageBitmap(bitmap);

        windowManager.addView(view, layoutParams);
        dragView = view;

        item.invalidate();
    }

    private void dropItem(int newPosition, int lastDragPosition) {
        // The child at the row's last position, or null if that row has scrolled out of view.
        View item = getChildAt(lastDragPosition - getFirstVisiblePosition());
        final long id = getItemIdAtPosition(dragPosition);
        // from is the row's last position, since moveDragTo has already reported every step; to is
        // the row under the release point.
        dragListener.onItemDropped(this, item, dragPosition, newPosition, id);
        // State is reset here so the next touch starts in normal list mode.
        dragPosition = -1;
        dragging = false;
        removeDragView();
    }

    private void removeDragView() {
        // Expects a floating image to exist, that is, for createDragView to have found its row.
        dragView.setVisibility(GONE);
        windowManager.removeView(dragView);
        dragView.setImageDrawable(null);
        dragView = null;
    }

    public DNDListView$DNDListener getDragNDropListener() {
        return dragListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // An adapter that also implements the listener becomes the listener and supplies the
        // handle id; any other adapter leaves both as they were.
        if (adapter instanceof DNDListView$DNDListener) {
            dragListener = (DNDListView$DNDListener) adapter;
            setDragNDropListener((DNDListView$DNDListener) adapter);
            setDragHandleId(dragListener.getDragHandle());
        }
        super.setAdapter(adapter);
    }

    public void setDragHandleId(int resourceId) {
        this.dragHandleId = resourceId;
    }

    public void setDragNDropListener(DNDListView$DNDListener dListener) {
        dragListener = dListener;
    }
}
