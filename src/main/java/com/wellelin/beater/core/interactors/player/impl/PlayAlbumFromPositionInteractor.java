/*
 * Starts album playback from a position without doing the work in the caller: each call wraps the
 * injected context, album and position in a runnable and submits it to the executor, which then
 * sends the service intent.
 */
package com.wellelin.beater.core.interactors.player.impl;

import android.content.Context;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.player.PlayAlbumFromPosition;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.utils.injection.InjectApplicationContext;

import javax.inject.Inject;

public class PlayAlbumFromPositionInteractor implements PlayAlbumFromPosition
{

    private final IExecutor executor;
    private final Context context;

    @Inject
    public PlayAlbumFromPositionInteractor(IExecutor executor, @InjectApplicationContext Context context) {
        this.executor = executor;
        this.context = context;
    }

    @Override
    public void playAlbumFromPosition(AlbumVO album, int position) {
        // Album and position are passed through unchanged; no range check on position happens
        // here.
        Runnable runnable = new PlayAlbumFromPositionInteractor$Interaction(context, album, position);
        executor.submit(runnable);
    }
}
