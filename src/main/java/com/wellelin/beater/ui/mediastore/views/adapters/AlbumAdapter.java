/*
 * Array adapter for the album grid, with filtering and highlighting of titles. getView reuses or
 * creates an AlbumGridItemView and marks its selection state. It then starts a cover-loading task
 * and puts an AlbumAdapter$AsyncDrawable placeholder in the image view. shouldLoadPicture reads
 * that placeholder on a recycled view to skip a reload for the same album or to cancel a stale
 * one.
 */
package com.wellelin.beater.ui.mediastore.views.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.views.adapters.highlight.IHighlightable;
import com.wellelin.beater.ui.mediastore.views.adapters.highlight.IHighlighter;
import com.wellelin.beater.ui.mediastore.views.widgets.AlbumGridItemView;

import java.util.List;

@SuppressWarnings("rawtypes")
public class AlbumAdapter extends MediaStoreItemBaseAdapter implements IHighlightable
{
	private Context context;
	private ItemFilter filter;

	private final IPictureCache pictureCache;

	private final IHighlighter highlighter;

	public AlbumAdapter(Context context, int textViewResourceId, List objects, IPictureCache pictureCache, IHighlighter highlighter)
	{
		super(context, textViewResourceId, objects);
		this.context = context;
		this.pictureCache = pictureCache;
		this.highlighter = highlighter;
		filter = new ItemFilter(objects, this);
	}

	@Override
	public Filter getFilter()
	{
		return filter;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		AlbumVO albumVO = (AlbumVO) getItem(position);

		AlbumGridItemView view = null;

		// Only an AlbumGridItemView is reused. Any other convert view is ignored, and a new view
		// is built on the application context with a fresh holder in its tag.
		if (convertView != null && convertView instanceof AlbumGridItemView)
		{
			view = (AlbumGridItemView) convertView;
		}

		if (view == null)
		{
			view = new AlbumGridItemView(context.getApplicationContext());
			AlbumAdapter$ViewHolder vHolder = new AlbumAdapter$ViewHolder();

			vHolder.image = (ImageView) view.findViewById(R.id.picture);
			vHolder.label = (TextView) view.findViewById(R.id.label);
			view.setTag(vHolder);
		}

		setItemSelected(albumVO, view);

		if (albumVO != null)
		{
			AlbumAdapter$ViewHolder vHolder = (AlbumAdapter$ViewHolder) view.getTag();

			// Title and picture are set only when a load starts. If the pending task is already
			// for this album, both are left as they are.
			if (shouldLoadPicture(albumVO.getId(), vHolder.image))
			{
				view.setTag(vHolder);

				view.setAlbumTitle(highlighter.highlight(albumVO.getTitle()));

				// The placeholder ties the image view to this task, so a later getView on the
				// recycled view can find it and compare or cancel it.
				AlbumAdapter$BitmapWorkerTask task = new AlbumAdapter$BitmapWorkerTask(albumVO.getId(), view, context.getApplicationContext(), pictureCache);
				AlbumAdapter$AsyncDrawable asyncDrawable = new AlbumAdapter$AsyncDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(),
						R.drawable.music_folder), task);
				vHolder.image.setImageDrawable(asyncDrawable);
				task.execute(albumVO);
			}
		}

		return view;
	}

	private void setItemSelected(AlbumVO album, AlbumGridItemView view)
	{
		boolean isSelected = isSelected(album);
		view.setSelected(isSelected);
	}

	/**
	 * Returns true unless the view's drawable links to a live task for the same album id. Example:
	 * a view whose task loads album 7 returns false when asked for album 7. Asked for album 9,
	 * task 7 is cancelled and true is returned. A task with a null id is also cancelled.
	 */
	public static boolean shouldLoadPicture(Long id, ImageView imageView)
	{
		boolean load = true;

		AlbumAdapter$BitmapWorkerTask task = getBitmapWorkerTask(imageView);

		if (task != null)
		{
			Long taskAlbumId = task.albumId;
			// If the task is to fill this item view
			if (taskAlbumId != null && taskAlbumId.equals(id))
			{
				// Dont need to load the picture
				load = false;
			}
			else
			{
				// Cancel previous task, we are recycling this item view for another album
				task.cancel(true);
			}
		}

		return load;
	}

	/**
	 * Null when the view is null, its drawable is not an AlbumAdapter$AsyncDrawable, or the weak
	 * task reference is cleared.
	 */
	private static AlbumAdapter$BitmapWorkerTask getBitmapWorkerTask(ImageView imageView)
	{
		Drawable drawable;
		if (imageView != null)
		{
			drawable = imageView.getDrawable();
			if (drawable instanceof AlbumAdapter$AsyncDrawable)
			{
				AlbumAdapter$AsyncDrawable asyncDrawable = (AlbumAdapter$AsyncDrawable) drawable;
				return asyncDrawable.getTask();
			}
		}
		return null;
	}

	@Override
	public void setHighlightText(String text)
	{
		highlighter.setQuery(text);
	}

}
