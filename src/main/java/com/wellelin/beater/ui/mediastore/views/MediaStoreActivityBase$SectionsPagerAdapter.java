/*
 * Supplies the six pages of the media browser pager: history, tracks, artists, albums, folders and
 * playlists, in that order. getItem builds a new fragment for a position, and getPageTitle reads
 * the matching label through the owning activity. The indices 0 to 5 are shared by getItem,
 * getPageTitle, getCount and the intent-action mapping in MediaStoreActivityBase, so adding or
 * reordering a page means changing all four together.
 */
package com.wellelin.beater.ui.mediastore.views;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.views.fragments.AlbumBrowserFragment;
import com.wellelin.beater.ui.mediastore.views.fragments.ArtistBrowserFragment;
import com.wellelin.beater.ui.mediastore.views.fragments.FSBrowserFragment;
import com.wellelin.beater.ui.mediastore.views.fragments.HistoryBrowserFragment;
import com.wellelin.beater.ui.mediastore.views.fragments.PlaylistBrowserFragment;
import com.wellelin.beater.ui.mediastore.views.fragments.TrackBrowserFragment;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class MediaStoreActivityBase$SectionsPagerAdapter extends FragmentPagerAdapter
{
	/**
	 * Used only to resolve title strings in getPageTitle.
	 */
	final MediaStoreActivityBase activity;

	public MediaStoreActivityBase$SectionsPagerAdapter(MediaStoreActivityBase activity, FragmentManager fm)
	{
		super(fm);
		this.activity = activity;
	}

	/**
	 * Builds a new fragment instance on each call; the FragmentPagerAdapter base calls this only
	 * when the fragment manager has no fragment for that page yet. Any position outside 0 to 5
	 * throws, e.g. 6 gives "Bad parameter supplied for position : 6".
	 */
	@Override
	public Fragment getItem(int position)
	{
		Fragment fragment;

		if (position == 0)
		{
			fragment = new HistoryBrowserFragment();
		}
		else if (position == 1)
		{
			fragment = new TrackBrowserFragment();
		}
		else if (position == 2)
		{
			fragment = new ArtistBrowserFragment();
		}
		else if (position == 3)
		{
			fragment = new AlbumBrowserFragment();
		}
		else if (position == 4)
		{
			fragment = new FSBrowserFragment();
		}
		else if (position == 5)
		{
			fragment = new PlaylistBrowserFragment();
		}
		else
		{
			throw new IllegalArgumentException(String.format("Bad parameter supplied for position : %d", position));
		}

		return fragment;
	}

	/**
	 * Unlike getItem, an unknown position yields null here instead of throwing.
	 */
	@Override
	public CharSequence getPageTitle(int position)
	{
		String title = null;

		switch (position)
		{
			case 0:
				title = activity.getString(R.string.label_history);
				break;

			case 1:
				title = activity.getString(R.string.label_tracks);
				break;

			case 2:
				title = activity.getString(R.string.label_artists);
				break;

			case 3:
				title = activity.getString(R.string.label_albums);
				break;

			case 4:
				title = activity.getString(R.string.folders);
				break;

			case 5:
				title = activity.getString(R.string.label_playlists);
				break;
		}

		return title;
	}

	@Override
	public int getCount()
	{
		return 6;
	}
}
