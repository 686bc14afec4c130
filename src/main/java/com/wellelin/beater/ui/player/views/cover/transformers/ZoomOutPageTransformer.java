package com.wellelin.beater.ui.player.views.cover.transformers;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages within one width of centre shrink and fade; pages farther off are fully transparent.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
            // The scale reaches its 0.85 floor once |position| is at least 0.15. Alpha maps scale
            // 0.85–1 onto 0.5–1. At position 0.1, scale is 0.9 and alpha is about 0.67.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // The page is pulled back toward the centre by the horizontal margin, less half the
            // vertical one. With width 1000, height 1600 and scale 0.9, the shift is 50 − 40 = 10.
            if (position < 0) {
                view.setTranslationX(horzMargin - (vertMargin / 2));
            } else {
                view.setTranslationX(-horzMargin + (vertMargin / 2));
            }

            // Scale the page down (between 0.85 and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            view.setAlpha(0.5f + (((scaleFactor - 0.85f) / (1 - 0.85f)) * (1 - 0.5f)));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
