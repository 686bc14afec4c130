/*
 * Shows the preference entries declared in the preferences XML resource, loaded once the base
 * activity has been created.
 */
package com.wellelin.beater.ui.preferences;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.wellelin.beater.paid.R;

/**
 * Edits the application's default shared preferences.
 */
public class PreferencesActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
