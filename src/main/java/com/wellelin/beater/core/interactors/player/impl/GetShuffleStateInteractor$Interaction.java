/*
 * Reads the shuffle flag from the playback service when run and reports it to a shuffle callback
 * by posting a runnable through uiThread, so the callback is not invoked directly on the thread
 * that executes the interaction.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.ShuffleTrack$Callback;
import com.wellelin.beater.core.services.IPlaybackService;

class GetShuffleStateInteractor$Interaction extends AbstractInteraction
{
		final ShuffleTrack$Callback callback;

		public GetShuffleStateInteractor$Interaction(
				IPlaybackService service, ShuffleTrack$Callback callback, UIThread uiThread)
		{
				super(service, uiThread);
				this.callback = callback;
		}

		@Override
		public void execute()
		{
				// Each execution posts exactly one of onShuffleOn or onShuffleOff, chosen by the
				// state at the moment of this check.
				if (playbackService.isShuffling())
				{
						uiThread.post(new Runnable()
						{
								@Override
								public void run()
								{
										callback.onShuffleOn();
								}
						});
				}
				else
				{
						uiThread.post(new Runnable()
						{
								@Override
								public void run()
								{
										callback.onShuffleOff();
								}
						});
				}
		}
}
