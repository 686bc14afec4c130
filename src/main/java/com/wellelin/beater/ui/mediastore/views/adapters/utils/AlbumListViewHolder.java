/*
 * Holds the title, track-count and thumbnail views of one album row and sets their content. The
 * fields are package-visible so the matching binder can fill them, and every setter dereferences
 * them, so binding must happen first.
 */
package com.wellelin.beater.ui.mediastore.views.adapters.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.wellelin.beater.paid.R;

public class AlbumListViewHolder {
    @Bind(R.id.title)
    TextView albumTitle;
    @Bind(R.id.track_count)
    TextView trackCount;
    @Bind(R.id.thumbnail)
    ImageView albumThumbnail;

    public void setAlbumTitle(String title) {
        this.albumTitle.setText(title);
    }

    public void setTrackCount(String duration) {
        this.trackCount.setText(duration);
    }

    /**
     * Sets thumbnail with res
     */
    public void setAlbumThumbnail(int albumThumbnail) {
        this.albumThumbnail.setImageResource(albumThumbnail);
    }

    /**
     * Returns 0 until the thumbnail has been laid out, as View.getHeight does before layout.
     */
    public int getThumbnailHeight(){
        return this.albumThumbnail.getHeight();
    }

    /**
     * Sets thumbnail image bitmap
     */
    public void setAlbumThumbnail(Bitmap bitmap) {
        this.albumThumbnail.setImageBitmap(bitmap);
    }

}
