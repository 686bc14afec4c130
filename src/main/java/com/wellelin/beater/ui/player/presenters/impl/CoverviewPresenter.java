/*
 * Drives the cover and playlist screen: it asks interactors for the current, next, previous or
 * chosen track and pushes each result to the view. An event-bus subscription refreshes the display
 * whenever a track is prepared or starts playing. start() refreshes and subscribes, and stop()
 * unsubscribes so a later start can subscribe again. The playback service must be set before next,
 * previous or playTrack, because those pass it unchanged to their interactors.
 */
package com.wellelin.beater.ui.player.presenters.impl;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.events.IEvent;
import com.wellelin.beater.core.events.PreparedTrack;
import com.wellelin.beater.core.events.StartPlayingTrack;
import com.wellelin.beater.core.interactors.player.GetCurrentTrack;
import com.wellelin.beater.core.interactors.player.GoToNextTrack;
import com.wellelin.beater.core.interactors.player.GoToNextTrack$Callback;
import com.wellelin.beater.core.interactors.player.GoToPreviousTrack;
import com.wellelin.beater.core.interactors.player.GoToPreviousTrack$Callback;
import com.wellelin.beater.core.interactors.player.PlayTrackAtPosition;
import com.wellelin.beater.core.interactors.player.model.TrackInfos;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.ui.player.presenters.ICoverviewPresenter;
import com.wellelin.beater.ui.player.presenters.ICoverviewPresenter$View;

import javax.inject.Inject;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class CoverviewPresenter implements ICoverviewPresenter {

    @Inject
    GoToNextTrack goToNextTrack;
    @Inject
    GoToPreviousTrack goToPreviousTrack;
    @Inject
    PlayTrackAtPosition playTrackAtPosition;
    @Inject
    GetCurrentTrack getCurrentTrack;
    @Inject
    EventBus eventBus;

    final ICoverviewPresenter$View view;
    private IPlaybackService playbackService;
    /**
     * Null until the first start and kept after unsubscribing, which is why isSubscribed checks
     * both null and the unsubscribed state.
     */
    private Subscription subscription;

    @Inject
    public CoverviewPresenter(ICoverviewPresenter$View view)
    {
        this.view = view;
    }

    @Override
    public void start()
    {
        refreshCurrentTrack();
        // Calling start twice without stop would otherwise add a second subscription and refresh
        // twice per event.
        if(needsSubscription()) subscribeToEvents();
    }

    private void subscribeToEvents()
    {
        subscription = eventBus.getEventSubject()
                .observeOn(Schedulers.computation())
                .filter(event -> isTrackEvent(event))
                .subscribe(event -> onEvent(event));
    }

    private static Boolean isTrackEvent(IEvent event)
    {
        return event instanceof PreparedTrack || event instanceof StartPlayingTrack;
    }

    @Override
    public void stop() {
        if(isSubscribed()) subscription.unsubscribe();
    }

    private boolean needsSubscription()
    {
        return !isSubscribed();
    }

    private boolean isSubscribed() {
        // After stop this is false, so a later start subscribes anew instead of reusing the
        // finished subscription.
        return subscription != null && !subscription.isUnsubscribed();
    }

    @Override
    public void next() {
        goToNextTrack.goToNextTrack(playbackService, new GoToNextTrack$Callback()
        {
            @Override
            public void onNextTrack(TrackInfos infos) {
                view.showTrack(infos.getTrack(), infos.getPosition());
            }

            // With no next track the view is left as it was.
            @Override
            public void onNoNextTrack() {
            }
        });
    }

    @Override
    public void previous() {
        goToPreviousTrack.goToPreviousTrack(playbackService, new GoToPreviousTrack$Callback() {
            @Override
            public void onPreviousTrack(TrackInfos infos) {
                view.showTrack(infos.getTrack(), infos.getPosition());
            }

            @Override
            public void onNoPreviousTrack() {
            }
        });
    }

    @Override
    public void playTrack(int position) {
        // The requested position is captured in the lambda, so the callback shows the track at
        // that index; a call with position 3 shows the track at 3.
        playTrackAtPosition.playTrackAtPosition(playbackService, position, vo -> onTrackPlayed(position, vo));
    }

    final void onTrackPlayed(int position, TrackVO vo) {
        view.showTrack(vo, position);
        // The view is asked for playback only after it has shown the chosen track.
        view.requestPlayback();
    }

    @Override
    public void refreshCurrentTrack() {
        // Unlike showCover and showPlaylist, this also scrolls the playlist to the current track's
        // position.
        getCurrentTrack.getCurrentTrack(infos -> showCurrentTrack(infos));
    }

    private void showCurrentTrack(TrackInfos infos)
    {
        view.showTrack(infos.getTrack(), infos.getPosition());
        view.scrollPlaylistTo(infos.getPosition());
    }

    @Override
    public void showPlaylist() {
        getCurrentTrack.getCurrentTrack(infos -> showPlaylistAt(infos));
    }

    final void showPlaylistAt(TrackInfos infos) {
        // The playlist opens at the current position before the track details are updated.
        view.showPlaylist(infos.getPosition());
        view.showTrack(infos.getTrack(), infos.getPosition());
    }

    @Override
    public void showCover() {
        getCurrentTrack.getCurrentTrack(infos -> showCoverOf(infos));
    }

    private void showCoverOf(TrackInfos infos)
    {
        view.showTrack(infos.getTrack(), infos.getPosition());
        view.showCover(infos.getTrack());
    }

    public void onEvent(IEvent event)
    {
        // Repeats the subscription filter's check, so direct callers of this public method also
        // get other event types ignored.
        if(event instanceof PreparedTrack || event instanceof StartPlayingTrack)
            refreshCurrentTrack();
    }

    @Override
    public void setPlaybackService(IPlaybackService binder)
    {
        this.playbackService = binder;
    }

    @Override
    public void releasePlaybackService() {
        // Once released, next, previous and playTrack pass null to their interactors until a new
        // service is set.
        playbackService = null;
    }
}
