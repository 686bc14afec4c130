/*
 * Times the automatic mix into the next track for a TrackScheduler. schedule posts this runnable
 * on the scheduler's handler ahead of the end of the track. When it fires, it holds the
 * scheduler's lock while it picks the next queued track, or the first track after a rewind when
 * repeat-all is set, and hands that track to an AutomixThread. That thread calls automixTo and
 * then schedules again for the new track if automix is still enabled. When no track follows, the
 * trigger only marks automix pending and leaves the end of playback to onCompletion.
 */
package com.wellelin.beater.core.services.utils;

import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.utils.Utilities;

class TrackScheduler$AutomixTrigger
    implements Runnable
{

    // fires 15 seconds before the end of the current track, or at once if less remains
    final void schedule()
    {
        // Removing the earlier posting first keeps a seek or resume from leaving two triggers
        // queued.
        unschedule();
        // Remaining play time in ms: for example, a duration of 200000 at position 150000 leaves
        // 50000, so the delay becomes 35000.
        long completedDelay = scheduler.playbackService.getDuration() - scheduler.playbackService.getPosition();
        long delayMs = 0L;
        if(completedDelay > 15000L)
        {
            delayMs = completedDelay - 15000L;
        }
        scheduler.handler.postDelayed(this, Long.valueOf(delayMs));
        TrackScheduler.logger.debug("Automix trigger scheduled for " + Utilities.formatDuration(delayMs));
    }

    final TrackScheduler scheduler;

    TrackScheduler$AutomixTrigger(TrackScheduler trackscheduler)
    {
        scheduler = trackscheduler;
    }

    @Override
    public void run()
    {
        try
        {
            scheduler.lock.lock();
            // With repeat-one set the trigger does nothing, and the finally block still releases
            // the lock.
            if(scheduler.playbackService.isRepeatOne())
            {
                return;
            }
            if(scheduler.playingQueue.hasNext())
            {
                launchAutomix(scheduler.playingQueue.nextTrack());
            } else
            if(scheduler.playbackService.isRepeatAll())
            {
                scheduler.playingQueue.rewind();
                launchAutomix(scheduler.playingQueue.getCurrentTrack());
            } else
            {
                // No next track and no repeat-all, so onCompletion later rewinds the queue and
                // prepares the first track instead of playing on.
                scheduler.markAutomixPending();
            }
        }
        finally
        {
            scheduler.lock.unlock();
        }
    }

    /**
     * Running the mix on its own thread lets this handler callback return without waiting for
     * automixTo.
     */
    private void launchAutomix(TrackVO trackVO)
    {
        (new AutomixThread(this, trackVO)).start();
    }

    final void unschedule()
    {
        scheduler.handler.removeCallbacks(this);
        TrackScheduler.logger.debug("Automix trigger unscheduled");
    }

    static class AutomixThread extends Thread {
        final TrackScheduler$AutomixTrigger trigger;
        final TrackVO trackVo;

        AutomixThread(TrackScheduler$AutomixTrigger trigger, TrackVO trackVo) {
            super();
            this.trigger = trigger;
            this.trackVo = trackVo;
        }

        @Override
        public void run()
        {
            TrackScheduler.logger.debug("Automix triggered");
            // automixTo runs outside the lock; the lock is taken only to check the preference and
            // re-arm the trigger for the new track.
            trigger.scheduler.playbackService.automixTo(trackVo);
            try
            {
                trigger.scheduler.lock.lock();
                if(trigger.scheduler.isAutomixEnabled())
                {
                    trigger.schedule();
                }
            }
            finally
            {
                trigger.scheduler.lock.unlock();
            }
        }
    }
}
