/*
 * Lists playlists that a background loader reads from the playlist DAO, with no cursor involved.
 * The loader restarts whenever the event bus emits a playlist creation or update. The subscription
 * is made in onViewCreated and ended in onDestroyView, so reloads happen only while the view
 * exists. Each load result replaces the item list before the base class's cursor-loaded handling
 * runs.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.AdapterView;

import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.events.PlaylistCreation;
import com.wellelin.beater.core.events.PlaylistUpdate;
import com.wellelin.beater.core.intents.IntentHelper;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.views.adapters.MediaStoreItemBaseAdapter;
import com.wellelin.beater.ui.mediastore.views.adapters.PlaylistAdapter;
import com.wellelin.beater.ui.mediastore.views.listeners.AbstractSelectionListener;
import com.wellelin.beater.ui.mediastore.views.listeners.PlaylistSelectionListener;

import java.util.List;

import rx.Subscription;
import rx.android.observables.AndroidObservable;

/**
 * List browser over the playlists. It reloads when a playlist is created or updated.
 */
public class PlaylistBrowserFragment extends AbstractMediaStoreFragment {

    private Subscription subscription;

    @Override
    protected MediaStoreItemBaseAdapter createAdapter() {
        return new PlaylistAdapter(getActivity(), R.layout.playlist_item, items);
    }

    @Override
    protected AbstractSelectionListener createSelectionListener() {
        // The listener is created once and reused, so repeated calls return the same listener over
        // the same adapter.
        if (selectionListener == null) {
            selectionListener = new PlaylistSelectionListener(getActivity(), eventBus, adapter);
        }
        return selectionListener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindFragment ties the event stream to this fragment. Restarting loader 0 with this
        // fragment as callbacks reruns the load built in onCreateLoader.
        subscription = AndroidObservable.bindFragment(this, eventBus.getEventSubject()
                .filter(event -> event instanceof PlaylistUpdate || event instanceof PlaylistCreation))
                .subscribe(event -> getLoaderManager().restartLoader(0, null, this));
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before the base teardown stops a late playlist event from restarting the
        // loader for a view that is gone.
        subscription.unsubscribe();
        super.onDestroyView();
    }

    /**
     * Playlists are read from the playlist DAO in the background; no cursor is involved.
     */
    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        progressBar.setVisibility(View.VISIBLE);
        return new AsyncTaskLoader<List>(getActivity()) {
            @Override
            protected void onStartLoading() {
                // An AsyncTaskLoader does nothing until it is forced, so each start of loading
                // triggers a fresh read.
                forceLoad();
            }

            @Override
            public List loadInBackground() {
                return DAOFactory.newPlaylistDao(getContext()).getPlaylists();
            }
        };
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Old items are cleared even when data is null, so a null result leaves the list empty.
        clearItems();
        if (data != null) {
            items.addAll((List) data);
        }
        // No cursor is passed here; the base handling runs with null once the items list is
        // filled.
        onCursorLoaded(loader, null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Playlist playlist = (Playlist) parent.getItemAtPosition(position);
        if (playlist != null) {
            getActivity().startActivity(IntentHelper.playlistDetailIntent(getActivity(), playlist));
        }
    }
}
