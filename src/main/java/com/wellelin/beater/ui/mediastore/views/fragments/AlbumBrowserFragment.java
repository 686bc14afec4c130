/*
 * Shows the device's albums in a grid and opens an album's detail screen when one is tapped.
 * onCreateView sets up the album DAO and picture cache once, before calling super.onCreateView.
 * createAdapter hands that cache to an AlbumAdapter, so it must run after onCreateView has set it.
 * onCreateLoader shows the progress bar and returns the DAO's loader. The finished cursor goes
 * through onLoadFinished to onCursorLoaded, which refills the shared items list from it before
 * handing on to the superclass.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.cache.PictureCache;
import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.IAlbumDao;
import com.wellelin.beater.core.intents.IntentHelper;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.views.adapters.AlbumAdapter;
import com.wellelin.beater.ui.mediastore.views.adapters.MediaStoreItemBaseAdapter;
import com.wellelin.beater.ui.mediastore.views.adapters.highlight.Highlighter;
import com.wellelin.beater.ui.mediastore.views.listeners.AbstractSelectionListener;
import com.wellelin.beater.ui.mediastore.views.listeners.AlbumSelectionListener;

import org.apache.log4j.Logger;

public class AlbumBrowserFragment extends AbstractMediaStoreFragment {

	private IPictureCache pictureCache;
	private IAlbumDao albumDao;
	
	public static final Logger logger = Logger
			.getLogger(AlbumBrowserFragment.class);
	
	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_media_browser_gridview;
	}
	
	@Override
	protected AbstractSelectionListener createSelectionListener() {

		// The listener is created only on the first call and then reused, so later calls return
		// the same instance even if adapter has changed since; the cast requires adapter to hold
		// an AlbumAdapter at that first call.
		if (selectionListener == null) {
			selectionListener = new AlbumSelectionListener(getActivity(),eventBus,(AlbumAdapter) adapter);
		}
		return selectionListener;
	}
	

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Both guards let a recreated view reuse the DAO and cache from the first creation; the
		// DAO is built from the application context rather than the activity.
		if (albumDao == null) {
			albumDao = DAOFactory.getAlbumDao(getActivity()
					.getApplicationContext());
		}
		if (pictureCache == null) {
			pictureCache = new PictureCache(getActivity());
		}
		
		return super.onCreateView(inflater,container, savedInstanceState);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A null item at the tapped position is ignored, so no intent is started for it.
		AlbumVO selected = (AlbumVO) parent.getItemAtPosition(position);
		if (selected != null) {
			logger.info("Album selected : " + selected);
			logger.debug("Album illustration : " + selected.getIllustration());

			Intent i = IntentHelper.albumDetailIntent(getActivity(),selected);
			getActivity().startActivity(i);
		}
	}
	
	
	@Override
	protected MediaStoreItemBaseAdapter createAdapter() {
		return new AlbumAdapter(getActivity(),R.layout.album_item, items, pictureCache,new Highlighter());
	}
	
	
	@Override
	public Loader onCreateLoader(int i, Bundle bundle) {
		
		logger.debug("onCreateLoader");
		// The progress bar is made visible when loading starts; nothing in this class hides it
		// again.
		progressBar.setVisibility(View.VISIBLE);

		// albumDao is assigned only in onCreateView, so this loader must not be requested before
		// that callback has run.
		return albumDao.albumLoader();
	}
		
	@Override
	public void onLoadFinished(Loader cursorLoader, Object data) {
		onCursorLoaded(cursorLoader, (Cursor) data);
	}
	
	@Override
	public void onCursorLoaded(Loader loader, Cursor data) {

		// A null cursor leaves the current items as they are; a non-null one replaces them, and
		// clearing first keeps a reload from appending a second copy of each album.
		if (data != null) {					
			items.clear();
			items.addAll(albumDao.readAlbums(data,false));
		}

		super.onCursorLoaded(loader, data);
	}
}
