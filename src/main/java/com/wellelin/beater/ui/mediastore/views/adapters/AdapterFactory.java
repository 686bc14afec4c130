/*
 * Chooses the list adapter for the contents of a media store item, using the injected activity
 * context and album-picture interactor.
 */
package com.wellelin.beater.ui.mediastore.views.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.wellelin.beater.core.interactors.pictures.GetAlbumPicture;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.model.Favorites;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.ui.mediastore.presenters.listeners.details.DragAndDropListener;
import com.wellelin.beater.utils.injection.InjectActivityContext;

import javax.inject.Inject;

public class AdapterFactory
{
	private final Context context;
	private GetAlbumPicture albumPicture;

	@Inject
	public AdapterFactory(@InjectActivityContext Context context, GetAlbumPicture albumPicture)
	{
		this.context = context;
		this.albumPicture = albumPicture;
	}

	/**
	 * Dispatch is by runtime type. An album or the favorites gets a plain track list, an artist
	 * gets an album list with pictures, and a playlist gets a reorderable track list wired to
	 * listener. Any other item, including null, gives null, so callers must check the result.
	 * listener is read only in the playlist case.
	 */
	public ArrayAdapter createAdapter(MediaStoreItem item, DragAndDropListener listener)
	{
		ArrayAdapter adapter;
		if (item instanceof AlbumVO)
		{
			adapter = new SimpleTrackAdapter(context);
		}
		else if (item instanceof ArtistVO)
		{
			adapter = new SimpleAlbumAdapter(context, albumPicture);
		}
		else if (item instanceof Favorites)
		{
			adapter = new SimpleTrackAdapter(context);
		}
		else if (item instanceof Playlist)
		{
			adapter = new DragableTrackAdapter(context, listener);
		}
		else
		{
			adapter = null;
		}

		return adapter;
	}
}
