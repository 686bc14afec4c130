/*
 * Lists the device's artists in two-line rows and opens an artist's detail screen when one is
 * tapped. onCreateView obtains the artist DAO once, and onViewCreated then injects members from an
 * application graph extended with MediaStoreModule. onCreateLoader shows the progress bar and asks
 * the DAO for a loader. The finished cursor is routed through onLoadFinished to onCursorLoaded,
 * which rebuilds the shared items list row by row before calling the superclass.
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

import com.wellelin.beater.core.BeaterApp;
import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.IArtistDao;
import com.wellelin.beater.core.intents.IntentHelper;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.injection.MediaStoreModule;
import com.wellelin.beater.ui.mediastore.views.adapters.ArtistAdapter;
import com.wellelin.beater.ui.mediastore.views.adapters.MediaStoreItemBaseAdapter;
import com.wellelin.beater.ui.mediastore.views.adapters.highlight.Highlighter;
import com.wellelin.beater.ui.mediastore.views.listeners.AbstractSelectionListener;
import com.wellelin.beater.ui.mediastore.views.listeners.ArtistSelectionListener;

import dagger.ObjectGraph;

import org.apache.log4j.Logger;

public class ArtistBrowserFragment extends AbstractMediaStoreFragment {

    private IArtistDao artistDao;

    private static final Logger logger = Logger.getLogger(ArtistBrowserFragment.class);

    @Override
    protected MediaStoreItemBaseAdapter createAdapter() {
        return new ArtistAdapter(getActivity(), R.layout.two_lines_simple_list_item, items,
                new Highlighter());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs only after the superclass has finished setting up the view, so anything
        // it injects is not yet available in onCreateView.
        injectDependencies();
    }

    private void injectDependencies() {
        // A new extended graph is built on every view creation; graph.inject then fills this
        // fragment's injectable members.
        ObjectGraph graph = ((BeaterApp) getActivity().getApplication()).extendGraph(new Object[]{
                new MediaStoreModule()});
        graph.inject(this);
    }

    @Override
    protected AbstractSelectionListener createSelectionListener() {
        // Created only on the first call and reused afterwards, so it keeps whatever adapter was
        // current at that moment.
        if (selectionListener == null) {
            selectionListener = new ArtistSelectionListener(getActivity(), eventBus, adapter);
        }
        return selectionListener;
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        progressBar.setVisibility(View.VISIBLE);
        // artistDao is set only in onCreateView, so this relies on the view having been created
        // first.
        return artistDao.artistLoader();
    }
    
    @Override
	public void onLoadFinished(Loader cursorLoader, Object data) {
		onCursorLoaded(cursorLoader, (Cursor) data);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(artistDao == null) {
            artistDao = DAOFactory.getArtistDao(getActivity());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArtistVO artist = (ArtistVO) parent.getItemAtPosition(position);
        if(artist != null) {
            logger.info("Artist selected : " + artist);
            Intent i = IntentHelper.artistDetailIntent(getActivity(),artist);
            getActivity().startActivity(i);
        }
    }
    
    @Override
	public void onCursorLoaded(Loader loader, Cursor data) {

		// An empty cursor makes moveToFirst return false. Items are cleared for any non-null
		// cursor, so an empty result leaves no previous items behind.
		if (data != null) {
			clearItems();
		}
		// For a cursor with three rows, moveToFirst lands on row 0, the loop adds it, and
		// moveToNext succeeds twice more before returning false, giving three items.
		if (data != null && data.moveToFirst()) {
			do {
			    
			    // Columns are read by position: 0 as a long, 1 as a string and 2 as an int, in the
			    // order ArtistVO's constructor takes them. The loader's projection must keep this
			    // order, or wrong values or a type error result.
			    ArtistVO artist = new ArtistVO(data.getLong(0), data.getString(1), data.getInt(2));
			    items.add(artist);
			    
			}while (data.moveToNext());
		}

		super.onCursorLoaded(loader, data);
	}

}
