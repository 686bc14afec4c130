/*
 * Keeps the cover view and the activity passed in at construction and returns them as graph
 * bindings. providePresenter hands back the injected CoverviewPresenter as the ICoverviewPresenter
 * interface. provideCoverViewAdapter builds the adapter on the covert layout, using the activity,
 * queue and picture cache it is given.
 */
package com.wellelin.beater.ui.player.views.fragments.modules;

import android.app.Activity;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.player.presenters.ICoverviewPresenter;
import com.wellelin.beater.ui.player.presenters.ICoverviewPresenter$View;
import com.wellelin.beater.ui.player.presenters.impl.CoverviewPresenter;
import com.wellelin.beater.ui.player.views.cover.adapter.CoverViewAdapter;
import com.wellelin.beater.utils.IPlayingQueue;

import javax.inject.Singleton;

public class CoverFragmentModule {

    private final ICoverviewPresenter$View view;
    private final Activity activity;

    public CoverFragmentModule(final ICoverviewPresenter$View view, final Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Singleton
    public Activity provideActivity() {
        return activity;
    }

    @Singleton
    public ICoverviewPresenter$View provideView() {
        return view;
    }

    @Singleton
    public ICoverviewPresenter providePresenter(CoverviewPresenter presenter) {
        return presenter;
    }

    @Singleton
    public CoverViewAdapter provideCoverViewAdapter(Activity activity, IPlayingQueue queue, IPictureCache pictureCache) {
        // Each call builds a new adapter; the singleton flag on its binding means the graph calls
        // this once and reuses the result.
        return new CoverViewAdapter(activity, R.layout.covert, queue, pictureCache);
    }
}
