/*
 * Extends MediaStoreActivityBase with a footer fragment that is connected to the playback service.
 * onCreate gets the footer from saved state or by its layout id. onStart starts the service and
 * binds to it. The connection callbacks keep playbackService in step with the connection and pass
 * it to the footer. The footer reference is saved in onSaveInstanceState so it can be recovered
 * when the activity is recreated.
 */
package com.wellelin.beater.ui.mediastore.views;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.core.services.PlaybackService.PlaybackServiceBinder;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.views.fragments.FooterFragmentBase;

import org.apache.log4j.Logger;

public class MediaStoreActivity extends MediaStoreActivityBase {
    static final Logger logger = Logger.getLogger(MediaStoreActivity.class);

    FooterFragmentBase footerFragment;

    /**
     * Holds the service while connected and is reset to null on disconnect.
     */
    IPlaybackService playbackService = null;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            logger.debug("MediaStoreActivity service connected");
            playbackService = ((PlaybackServiceBinder) iBinder).getService();

            footerFragment.bindPlaybackService(playbackService);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            logger.debug("MediaStoreActivity service disconnected");
            footerFragment.onPlaybackServiceDisconnected();

            playbackService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the footer is fetched by the key written in onSaveInstanceState;
        // otherwise it is found by its layout id.
        if (savedInstanceState != null)
            restoreFooterFragment(savedInstanceState);
        else
            findFooterFragment();
    }

    private void restoreFooterFragment(Bundle savedInstanceState) {
        footerFragment = (FooterFragmentBase) getSupportFragmentManager().getFragment(savedInstanceState, "footerFragment");
    }

    private void findFooterFragment() {
        footerFragment = (FooterFragmentBase) getSupportFragmentManager().findFragmentById(R.id.footerFragment);
    }

    @Override
    protected void onStart() {
        Intent intent = new Intent(this, PlaybackService.class);
        // Starting the service as well as binding lets it keep running after its clients unbind,
        // until it is stopped.
        startService(intent);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);

        super.onStart();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the connection made with bindService in onStart.
        unbindService(serviceConnection);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // putFragment accepts only fragments this activity's fragment manager holds, so the footer
        // has to be added here when state is saved.
        getSupportFragmentManager().putFragment(outState, "footerFragment", footerFragment);
    }
}
