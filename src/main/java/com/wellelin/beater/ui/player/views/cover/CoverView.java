/*
 * A ViewPager for track covers that keeps its own reference to the page transformer, so that one
 * page, found by the track id stored as its tag, can be put back into the transform of a centred
 * page on demand rather than only during a scroll.
 */
package com.wellelin.beater.ui.player.views.cover;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import com.wellelin.beater.core.model.TrackVO;

public class CoverView extends ViewPager {

    private PageTransformer pageTransformer;

    public CoverView(Context context) {
        super(context);
    }

    public CoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        // Each drag event is logged and then left to the default ViewPager handling.
        Log.d("CoverView", event.toString());
        return super.onDragEvent(event);
    }

    /**
     * Looks up the child tagged with trackVO's id and replays the transformer at position 0. Does
     * nothing for a null track or when no child matches.
     */
    public void resetTrackPage(TrackVO trackVO) {
        if (trackVO != null) {
            View child = findViewWithTag(trackVO.getId());
            if (child != null) {
                pageTransformer.transformPage(child, 0f);
            }
        }
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        // The transformer is stored as well as handed to the superclass because resetTrackPage
        // calls it directly.
        this.pageTransformer = transformer;
        super.setPageTransformer(reverseDrawingOrder, transformer);
    }
}
