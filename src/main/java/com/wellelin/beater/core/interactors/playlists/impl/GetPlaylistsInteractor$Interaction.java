/*
 * Loads every playlist from the DAO, turns each into a PlaylistInfo holding only its name, and
 * reports the outcome on the UI thread. execute chooses between two posted runnables:
 * NotifyNoPlaylists for an empty DAO result, or NotifyPlaylistsLoaded carrying the converted list.
 * Each execute posts one of them, and the callback runs wherever the UIThread runs posted work.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.Interactor;
import com.wellelin.beater.core.interactors.playlists.GetPlaylists;
import com.wellelin.beater.core.interactors.playlists.model.PlaylistInfo;
import com.wellelin.beater.core.model.Playlist;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.List;

class GetPlaylistsInteractor$Interaction implements Interactor {
	private final IPlaylistDao playlistDao;
	/**
	 * Read by the notify runnables when they run.
	 */
	final GetPlaylists.Callback callback;
	private final UIThread uiThread;

	public GetPlaylistsInteractor$Interaction(IPlaylistDao playlistDao, GetPlaylists.Callback callback, UIThread uiThread) {
		this.playlistDao = playlistDao;
		this.callback = callback;
		this.uiThread = uiThread;
	}

	@Override
	public void execute() {
		List playlists = playlistDao.getPlaylists();
		// Guava's Lists.transform is a lazy view, so wrapping it in newArrayList converts every
		// playlist now, inside execute, and the posted runnable gets a finished list. Example:
		// playlists named Rock and Jazz become two PlaylistInfo entries with those names.
		final List playlistInfos = Lists.newArrayList(Lists.transform(playlists, new ToPlaylistInfo(this)));
		// An empty result goes to onNoPlaylists. onPlaylistsLoaded never receives an empty list.
		if(playlists.isEmpty()) {
			notifyEmpty();
		}else {
			notifySuccess(playlistInfos);
		}
	}

	private void notifyEmpty() {
		uiThread.post(new NotifyNoPlaylists(this));
	}

	private void notifySuccess(final List playlists) {
		uiThread.post(new NotifyPlaylistsLoaded(this, playlists));
	}

	static class ToPlaylistInfo implements Function<Playlist, PlaylistInfo> {
		final GetPlaylistsInteractor$Interaction interaction;

		ToPlaylistInfo(GetPlaylistsInteractor$Interaction interaction) {
			this.interaction = interaction;
		}

		@Override
		public PlaylistInfo apply(Playlist input) {
			return toPlaylistInfo(input);
		}

		/**
		 * Copies only the name; all other Playlist data is dropped.
		 */
		public PlaylistInfo toPlaylistInfo(Playlist input) {
			return new PlaylistInfo(input.getName());
		}
	}

	/**
	 * Runs on the UI thread and reports an empty playlist list through onNoPlaylists.
	 */
	static class NotifyNoPlaylists implements Runnable {
		final GetPlaylistsInteractor$Interaction interaction;

		NotifyNoPlaylists(GetPlaylistsInteractor$Interaction interaction) {
			this.interaction = interaction;
		}

		@Override
		public void run() {
			interaction.callback.onNoPlaylists();
		}
	}

	static class NotifyPlaylistsLoaded implements Runnable {
		final GetPlaylistsInteractor$Interaction interaction;
		/**
		 * The already converted PlaylistInfo list built in execute.
		 */
		final List playlists;

		NotifyPlaylistsLoaded(GetPlaylistsInteractor$Interaction interaction, List playlists) {
			this.interaction = interaction;
			this.playlists = playlists;
		}

		@Override
		public void run() {
			interaction.callback.onPlaylistsLoaded(playlists);
		}
	}
}
