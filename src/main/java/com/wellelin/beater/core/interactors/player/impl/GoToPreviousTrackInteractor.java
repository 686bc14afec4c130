/*
 * Moves playback to the previous track on the executor and reports the outcome on the Android main
 * thread. goToPreviousTrack ensures a deferred Observable exists for the given service, then
 * subscribes a new observer; each subscription submits a fresh task, waits on its Future on the
 * executor's scheduler and delivers the TrackInfos to the main thread as onPreviousTrack or
 * onNoPreviousTrack.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.crashlytics.android.Crashlytics;
import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.player.GoToPreviousTrack;
import com.wellelin.beater.core.interactors.player.GoToPreviousTrack$Callback;
import com.wellelin.beater.core.interactors.player.model.TrackInfos;
import com.wellelin.beater.core.services.IPlaybackService;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class GoToPreviousTrackInteractor implements GoToPreviousTrack
{
	static final Logger LOG = Logger.getLogger(GoToPreviousTrackInteractor.class);

	final IExecutor executor;

	final IPlaylistDao playlistDao;

	/**
	 * Shared across calls and rebuilt only when a different service object is passed in; null
	 * until the first call.
	 */
	private Observable observable;
	private IPlaybackService currentService;

	@Inject
	public GoToPreviousTrackInteractor(IExecutor executor, IPlaylistDao playlistDao)
	{
		this.executor = executor;
		this.playlistDao = playlistDao;
	}

	@Override
	public void goToPreviousTrack(final IPlaybackService service, final GoToPreviousTrack$Callback callback)
	{
		// Must run before subscribing, because it creates the observable on first use.
		prepareObservable(service);
		Observer<TrackInfos> observer = new Observer<TrackInfos>()
		{
			@Override
			public void onNext(TrackInfos infos)
			{
				handleInfos(infos);
			}

			@Override
			public void onCompleted()
			{

			}

			@Override
			public void onError(Throwable e)
			{
				LOG.error("Error caught ", e);
				Crashlytics.logException(e);
				// An exception from moveToPrevious or isFavorite ends up here and is reported to
				// the caller as no previous track.
				callback.onNoPreviousTrack();
			}

			public void handleInfos(TrackInfos infos)
			{
				if (TrackInfos.EMPTY.equals(infos))
				{
					callback.onNoPreviousTrack();
				}
				else
				{
					callback.onPreviousTrack(infos);
				}
			}
		};
		observable.subscribe(observer);
	}

	private void prepareObservable(final IPlaybackService service)
	{
		// Identity check, not equals: passing another service instance rebuilds the pipeline even
		// if it is equal.
		if (currentService != service)
		{
			currentService = service;
			// Deferring means each subscription submits its own task, so reusing the cached
			// observable still moves back one track per call.
			observable = Observable.defer(new Func0<Observable<TrackInfos>>()
			{
				@Override
				public Observable<TrackInfos> call()
				{
					return createObservable();
				}

				public Observable<TrackInfos> createObservable()
				{
					return Observable.from(executor.submit(new GoToPreviousTrackInteractor$InteractionTask(service, playlistDao)))
						.subscribeOn(Schedulers.from(executor.getExecutor()))
						.observeOn(AndroidSchedulers.mainThread())
						.serialize();
				}
			});
		}
	}
}
