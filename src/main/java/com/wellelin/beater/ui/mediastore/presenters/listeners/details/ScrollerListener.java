/*
 * Shifts an overlay view up as the list scrolls, stopping once it has moved by the anchor view's
 * top offset.
 */
package com.wellelin.beater.ui.mediastore.presenters.listeners.details;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class ScrollerListener implements AbsListView.OnScrollListener {

    private final View anchorView;
    private final View overlayView;
    private final ListView listView;

    public ScrollerListener(View overlayView, View anchorView, ListView listView) {
        this.overlayView = overlayView;
        this.anchorView = anchorView;
        this.listView = listView;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The max caps the upward shift at the anchor's top; for example, a scroll of 310 with an
        // anchor top of 100 gives -100.
        overlayView.setTranslationY(Math.max(-computeScrollY(), -anchorView.getTop()));
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {
    }

    /**
     * Estimates the scroll offset as if every earlier row had the first visible row's height,
     * adding the overlay height once row 0 is gone. Returns 0 when no child is laid out.
     */
    public int computeScrollY() {
        int overlayHeight;
        View firstChild = listView.getChildAt(0);
        if (firstChild == null) {
            return 0;
        }

        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int top = firstChild.getTop();

        overlayHeight = firstVisiblePosition >= 1 ? overlayView.getHeight() : 0;

        // Example: position 2, row height 50, top -10 and overlay height 200 give 200 + 10 + 100 =
        // 310.
        return (overlayHeight + -top + firstVisiblePosition * firstChild.getHeight());
    }
}
