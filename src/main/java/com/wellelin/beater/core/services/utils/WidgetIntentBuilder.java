/*
 * Builds the intents for playback, shuffle and repeat controls and for opening the player.
 * withContext must be called first: it keeps the application context and creates the
 * ServicesIntentBuilder. Each getter then has that builder create the intent. Most getters wrap it
 * in a service PendingIntent; the open-player action uses an activity PendingIntent, and the init
 * intent is returned without wrapping.
 */
package com.wellelin.beater.core.services.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.core.intents.ServicesIntentBuilder;

public class WidgetIntentBuilder
{
    private Context context;
    private ServicesIntentBuilder intentBuilder;

    public WidgetIntentBuilder withContext(Context context)
    {
        // Keeping the application context avoids holding on to a shorter-lived Activity or
        // Service.
        this.context = context.getApplicationContext();
        this.intentBuilder = new ServicesIntentBuilder().setContext(this.context);
        return this;
    }

    public PendingIntent getNextIntent()
    {
        Intent intent = intentBuilder.nextIntent();
        // Every action uses request code 0. The PendingIntents stay distinct only as far as their
        // intents differ under Intent.filterEquals, and FLAG_UPDATE_CURRENT replaces the extras of
        // a matching existing one.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public PendingIntent getPauseIntent()
    {
        Intent intent = intentBuilder.pauseIntent();
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public PendingIntent getPlayIntent()
    {
        Intent intent = intentBuilder.playIntent();
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public PendingIntent getPreviousIntent()
    {
        Intent intent = intentBuilder.previousIntent();
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public PendingIntent getOpenPlayerIntent()
    {
        Intent intent = intentBuilder.launcherIntent();
        // The launcher intent opens an activity, so it is wrapped with getActivity instead of
        // getService.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public Intent getInitIntent()
    {
        // This intent is returned raw for the caller to send directly.
        return intentBuilder.widgetInitIntent();
    }

    public PendingIntent getDisableShuffleIntent()
    {
        Intent intent = intentBuilder.widgetShuffleOffIntent();
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public PendingIntent getEnableShuffleIntent()
    {
        Intent intent = intentBuilder.widgetShuffleOnIntent();
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public PendingIntent getRepeatModeIntent()
    {
        Intent intent1 = intentBuilder.widgetSwitchPlayModeIntent();
        return PendingIntent.getService(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
