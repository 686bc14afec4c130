/*
 * Lists recently played tracks held in the shared History object and starts playback of the
 * touched one. The adapter reads straight from history, and a subscription to
 * history.observeChanges() redraws the list on the main thread after each change. If history has
 * not been loaded yet, a background thread reads the recent tracks from the playlist store to fill
 * it. A row click sends the whole list and the row's position to PlaybackService; the subscription
 * lives from onViewCreated until onDestroy.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.views.adapters.TrackAdapter;
import com.wellelin.beater.ui.mediastore.views.adapters.highlight.Highlighter;
import com.wellelin.beater.utils.History;
import com.google.common.collect.ImmutableList;

import java.util.List;

import org.apache.log4j.Logger;

import rx.Subscription;
import rx.android.observables.AndroidObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Affiche l'historique des pistes lues
 */
public class HistoryBrowserFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final Logger log = Logger.getLogger(HistoryBrowserFragment.class);
    /**
     * Instance returned by getInstance(), so changes made to it elsewhere reach this list through
     * observeChanges.
     */
    private History history = History.getInstance();
    private TrackAdapter adapter;
    private Subscription subscription;

    // Butterknife
    @Bind(R.id.default_listview)
    protected ListView mListView;
    @Bind(R.id.emptyView)
    protected TextView emptyView;


    // LifeCycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_listview, container, false);
        ButterKnife.bind(this,view);
        //Instantiate and set the list adapter
        adapter = new TrackAdapter(getActivity(),R.layout.two_lines_simple_list_item, history, false, new Highlighter());
        // The adapter is built on history itself, so notifyDataSetChanged alone is enough to show
        // new entries.
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        //Instantiate and set the empty view
        emptyView.setText(R.string.empty_history);
        // The list hides itself and shows emptyView while the adapter has no rows.
        mListView.setEmptyView(emptyView);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    	/* Register this instance to observe history changes */
        if (isNotSubscribed()) subscribeToHistory();
        // Subscribing before starting the load keeps a change signalled by the load from being
        // missed.
        initHistoryIfNeeded();
    }

    private boolean isNotSubscribed() {
        return !isSubscribed();
    }

    private boolean isSubscribed() {
        // Null covers both "never subscribed" and "cleared in onDestroy()"; the second test covers a
        // stream that has already ended.
        return subscription != null && !subscription.isUnsubscribed();
    }

    private void subscribeToHistory() {
        // bindFragment ties the stream to this fragment; subscribeOn puts the subscription to the
        // source on the computation pool, and observeOn delivers each change on the main thread,
        // where the adapter must be notified.
        subscription = AndroidObservable.bindFragment(this, history.observeChanges())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void nothing) {
                        refreshAdapter(nothing);
                    }
                });
    }

    private void refreshAdapter(Void nothing) {
        // The Void value carries no data; the signal alone triggers a redraw from history.
        adapter.notifyDataSetChanged();
    }

    private void initHistoryIfNeeded() {
        // When history is already loaded nothing is read again; otherwise the read runs off the
        // main thread.
        if (!history.isLoaded()) {
            HistoryInitThread initThread = new HistoryInitThread(getActivity(),history);
            initThread.start();
        }
    }

    /**
     * Static so it holds no reference to the fragment, only the context and history passed to it.
     */
    private static class HistoryInitThread extends Thread {
        Context context;
        History history;

        public HistoryInitThread(Context context, History history) {
            this.context = context;
            this.history = history;
        }

        @Override
        public void run() {
            //Read the playlist trough DAOFactory
            IPlaylistDao playlistDao = DAOFactory.newPlaylistDao(context);
            // Asks for at most history.getMaxSize() tracks; for example, a max size of 20 reads up
            // to 20 recent tracks.
            List<TrackVO> listTrack = playlistDao.getRecentlyPlayedTracks(history.getMaxSize());
            history.loadOnce(listTrack);
        }
    }


    //Browse TrackVO's ListView
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Rows whose item is not a TrackVO are ignored.
        if (item == null || !(item instanceof TrackVO))
            return;
        // The service receives every track in the adapter plus the clicked index; for example,
        // clicking the third row sends the whole list with position 2.
        List<TrackVO> listTrack = ((TrackAdapter) parent.getAdapter()).getTracks();

        Intent intent = new Intent("ACTION_PLAYTRACK_SELECTION", null, getActivity(), PlaybackService.class);
        // The builder makes a new ImmutableList, so later changes to the adapter's list do not
        // alter what was sent.
        intent.putExtra("data", ImmutableList.<TrackVO>builder().addAll(listTrack).build());
        intent.putExtra("position", position);
        getActivity().startService(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only logs; the subscription stays active while paused and is ended only in onDestroy.
        log.debug("HistoryBrowserFragment removed from observers");
    }

    @Override
    public void onResume() {
        super.onResume();
        log.debug("HistoryBrowserFragment add to observers");
    }

    @Override
    public void onDestroy() {
        // Unsubscribes and clears the field so isSubscribed reports false afterward.
        if (isSubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroy();
    }

}
