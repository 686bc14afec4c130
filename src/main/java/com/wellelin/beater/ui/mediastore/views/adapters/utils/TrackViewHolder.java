/*
 * Holds the views of one track row: a title that takes styled text, artist and duration strings,
 * and an optional handler icon. The handler methods check for the icon first, so rows from layouts
 * without it can still call them.
 */
package com.wellelin.beater.ui.mediastore.views.adapters.utils;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.wellelin.beater.paid.R;

public class TrackViewHolder {

    @Bind(R.id.line_one)
    protected TextView title;
    @Bind(R.id.line_two_left)
    protected TextView artist;
    @Bind(R.id.line_two_right)
    protected TextView duration;

    // Optional: not every layout contains the handler view
    @Bind(R.id.dsl_handler)
    protected ImageView handler;

    private AnimationMode animationMode = AnimationMode.NONE;

    public boolean isHandlerPresent() {
        return handler != null;
    }

    public void setTitle(Spanned title) {
        this.title.setText(title);
    }

    public void setArtist(String artist) {
        this.artist.setText(artist);
    }

    public void setDuration(String duration) {
        this.duration.setText(duration);
    }

    /**
     * INVISIBLE keeps the icon's space in the layout, so the row's text does not shift when the
     * handler is hidden.
     */
    public void hideHandler() {
        if(isHandlerPresent()) {
            handler.setVisibility(View.INVISIBLE);
        }
    }

    public void showHandler() {
        if(isHandlerPresent()) {
            handler.setVisibility(View.VISIBLE);
        }
    }

    private enum AnimationMode {
        NONE,
        FADE_OUT,
        FADE_IN
    }
}
