package com.wellelin.beater.ui.splash;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.wellelin.beater.core.Injector;
import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.intents.ServicesIntentBuilder;
import com.wellelin.beater.core.receivers.MaintainerReceiver;
import com.wellelin.beater.ui.views.activities.Player;

import javax.inject.Inject;

/**
 * First-run screen: marks the application initialised, records the first launch, arms the
 * maintenance alarm once, then goes on to the player.
 */
public class BeaterSplash extends Activity {

    @Inject
    ISharedPrefDao sharedPrefDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Injector) getApplication()).inject(this);
        sharedPrefDao.markInitialised();
        // Records the first launch time, from which the rating prompt is delayed.
        sharedPrefDao.postponeRatingPrompt();
        if (!sharedPrefDao.isJobScheduled()) {
            scheduleMaintenance();
            sharedPrefDao.markJobScheduled();
        }
        ServicesIntentBuilder intentBuilder = new ServicesIntentBuilder()
                .setContext(getApplicationContext());
        startService(intentBuilder.updateAlbumCacheIntent());
        startService(intentBuilder.updateArtistCacheIntent());
        startActivity(createPlayerIntent());
        finish();
    }

    /**
     * The same alarm MaintainerReceiver re-arms on each run: six hours from now.
     */
    private void scheduleMaintenance() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent receiverIntent = new Intent(getApplicationContext(), MaintainerReceiver.class);
        PendingIntent broadcastIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR * 6, broadcastIntent);
    }

    private Intent createPlayerIntent() {
        Intent intent = new Intent(getApplicationContext(), Player.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent activityIntent = getIntent();
        if (activityIntent != null && Intent.ACTION_VIEW.equals(activityIntent.getAction())) {
            intent.setData(activityIntent.getData());
            intent.setAction(Intent.ACTION_VIEW);
        }
        return intent;
    }
}
