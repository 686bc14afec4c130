/*
 * Supplies PlayingQueuePresenter to the Dagger graph. attach looks up four bindings, get
 * constructs the presenter with only the view binding, and injectMembers then sets the queue
 * adapter and the two player interactors. attach must run first, because before it every binding
 * field is null.
 */
package com.wellelin.beater.ui.player.presenters.impl;

import com.wellelin.beater.core.interactors.player.GetCurrentTrack;
import com.wellelin.beater.core.interactors.player.PlayTrackAtPosition;
import com.wellelin.beater.ui.player.presenters.IPlayingQueuePresenter;
import com.wellelin.beater.ui.player.views.cover.adapter.QueueTrackAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Injection adapter for PlayingQueuePresenter
 */
public final class PlayingQueuePresenter$$InjectAdapter extends Binding<PlayingQueuePresenter>
        implements MembersInjector<PlayingQueuePresenter>, Provider<PlayingQueuePresenter> {

    private Binding<IPlayingQueuePresenter.View> viewBinding;
    private Binding<QueueTrackAdapter> queueAdapterBinding;
    private Binding<PlayTrackAtPosition> playTrackBinding;
    private Binding<GetCurrentTrack> currentTrackBinding;

    /**
     * false makes the binding non-singleton, so each get call builds a new presenter with its own
     * fields.
     */
    public PlayingQueuePresenter$$InjectAdapter() {
        super("com.wellelin.beater.ui.player.presenters.impl.PlayingQueuePresenter",
                "members/com.wellelin.beater.ui.player.presenters.impl.PlayingQueuePresenter",
                false, PlayingQueuePresenter.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The key spells the nested View type with a $, as in its binary class name, while the
        // generic uses the dot form; both name the same interface.
        viewBinding = (Binding<IPlayingQueuePresenter.View>) linker.requestBinding("com.wellelin.beater.ui.player.presenters.IPlayingQueuePresenter$View", PlayingQueuePresenter.class,
                getClass().getClassLoader());
        queueAdapterBinding = (Binding<QueueTrackAdapter>) linker.requestBinding("com.wellelin.beater.ui.player.views.cover.adapter.QueueTrackAdapter", PlayingQueuePresenter.class,
                getClass().getClassLoader());
        playTrackBinding = (Binding<PlayTrackAtPosition>) linker.requestBinding("com.wellelin.beater.core.interactors.player.PlayTrackAtPosition", PlayingQueuePresenter.class,
                getClass().getClassLoader());
        currentTrackBinding = (Binding<GetCurrentTrack>) linker.requestBinding("com.wellelin.beater.core.interactors.player.GetCurrentTrack", PlayingQueuePresenter.class,
                getClass().getClassLoader());
    }

    @Override
    public PlayingQueuePresenter get() {
        // The view is fixed at construction; the adapter and interactors are assigned afterwards,
        // so they are null while the constructor runs.
        PlayingQueuePresenter playingQueuePresenter = new PlayingQueuePresenter(viewBinding.get());
        injectMembers(playingQueuePresenter);
        return playingQueuePresenter;
    }

    @Override
    public void injectMembers(PlayingQueuePresenter playingQueuePresenter) {
        playingQueuePresenter.queueAdapter = queueAdapterBinding.get();
        playingQueuePresenter.playTrackAtPosition = playTrackBinding.get();
        playingQueuePresenter.getCurrentTrack = currentTrackBinding.get();
    }

}
