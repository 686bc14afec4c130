/*
 * A square grid cell that inflates a layout holding a title label and a picture. Callers then set
 * the title text, a bitmap, or a fallback folder drawable. Every setter uses views looked up in
 * the constructor, so none works before construction ends.
 */
package com.wellelin.beater.ui.mediastore.views.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellelin.beater.paid.R;

public class AlbumGridItemView extends RelativeLayout {

    private Context context;
    private TextView titleView;
    private ImageView pictureView;

    public AlbumGridItemView(Context context)
    {
        super(context);
        // Stored before initViews runs, because inflation needs this context.
        this.context = context;
        initViews();
    }


    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The width is used for both dimensions so the grid item stays square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    private void initViews()
    {
        inflate(context, R.layout.grid_album_item, this);
        // The lookups succeed only because inflate has already attached the layout's children to
        // this view.
        titleView = (TextView)findViewById(R.id.label);
        pictureView = (ImageView) findViewById(R.id.picture);
    }

    public void setAlbumTitle(Spanned text)
    {
        titleView.setText(text);
    }

    public void setPicture(Bitmap bitmap)
    {
        pictureView.setImageBitmap(bitmap);
    }

    public void setDefaultPicture()
    {
        pictureView.setImageResource(R.drawable.music_folder);
    }

    @Override
    public void setSelected(final boolean selected) {
        // Passes the selection state on to the title view too, so the label's selected state
        // matches the cell's.
        super.setSelected(selected);
        titleView.setSelected(selected);
    }
}
