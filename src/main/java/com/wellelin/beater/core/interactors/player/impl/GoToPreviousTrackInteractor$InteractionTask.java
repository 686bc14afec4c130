/*
 * Moves the playback service to its previous track and packages the result; when run as a Callable
 * it returns a TrackInfos built from that track plus its favorite flag from the playlist DAO, or
 * the shared EMPTY value when moveToPrevious yields nothing.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.interactors.player.model.TrackInfos;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.IPlaybackService;
import com.google.common.base.Optional;

import java.util.concurrent.Callable;

class GoToPreviousTrackInteractor$InteractionTask implements Callable
{
	private IPlaybackService service;

	private IPlaylistDao playlistDao;

	GoToPreviousTrackInteractor$InteractionTask(IPlaybackService service, IPlaylistDao playlistDao)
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
		// This holds the result of service.moveToPrevious() and is called on the executor thread
		// that runs the task.
		Optional<TrackVO> previousTrackOptional = service.moveToPrevious();
		TrackInfos infos;
		// An absent track yields TrackInfos.EMPTY, which the interactor detects with equals to
		// choose onNoPreviousTrack.
		if (previousTrackOptional.isPresent())
		{
			TrackVO vo = previousTrackOptional.get();
			// The favorite lookup happens on the same executor thread, after the move has already
			// taken effect.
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
