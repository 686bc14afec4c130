package com.wellelin.beater.core.services.utils;

import com.wellelin.beater.core.model.TrackVO;

/**
 * Runs automixTo off the handler thread, then re-arms the trigger for the track now playing.
 */
class TrackScheduler$AutomixTrigger$1 extends Thread {
    final TrackScheduler$AutomixTrigger trigger;
    final TrackVO trackVo;

    TrackScheduler$AutomixTrigger$1(TrackScheduler$AutomixTrigger trigger, TrackVO trackVo) {
        super();
        this.trigger = trigger;
        this.trackVo = trackVo;
    }

    @Override
    public void run()
    {
        TrackScheduler.logger.debug("Automix triggered");
        // Called without the lock, so the lock is not held for the whole transition.
        trigger.scheduler.playbackService.automixTo(trackVo);
        try
        {
            trigger.scheduler.lock.lock();
            // Checked again because automix may have been disabled during the transition.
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
