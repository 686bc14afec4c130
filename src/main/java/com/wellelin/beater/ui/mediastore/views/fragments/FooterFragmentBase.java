package com.wellelin.beater.ui.mediastore.views.fragments;

import android.support.v4.app.Fragment;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Hosts can hand the playback service to any footer; these defaults ignore it.
 */
public class FooterFragmentBase extends Fragment {

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public FooterFragmentBase() {
        // Required empty public constructor
    }

    /**
     * association du service aux activitees
     */
    public void bindPlaybackService(IPlaybackService ipbs) {
        //Do nothing here
    }

    /**
     * dissociation du service
     */
    public void onPlaybackServiceDisconnected() {
        //Do nothing here
    }
}
