/*
 * Loads one album cover off the UI thread and shows it in a grid item view. doInBackground decodes
 * the album's cached picture URI. onPostExecute then shows the result, or the default picture when
 * none was found, with a fade-in. AlbumAdapter reads albumId to decide whether a recycled view's
 * pending task can be kept.
 */
package com.wellelin.beater.ui.mediastore.views.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.ui.mediastore.views.widgets.AlbumGridItemView;
import com.wellelin.beater.utils.Utilities;
import com.google.common.base.Optional;

import org.apache.commons.lang3.StringUtils;

class AlbumAdapter$BitmapWorkerTask extends AsyncTask<AlbumVO, Void, Bitmap>
{
	private AlbumGridItemView itemView;

	private Context context;

	private final IPictureCache pictureCache;

	Long albumId;

	public AlbumAdapter$BitmapWorkerTask(Long albumId, AlbumGridItemView view, Context c, IPictureCache pictureCache)
	{
		itemView = view;
		this.pictureCache = pictureCache;
		this.albumId = albumId;
		context = c;
	}

	@Override
	protected Bitmap doInBackground(AlbumVO... params)
	{
		return loadPicture(params);
	}

	/*
	 * Assigns the Bitmap picture to the item view.
	 * (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object) *
	 */
	@Override
	protected void onPostExecute(Bitmap picture)
	{
		showPicture(picture);
	}

	/*
	 * Gets the Bitmap of the album cover.
	 */
	protected Bitmap loadPicture(AlbumVO... params)
	{
		// Only params[0] is used. An absent or blank cached URI leaves the result null. The view's
		// width is passed for both dimensions, so the target is square.
		Optional<String> pictureStr = pictureCache.findCachedPicture(params[0]);

		Bitmap picture = null;

		if (pictureStr.isPresent())
		{
			String pictureUri = pictureStr.get();
			if (StringUtils.isNotBlank(pictureUri))
			{
				picture = Utilities.loadBitmap(Uri.parse(pictureUri), itemView.getWidth(), itemView.getWidth());
			}
		}

		return picture;
	}

	protected void showPicture(Bitmap picture)
	{
		// A cancelled task leaves the view untouched, since the view may now belong to another
		// album.
		if (isCancelled())
		{
			return;
		}

		if (picture != null)
		{
			itemView.setPicture(picture);
		}
		else
		{
			itemView.setDefaultPicture();
		}

		Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
		itemView.setAnimation(animation);
		// Dropping these after display stops the finished task from keeping the view and context
		// alive.
		itemView = null;
		context = null;
	}

}
