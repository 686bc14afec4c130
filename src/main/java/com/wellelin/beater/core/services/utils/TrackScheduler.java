/*
 * Decides what happens when a track ends and keeps the automix trigger in step with playback
 * events. onPlay, seekTo and reschedule re-arm the trigger only when automix is enabled and
 * repeat-one is off. onPause, onStop and reset cancel it. enableAutomix and disableAutomix store
 * the preference, and isAutomixEnabled reads it again on every call. playbackService is not
 * injected, so setPlaybackService must be called before any callback that uses it. The trigger
 * shares this object's lock, queue, handler and pending flag.
 */
package com.wellelin.beater.core.services.utils;

import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.utils.IHandler;
import com.wellelin.beater.utils.IPlayingQueue;

import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class TrackScheduler implements ITrackScheduler
{
    public static final org.apache.log4j.Logger logger = Logger.getLogger(TrackScheduler.class);
    /**
     * Package-visible so the automix trigger and its thread can call the service directly.
     */
    IPlaybackService playbackService;

    /**
     * There is one trigger per scheduler, posted on and removed from the same handler.
     */
    private final TrackScheduler$AutomixTrigger automixTrigger = new TrackScheduler$AutomixTrigger(this);

    /**
     * This lock is taken by the trigger's run and by the automix thread when it re-arms.
     */
    final ReentrantLock lock = new ReentrantLock();
    /**
     * Set by the trigger when nothing follows the current track; cleared by onCompletion once the
     * first track is prepared.
     */
    private boolean automixPending = false;
    final IPlayingQueue playingQueue;
    private final ISharedPrefDao sharedPrefDao;
    final IHandler handler;

    @Inject
    public TrackScheduler(IPlayingQueue playingQueue, ISharedPrefDao sharedPrefDao, IHandler handler)
    {
        this.playingQueue = playingQueue;
        this.sharedPrefDao = sharedPrefDao;
        this.handler = handler;
    }

    @Override
    public void setPlaybackService(IPlaybackService playbackService)
    {
        this.playbackService = playbackService;
    }

    @Override
    public void onCompletion(IPlayer mediaPlayer)
    {
        logger.debug(String.format("onCompletion %s", mediaPlayer));
        // With automix off, or with repeat-one set, completion picks the next step in this order:
        // repeat-one, then the next queued track, then repeat-all, else stop.
        if(!isAutomixEnabled() || playbackService.isRepeatOne())
        {
            // This path starts the next track itself, so any posted automix trigger is dropped.
            handler.removeCallbacks(automixTrigger);
            if (playbackService.isRepeatOne())
            {
                logger.debug("single repeat enabled");
                playbackService.playTrack(playingQueue.getCurrentTrack());
            }
            else if(playingQueue.hasNext())
            {
                logger.debug("launching next track");
                playbackService.playTrack(playingQueue.nextTrack());
            }
            else if (playbackService.isRepeatAll())
            {
                logger.debug("repeat all enabled");
                playingQueue.rewind();
                playbackService.playTrack(playingQueue.getCurrentTrack());
            }
            else
            {
                logger.debug("stopping playback");
                // The queue is rewound before stopping so that a later play starts from the first
                // track.
                playingQueue.rewind();
                playbackService.stopPlayback();
            }
        }
        else if(automixPending)
        {
            // the automix trigger found no next track: rewind the queue without playing
            playbackService.resetPlayer();
            // When automix is on and nothing is pending, completion takes no action; moving to the
            // next track is left to the automix trigger.
            playingQueue.rewind();
            playbackService.prepareSong(playingQueue.getCurrentTrack());
            // The flag is cleared so that the next completion does not rewind the queue again.
            automixPending = false;
        }
    }

    @Override
    public void enableAutomix()
    {
        // Armed only while playing, because onPlay arms it otherwise. The preference is
        // saved either way.
        if (playbackService.isPlaying())
        {
            automixTrigger.schedule();
        }
        sharedPrefDao.setAutomixEnabled(true);
    }

    @Override
    public void disableAutomix()
    {
        // The trigger is removed whether or not anything is playing.
        automixTrigger.unschedule();
        sharedPrefDao.setAutomixEnabled(false);
    }

    @Override
    public boolean isAutomixEnabled()
    {
        return sharedPrefDao.isAutomixEnabled();
    }

    @Override
    public void onPlay()
    {
        if(canScheduleAutomix())
        {
            automixTrigger.schedule();
        }
    }

    @Override
    public void seekTo(int duration)
    {
        // The argument is ignored; schedule recomputes the delay from the service's current
        // position.
        if(canScheduleAutomix())
        {
            automixTrigger.schedule();
        }
    }

    @Override
    public void reschedule()
    {
        if(canScheduleAutomix())
        {
            automixTrigger.schedule();
            logger.debug("automix trigger scheduled");
        }
    }

    @Override
    public void onPause()
    {
        // disableAutomix already removes the trigger, so only the enabled case needs to cancel it
        // here.
        if (isAutomixEnabled())
        {
            automixTrigger.unschedule();
        }
    }

    @Override
    public void onStop()
    {
        if(isAutomixEnabled())
        {
            automixTrigger.unschedule();
        }
    }

    @Override
    public void reset()
    {
        if (isAutomixEnabled())
        {
            automixTrigger.unschedule();
            logger.debug("automix trigger unscheduled");
        }
    }

    /**
     * Repeat-one is excluded because the trigger would fire and return without mixing.
     */
    private boolean canScheduleAutomix()
    {
        return isAutomixEnabled() && !playbackService.isRepeatOne();
    }

    /**
     * Called by the trigger while it holds the lock.
     */
    final void markAutomixPending()
    {
        automixPending = true;
    }
}
