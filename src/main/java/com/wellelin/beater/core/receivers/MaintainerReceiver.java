package com.wellelin.beater.core.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.intents.ServicesIntentBuilder;

import java.util.GregorianCalendar;

import org.apache.log4j.Logger;

public class MaintainerReceiver extends BroadcastReceiver {
    private static final Logger LOG;

    static {
        LOG = Logger.getLogger(MaintainerReceiver.class);
    }

    /**
     * Each run starts both maintenance services and then schedules the next broadcast to itself,
     * so maintenance repeats every six hours while the chain holds.
     */
    public void onReceive(Context context, Intent intent) {
        startPlaylistMaintenance(context);
        startCacheMaintenance(context);
        scheduleMaintenance(context);
    }

    private void startPlaylistMaintenance(Context context) {
        context.startService(new ServicesIntentBuilder().setContext(context).maintainPlaylistsIntent());
    }

    private void startCacheMaintenance(Context context) {
        context.startService(new ServicesIntentBuilder().setContext(context).maintainCacheIntent());
    }

    public void scheduleMaintenance(Context context) {
        // 21600000 ms = 6 × 60 × 60 × 1000.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        // Next run in six hours
        Long nextExecutionTime = Long.valueOf(new GregorianCalendar().getTimeInMillis() + 21600000L);
        Intent receiverIntent = new Intent(context, MaintainerReceiver.class);
        // The same request code and target every time, plus FLAG_UPDATE_CURRENT, reuse
        // one PendingIntent. A new alarm therefore replaces the earlier one instead of adding
        // another.
        PendingIntent broadcastReceiverIntent = PendingIntent.getBroadcast(context, 1, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP: wall-clock time that wakes the device.
        alarmManager.set(AlarmManager.RTC_WAKEUP, nextExecutionTime.longValue(), broadcastReceiverIntent);
        LOG.info("Maintenance task scheduled");
    }
}
