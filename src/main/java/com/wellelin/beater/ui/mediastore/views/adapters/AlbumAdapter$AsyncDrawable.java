/*
 * Placeholder bitmap drawable that remembers which loading task is filling its image view. The
 * reference is weak, so getTask returns null once the task has been collected.
 */
package com.wellelin.beater.ui.mediastore.views.adapters;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

class AlbumAdapter$AsyncDrawable extends BitmapDrawable
{
	private final WeakReference<AlbumAdapter$BitmapWorkerTask> taskReference;

	public AlbumAdapter$AsyncDrawable(Resources res, Bitmap bitmap, AlbumAdapter$BitmapWorkerTask task)
	{
		super(res, bitmap);
		taskReference = new WeakReference<AlbumAdapter$BitmapWorkerTask>(task);
	}

	public AlbumAdapter$BitmapWorkerTask getTask()
	{
		return taskReference.get();
	}
}
