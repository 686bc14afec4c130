/*
 * Connects the on-screen playing queue to playback. setupQueueList puts the injected adapter on
 * the view's ListView and routes taps to playTrackAt, which asks PlayTrackAtPosition to play that
 * index on the held service; once it has played, the row is highlighted and the view is notified.
 * highlightCurrentTrack asks GetCurrentTrack for the current track and highlights its position.
 * The service is set and cleared from outside and passed unchecked, so it is null before
 * setPlaybackService and after releasePlaybackService.
 */
package com.wellelin.beater.ui.player.presenters.impl;

import android.widget.AdapterView;
import android.widget.ListView;

import com.wellelin.beater.core.interactors.player.GetCurrentTrack;
import com.wellelin.beater.core.interactors.player.PlayTrackAtPosition;
import com.wellelin.beater.core.interactors.player.model.TrackInfos;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.ui.player.presenters.IPlayingQueuePresenter;
import com.wellelin.beater.ui.player.views.cover.adapter.QueueTrackAdapter;

import javax.inject.Inject;

public class PlayingQueuePresenter implements IPlayingQueuePresenter {

    @Inject QueueTrackAdapter queueAdapter;
    @Inject PlayTrackAtPosition playTrackAtPosition;
    @Inject GetCurrentTrack getCurrentTrack;

    private final IPlayingQueuePresenter.View view;
    private IPlaybackService playbackService;

    @Inject public PlayingQueuePresenter(View view) {
        this.view = view;
    }

    @Override
    public void setPlaybackService(IPlaybackService playbackService) {
        this.playbackService = playbackService;
    }

    @Override
    public void releasePlaybackService() {
        setPlaybackService(null);
    }

    @Override
    public void setupQueueList() {
        ListView listView = view.getListView();
        listView.setAdapter(queueAdapter);
        listView.setFastScrollEnabled(true);
        // The lambda's view parameter shadows the presenter's view field, so inside the lambda
        // view means the tapped row.
        listView.setOnItemClickListener((adapterView, view, i, l) ->
                onItemClick(adapterView, view, i, l));
    }

    final void onItemClick(AdapterView adapterView, android.view.View view, int i, long l) {
        // Only the position is used; the parent, row and id are ignored, and position i is passed
        // on directly as the track index.
        playTrackAt(i);
    }

    private void showCurrentTrack(final TrackInfos trackVO) {
        view.highlightPosition(trackVO.getPosition());
    }

    @Override
    public void highlightCurrentTrack() {
        getCurrentTrack.getCurrentTrack((trackInfos) -> showCurrentTrack(trackInfos));
    }

    private void playTrackAt(final int index) {
        playTrackAtPosition.playTrackAtPosition(playbackService, index,
                (track) -> onTrackPlayed(index, track));
    }

    final void onTrackPlayed(int index, TrackVO track) {
        view.highlightPosition(index);
        view.notifyTrackPlayed();
    }
}
