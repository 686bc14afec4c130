/*
 * Base for interactors that work on a playback service: the service and the UI thread handle are
 * given once at construction and kept in protected final fields for subclasses to use.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.Interactor;
import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Abstract base class for interactions with the Playback Service.
 */
public abstract class AbstractInteraction implements Interactor {

    protected final IPlaybackService playbackService;
    protected final UIThread uiThread;

    public AbstractInteraction(IPlaybackService playbackService, UIThread uiThread) {
        this.playbackService = playbackService;
        this.uiThread = uiThread;
    }
}
