package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.interactors.playlists.model.PlaylistInfo;
import com.wellelin.beater.core.model.Playlist;
import com.google.common.base.Function;

/**
 * Maps each Playlist to a PlaylistInfo that carries only its name. For example, a playlist named
 * "Jazz" becomes PlaylistInfo("Jazz").
 */
class GetPlaylistsInteractor$Interaction$1 implements Function<Playlist, PlaylistInfo> {
	final GetPlaylistsInteractor$Interaction interaction;

	GetPlaylistsInteractor$Interaction$1(GetPlaylistsInteractor$Interaction interaction) {
		this.interaction = interaction;
	}

	@Override
	public PlaylistInfo apply(Playlist input) {
		return toPlaylistInfo(input);
	}

	public PlaylistInfo toPlaylistInfo(Playlist input) {
		return new PlaylistInfo(input.getName());
	}
}
