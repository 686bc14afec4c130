/*
 * Starts playback of a playlist at a given index by asking an Android service to do it through an
 * Intent. playPlaylistFromPosition packs its arguments into an Interaction and submits it to the
 * executor. The Interaction's run builds the Intent with ServicesIntentBuilder and calls
 * startService. Nothing reports back to the caller, and the Future returned by submit is dropped.
 */
package com.wellelin.beater.core.interactors.player.impl;

import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.intents.ServicesIntentBuilder;
import com.wellelin.beater.core.interactors.player.PlayPlaylistFromPosition;
import com.wellelin.beater.core.model.Playlist;
import com.wellelin.beater.utils.injection.InjectApplicationContext;

import javax.inject.Inject;

public class PlayPlaylistFromPositionImpl implements PlayPlaylistFromPosition {
	
	public final IExecutor executor;
	public final Context    context;

	@Inject
	public PlayPlaylistFromPositionImpl(IExecutor executor,  @InjectApplicationContext Context context) {
		this.executor = executor;
		this.context  = context;
	}
	
	@Override
	public void playPlaylistFromPosition(Playlist playlist, int position) {
		Interaction interaction = new Interaction(context, playlist, position);
		
		executor.submit(interaction);
	}
	
	private static class Interaction implements Runnable {
		private final Context  context;
		private final Playlist playlist;
		private final int      position;

		public Interaction(Context context, Playlist playlist, int position) {
			this.context  = context;
			this.playlist = playlist;
			this.position = position;
		}

		@Override
		public void run() {
			Intent intent = new ServicesIntentBuilder()
				.setContext(context)
				.setPlaylist(playlist)
				.setPosition(position)
				.playPlaylistFromPositionIntent();
			
			context.startService(intent);
		}
	}
}
