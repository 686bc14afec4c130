/*
 * Fills the rows of a folder browser with a name and an icon for each file. A directory also shows
 * how many browsable children it has, with an up-arrow icon when its path is exactly ".." and a
 * folder icon otherwise. Any other file shows an audio icon and a count of -1.
 */
package com.wellelin.beater.ui.mediastore.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;

import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.views.adapters.utils.FileViewHolder;

import java.io.File;
import java.io.FileFilter;

public class FileAdapter extends ArrayAdapter
{
	private Context context;

	public FileAdapter(Context context)
	{
		super(context, R.layout.list_file_item);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;

		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.filesystem_browser_item, null);
		}

		File file = (File) getItem(position);
		if (file != null)
		{
			// The holder is bound once and kept in the tag, so recycled rows skip the view
			// lookups.
			FileViewHolder viewHolder = (FileViewHolder) view.getTag();
			if (viewHolder == null)
			{
				viewHolder = new FileViewHolder();
				ButterKnife.bind(viewHolder, view);
				view.setTag(viewHolder);
			}

			viewHolder.setName(file.getName());

			if (file.isDirectory())
			{
				viewHolder.setContentCount(countFiles(file));
				viewHolder.setHandler(getFolderIcon(file));
			}
			else
			{
				viewHolder.setContentCount(-1);
				viewHolder.setHandler(R.drawable.browser_audio_file_icon);
			}
		}
		return view;
	}

	private int getFolderIcon(File dir)
	{
		int folderPictureRes;
		if ("..".equals(dir.getPath()))
		{
			folderPictureRes = R.drawable.browser_up_arrow_icon;
		}
		else
		{
			folderPictureRes = R.drawable.browser_folder_icon;
		}

		return folderPictureRes;
	}

	/**
	 * Returns -1 for the ".." entry, or when listFiles returns null, as it does for a
	 * non-directory or on an I/O error. Otherwise it returns the number of children that pass
	 * isBrowsable.
	 */
	private int countFiles(File file)
	{
		int length = -1;
		if (!"..".equals(file.getPath()))
		{
			FileFilter fileFilter = getFileFilter();
			File[] files = file.listFiles(fileFilter);

			if (files != null)
			{
				length = files.length;
			}
		}

		return length;
	}

	private FileFilter getFileFilter()
	{
		return FileAdapter::isBrowsable;
	}

	/**
	 * Accepts any directory and any name ending in mp3 in any case, e.g. song.MP3 passes and
	 * track.flac does not.
	 */
	static boolean isBrowsable(File pathname)
	{
		return pathname.isDirectory() || pathname.getName().toLowerCase().endsWith("mp3");
	}
}
