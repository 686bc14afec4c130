/*
 * Moves the playback service to its next track and packages the result; when run as a Callable it
 * returns a TrackInfos built from the new track plus its favorite flag from the playlist DAO, or
 * the shared EMPTY value when there is no next track.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.interactors.player.model.TrackInfos;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.IPlaybackService;
import com.google.common.base.Optional;

import java.util.concurrent.Callable;

class GoToNextTrackInteractor$InteractionTask implements Callable
{
	private IPlaybackService service;

	private IPlaylistDao playlistDao;

	GoToNextTrackInteractor$InteractionTask(IPlaybackService service, IPlaylistDao playlistDao)
	{
		this.service = service;
		this.playlistDao = playlistDao;
	}

	@Override
	public Object call()
	{
		return loadTrackInfos();
	}

	public TrackInfos loadTrackInfos()
	{
		// moveToNext is called on every run, so each execution advances playback by one track as a
		// side effect.
		Optional<TrackVO> nextTrackOptional = service.moveToNext();
		TrackInfos infos;
		if (nextTrackOptional.isPresent())
		{
			TrackVO vo = nextTrackOptional.get();
			boolean isFavorite = playlistDao.isFavorite(vo);
			infos = new TrackInfos(vo, -1, isFavorite);
		}
		else
		{
			infos = TrackInfos.EMPTY;
		}

		return infos;
	}
}
