/*
 * Shows the playing queue as a drag-and-drop list and hands its work to an injected presenter,
 * serving as that presenter's view. After the layout is inflated, onViewCreated binds the list,
 * then extends the application's object graph with this fragment's modules to inject the
 * presenter, and only after that asks the presenter to set up the list. The presenter calls back
 * into this fragment to select a row or to report a played track; the track report goes on to the
 * host activity captured in onAttach. The public methods that forward to the presenter need
 * onViewCreated to have run first.
 */
package com.wellelin.beater.ui.player.views.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wellelin.beater.core.BeaterApp;
import com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.commons.dnd.DNDListView;
import com.wellelin.beater.ui.player.presenters.IPlayingQueuePresenter;
import com.wellelin.beater.ui.player.views.fragments.modules.PlayingQueueFragmentModule;

import dagger.ObjectGraph;

import javax.inject.Inject;

public class PlayingQueueFragment extends Fragment implements IPlayingQueuePresenter.View {

    @Inject
    protected IPlayingQueuePresenter presenter;

    @Bind(R.id.playList)
    protected DNDListView mPlaylist;

    private PlayingQueueFragment$Callback callback;

    private ObjectGraph objectGraph;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_playing_queue, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before injection and setup, so that getListView already returns the list
        // when the presenter sets it up.
        ButterKnife.bind(this, view);
        initDependencies();
        setupQueueList();
    }

    private void initDependencies() {
        objectGraph = ((BeaterApp) getActivity().getApplication()).extendGraph(new PlayingQueueFragmentModule(this, getActivity()), new PlayerInteractorsModule());
        objectGraph.inject(this);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The host activity must implement the callback
        callback = (PlayingQueueFragment$Callback) activity;
    }

    private void setupQueueList() {
        presenter.setupQueueList();
    }

    @Override
    public ListView getListView() {
        return mPlaylist;
    }

    public void highlightCurrentTrack() {
        presenter.highlightCurrentTrack();
    }

    public void releasePlaybackService() {
        presenter.releasePlaybackService();
    }

    @Override
    public void highlightPosition(int pos) {
        mPlaylist.setSelection(pos);
    }

    @Override
    public void notifyTrackPlayed() {
        callback.onQueueTrackPlayed();
    }

    @Override
    public void onDestroy() {
        // Drops the fragment's reference to the extended graph when the fragment is destroyed.
        objectGraph = null;
        super.onDestroy();
    }

    public void setPlaybackService(final IPlaybackService playbackService) {
        presenter.setPlaybackService(playbackService);
    }
}
