package com.wellelin.beater.ui.player.views.fragments;

import android.widget.SeekBar;

import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;

import java.lang.ref.WeakReference;

/**
 * Class to listen for right changes.<br/>
 * Every time a song needs to seek, or when the progress bar is slided this class is the responsible.
 */
class PlaybackFragment$SongProgressBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * A weak reference, so this listener does not keep the presenter alive. Once the presenter is
     * collected, touch events are ignored.
     */
    private WeakReference presenterRef;

    PlaybackFragment$SongProgressBarChangeListener(IPlaybackPresenter presenter) {
        presenterRef = new WeakReference(presenter);
    }

    /**
     * Progress changes, including those from setProgress, are ignored. Seeking happens only
     * when a drag ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
    }

    /**
     * When user starts moving the progress handler
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        IPlaybackPresenter presenter = (IPlaybackPresenter) presenterRef.get();
        if (presenter != null) {
            presenter.pauseProgressUpdates();
        }
    }

    /**
     * When user stops moving the progress handler
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // Progress uses the unit given to setProgressMax, the track duration, so it is passed to
        // seekTo without conversion.
        int currentTrackMillis = seekBar.getProgress();

        IPlaybackPresenter presenter = (IPlaybackPresenter) presenterRef.get();

        if (presenter != null) {
            presenter.seekTo(currentTrackMillis);
        }
    }
};
