/*
 * Keeps the view given at construction and offers it, along with the injected PlaybackPresenter
 * returned as its interface, as the two bindings its module adapter registers.
 */
package com.wellelin.beater.ui.player.views.fragments.modules;

import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;
import com.wellelin.beater.ui.player.presenters.impl.PlaybackPresenter;

import javax.inject.Singleton;

public class PlaybackFragmentModule {

    private IPlaybackPresenter.View view;

    public PlaybackFragmentModule(final IPlaybackPresenter.View view) {
        this.view = view;
    }

    @Singleton
    public IPlaybackPresenter.View provideView() {
        return view;
    }

    @Singleton
    public IPlaybackPresenter providePresenter(PlaybackPresenter presenter) {
        return presenter;
    }
}
