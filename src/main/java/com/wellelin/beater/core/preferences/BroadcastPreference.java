/*
 * Turns a click on a preference into starting a picture-cache rebuild service, chosen by the
 * suffix of the preference's intent action.
 */
package com.wellelin.beater.core.preferences;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.util.AttributeSet;

import com.wellelin.beater.core.intents.IntentHelper;

import java.util.Locale;

public class BroadcastPreference extends Preference implements Preference.OnPreferenceClickListener {
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = getIntent();
        Context context = getContext();
        // The preference must carry an intent with a non-null action. Upper-casing makes the
        // suffix match ignore case, so an action ending in rebuild_album_cache still starts the
        // album rebuild.
        if (intent.getAction().toUpperCase(Locale.getDefault()).endsWith("REBUILD_ALBUM_CACHE")) {
            getContext().startService(IntentHelper.rebuildAlbumPicturesCacheIntent(context));
        }
        if (intent.getAction().toUpperCase(Locale.getDefault()).endsWith("REBUILD_ARTIST_CACHE")) {
            getContext().startService(IntentHelper.rebuildArtistPicturesCacheIntent(context));
        }
        // Returning true marks the click as handled.
        return true;
    }

    public BroadcastPreference(Context context, AttributeSet attributes) {
        super(context, attributes);
        setOnPreferenceClickListener(this);
    }
}
