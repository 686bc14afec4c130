package com.wellelin.beater.ui.splash;

import android.os.Bundle;

import com.wellelin.beater.core.Injector;
import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.receivers.MaintainerReceiver;
import com.wellelin.beater.ui.BaseAppLauncher;

import javax.inject.Inject;

/**
 * First-run screen: marks the application initialised, records the first launch, arms the
 * maintenance alarm once, then routes on as the launcher does for an initialised application.
 */
public class BeaterSplash extends BaseAppLauncher {

    @Inject
    ISharedPrefDao sharedPrefDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((Injector) getApplication()).inject(this);
        sharedPrefDao.markInitialised();
        // Records the first launch time, from which the rating prompt is delayed.
        sharedPrefDao.postponeRatingPrompt();
        if (!sharedPrefDao.isJobScheduled()) {
            new MaintainerReceiver().scheduleMaintenance(this);
            sharedPrefDao.markJobScheduled();
        }
        super.onCreate(savedInstanceState);
    }
}
