/*
 * Holds the image and label views looked up once per grid item.
 */
package com.wellelin.beater.ui.mediastore.views.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumAdapter$ViewHolder
{
	TextView label;

	ImageView image;
}
