/*
 * Builds explicit Intents that start the about, media store, equalizer and preferences screens,
 * sharing one stored context and one stored action across all four.
 */
package com.wellelin.beater.core.intents;

import android.content.Context;
import android.content.Intent;

import com.wellelin.beater.ui.about.AboutActivity;
import com.wellelin.beater.ui.equalizer.views.EqualizerActivity;
import com.wellelin.beater.ui.mediastore.views.MediaStoreActivity;
import com.wellelin.beater.ui.preferences.PreferencesActivity;

public class ActivityIntentBuilder {
    private Context  context = null;
    private String   action  = null;

    public ActivityIntentBuilder() {}

    public ActivityIntentBuilder setContext(Context context) {
        // Only the application context is kept, so the builder holds no reference to an activity;
        // a null argument throws NullPointerException here.
        this.context = context.getApplicationContext();
        return this;
    }

    public ActivityIntentBuilder setAction(String action) {
        this.action = action;
        return this;
    }

    /**
     * Intent builders for Activities
     */
    public Intent aboutIntent() {
        // The data URI is null and the action is whatever setAction last stored, or null if it was
        // never called; setContext must come first because the target component is built from the
        // context.
        return new Intent(this.action, null, this.context, AboutActivity.class);
    }

    public Intent mediaStoreIntent() {
        return new Intent(this.action, null, this.context, MediaStoreActivity.class);
    }

    public Intent equalizerIntent() {
        return new Intent(this.action, null, this.context, EqualizerActivity.class);
    }

    public Intent preferencesIntent() {
        return new Intent(this.action, null, this.context, PreferencesActivity.class);
    }
}
