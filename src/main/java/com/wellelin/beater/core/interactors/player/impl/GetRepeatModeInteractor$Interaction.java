package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.ChangeRepeatMode$Callback;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.utils.Consts;

/**
 * playbackService and uiThread come from AbstractInteraction, and this class adds only the
 * callback.
 */
final class GetRepeatModeInteractor$Interaction extends AbstractInteraction {

    /**
     * Package-visible so that the posted runnables can reach it.
     */
    final ChangeRepeatMode$Callback callback;

    public GetRepeatModeInteractor$Interaction(IPlaybackService playbackService, ChangeRepeatMode$Callback callback, UIThread uiThread) {

        super(playbackService, uiThread);
        this.callback = callback;
    }

    @Override
    public void execute() {
        Consts.PlayingMode playingMode = playbackService.getPlayingMode();
        // Calling equals on the constant first keeps a null mode from throwing. A null mode, or
        // any other mode, matches no branch and posts no callback.
        if (Consts.PlayingMode.NORMAL_OFF.equals(playingMode)) {
            uiThread.post(new GetRepeatModeInteractor$Interaction$1(this));
        } else if (Consts.PlayingMode.REPEAT_ALL.equals(playingMode)) {
            uiThread.post(new GetRepeatModeInteractor$Interaction$2(this));
        } else if (Consts.PlayingMode.REPEAT_ONE.equals(playingMode)) {
            uiThread.post(new GetRepeatModeInteractor$Interaction$3(this));
        }

    }
}
