/*
 * Runnable that requests album playback from a given position: run builds a service intent from
 * the stored context, album and position with ServicesIntentBuilder and passes it to
 * context.startService.
 */
package com.wellelin.beater.core.interactors.player.impl;

import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.intents.ServicesIntentBuilder;
import com.wellelin.beater.core.model.AlbumVO;

class PlayAlbumFromPositionInteractor$Interaction implements Runnable
{

	private final Context context;
	private final AlbumVO album;
	private final int position;

	public PlayAlbumFromPositionInteractor$Interaction(Context context, AlbumVO album, int position)
	{
		this.context = context;
		this.album = album;
		this.position = position;
	}

	public void run()
	{
		Intent intent = new ServicesIntentBuilder().setContext(context).setAlbum(album).setPosition(position).playAlbumFromPositionIntent();
		context.startService(intent);
	}
}
