package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.Interactor;
import com.wellelin.beater.core.interactors.playlists.GetPlaylists;
import com.google.common.collect.Lists;

import java.util.List;

class GetPlaylistsInteractor$Interaction implements Interactor {
	private final IPlaylistDao playlistDao;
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
		// Lists.transform returns a lazy view, so copying it runs the mapping here on the
		// executor. For example, [Rock, Jazz] yields two PlaylistInfo objects in the same order.
		final List playlistInfos = Lists.newArrayList(Lists.transform(playlists, new GetPlaylistsInteractor$Interaction$1(this)));
		// An empty result goes to onNoPlaylists. onPlaylistsLoaded never receives an empty list.
		if(playlists.isEmpty()) {
			notifyEmpty();
		}else {
			notifySuccess(playlistInfos);
		}
	}

	private void notifyEmpty() {
		uiThread.post(new GetPlaylistsInteractor$Interaction$2(this));
	}

	private void notifySuccess(final List playlists) {
		uiThread.post(new GetPlaylistsInteractor$Interaction$3(this, playlists));
	}
}
