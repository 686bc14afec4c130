/*
 * Base for playback commands, holding the playback service and event bus that subclasses pass to
 * its constructor; subclasses supply execute and use these protected fields directly.
 */
package com.wellelin.beater.core.services.commands.playback;

import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.core.services.commands.IntentCommand;

public abstract class AbsPlaybackIntentCommand implements IntentCommand {

    protected final IPlaybackService playbackService;
    protected final EventBus eventBus;

    protected AbsPlaybackIntentCommand(final IPlaybackService playbackService, final EventBus eventBus) {
        this.playbackService = playbackService;
        this.eventBus = eventBus;
    }
}
