/*
 * Lists every track from the track DAO's cursor loader. Each loaded cursor is turned, row by row,
 * into track objects in the inherited item list, and then the base class's cursor handling runs. A
 * click starts the playback service with the adapter's current items and the clicked position.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.AdapterView;

import com.wellelin.beater.core.dao.EntityBuilder;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.views.adapters.MediaStoreItemBaseAdapter;
import com.wellelin.beater.ui.mediastore.views.adapters.TrackAdapter;
import com.wellelin.beater.ui.mediastore.views.adapters.highlight.Highlighter;
import com.wellelin.beater.ui.mediastore.views.listeners.AbstractSelectionListener;
import com.wellelin.beater.ui.mediastore.views.listeners.TrackSelectionListener;

import java.util.ArrayList;

/**
 * List browser over all tracks, filled row by row from the track cursor.
 */
public class TrackBrowserFragment extends AbstractMediaStoreFragment {

    @Override
    protected MediaStoreItemBaseAdapter createAdapter() {
        return new TrackAdapter(getActivity(), R.layout.two_lines_simple_list_item, items, false, new Highlighter());
    }

    @Override
    protected AbstractSelectionListener createSelectionListener() {
        if (selectionListener == null) {
            // The cast holds because createAdapter builds a TrackAdapter.
            selectionListener = new TrackSelectionListener(getActivity(), eventBus, (TrackAdapter) adapter);
        }
        return selectionListener;
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        progressBar.setVisibility(View.VISIBLE);
        // trackDao is set by the base class in onCreateView.
        return trackDao.trackLoader();
    }

    @Override
    public void onLoadFinished(Loader cursorLoader, Object data) {
        onCursorLoaded(cursorLoader, (Cursor) data);
    }

    @Override
    public void onCursorLoaded(Loader loader, Cursor data) {
        // A null cursor keeps the current items, while a non-null cursor replaces them even when
        // it has no rows.
        if (data != null) {
            clearItems();
        }
        // moveToFirst returns false on an empty cursor, so the do-while body runs only when at
        // least one row exists.
        if (data != null && data.moveToFirst()) {
            do {
                items.add(EntityBuilder.buildTrack(data));
            } while (data.moveToNext());
        }
        super.onCursorLoaded(loader, data);
    }

    /**
     * Plays the tracks shown (after filtering), starting at the clicked one.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list is built from the adapter rather than from items, so the position indexes the
        // same list the user clicked in. For example, with three rows shown and a click on the
        // second, position 1 goes out with a three-track list.
        ArrayList<TrackVO> tracks = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            tracks.add((TrackVO) adapter.getItem(i));
        }
        Intent intent = new Intent("ACTION_PLAYTRACK_SELECTION", null, getActivity(), PlaybackService.class);
        intent.putExtra("data", tracks);
        intent.putExtra("position", position);
        getActivity().startService(intent);
    }
}
