/*
 * Moves playback to the next track on the executor and reports the outcome on the Android main
 * thread. goToNextTrack first ensures a deferred Observable exists for the given service, then
 * subscribes a one-shot subscriber; each subscription submits a new task, waits on its Future on
 * the executor's scheduler and delivers the TrackInfos to the main thread as onNextTrack or
 * onNoNextTrack.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.crashlytics.android.Crashlytics;
import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.player.GoToNextTrack;
import com.wellelin.beater.core.interactors.player.GoToNextTrack$Callback;
import com.wellelin.beater.core.interactors.player.model.TrackInfos;
import com.wellelin.beater.core.services.IPlaybackService;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class GoToNextTrackInteractor implements GoToNextTrack
{

	static final Logger LOG = Logger.getLogger(GoToNextTrackInteractor.class);

	final IExecutor executor;

	final IPlaylistDao playlistDao;

	private Observable observable;

	private IPlaybackService currentService;

	@Inject
	public GoToNextTrackInteractor(IExecutor executor, IPlaylistDao playlistDao)
	{
		this.executor = executor;
		this.playlistDao = playlistDao;
	}

	@Override
	public void goToNextTrack(final IPlaybackService service, final GoToNextTrack$Callback callback)
	{
		// Must run before subscribe, since observable stays null until the first call.
		prepareObservable(service);
		observable.subscribe(new Subscriber()
		{
			@Override
			public void onNext(Object o)
			{
				handleInfos((TrackInfos) o);
			}

			@Override
			public void onCompleted()
			{

			}

			@Override
			public void onError(Throwable e)
			{
				// An exception from the task, such as one thrown by moveToNext or isFavorite,
				// arrives here and is reported as no next track.
				LOG.error("Error caught ", e);
				Crashlytics.logException(e);
				callback.onNoNextTrack();
			}

			public void handleInfos(TrackInfos infos)
			{
				if (TrackInfos.EMPTY.equals(infos))
				{
					callback.onNoNextTrack();
				}
				else
				{
					callback.onNextTrack(infos);
				}
			}
		});

	}

	private void prepareObservable(final IPlaybackService service)
	{
		// Reference comparison: a different service object rebuilds the observable even if it
		// equals the old one.
		if (currentService != service)
		{
			currentService = service;
			// defer postpones the submit until subscription, so the cached observable runs a fresh
			// task on each call instead of replaying the first result.
			observable = Observable.defer(new Func0<Observable<TrackInfos>>()
			{

				@Override
				public Observable<TrackInfos> call()
				{
					return createObservable();
				}

				public Observable<TrackInfos> createObservable()
				{
					return Observable.from(executor.submit(new GoToNextTrackInteractor$InteractionTask(service, playlistDao)))
						.subscribeOn(Schedulers.from(executor.getExecutor()))
						.observeOn(AndroidSchedulers.mainThread())
						.serialize();
				}
			});
		}
	}
}
