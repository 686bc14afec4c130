/*
 * Routes app start-up. On create it reads the initialised flag from shared preferences and opens
 * the splash screen when it is not set. Otherwise it starts the album and artist cache update
 * services and opens the player. In both cases the launcher finishes itself, so it does not remain
 * on the back stack.
 */
package com.wellelin.beater.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.intents.ServicesIntentBuilder;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.splash.BeaterSplash;
import com.wellelin.beater.ui.views.activities.Player;

import org.apache.log4j.Logger;

public abstract class BaseAppLauncher extends Activity {

    public static final Logger logger = Logger.getLogger(BaseAppLauncher.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_launcher);

        // Launch splash screen if app is not initialised
        if (!DAOFactory.getSharedPrefDao(getApplicationContext()).isInitialised()) {
            logger.debug("Application not initialised");
            startActivity(createSplashIntent());
            finish();
        } else {
            // The two cache update services are started before the player opens and run alongside
            // it.
            ServicesIntentBuilder intentBuilder = new ServicesIntentBuilder()
                    .setContext(getApplicationContext());
            startService(intentBuilder.updateAlbumCacheIntent());
            startService(intentBuilder.updateArtistCacheIntent());
            startActivity(createPlayerIntent());
            finish();
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK makes the player the root of a fresh task, so Back does not return
     * to earlier screens. When the launcher was opened with ACTION_VIEW, its data URI and action
     * are copied over so the player receives the content to open.
     */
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

    /**
     * Uses the same task-clearing flags as the player intent, plus NO_ANIMATION so the hand-off to
     * the splash plays no transition.
     */
    private Intent createSplashIntent() {
        Intent intent = new Intent(getApplicationContext(), BeaterSplash.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }
}
