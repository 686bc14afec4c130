package com.wellelin.beater.ui.player.views.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellelin.beater.paid.R;

/**
 * Fills the fragment's view fields and attaches listeners. A missing required view throws during
 * bind. The like and playlist views are optional and may remain null, so the fragment checks them
 * before use.
 */
public class PlaybackFragment$$ViewBinder implements ButterKnife.ViewBinder<PlaybackFragment> {
  @Override
  public void bind(ButterKnife.Finder finder, PlaybackFragment target, Object source) {
    View view;
    target.mSongElapsedDurationLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.songCurrentDurationLabel, "field 'mSongElapsedDurationLabel'"), R.id.songCurrentDurationLabel, "field 'mSongElapsedDurationLabel'");
    target.mSongDetails = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.songDetails, "field 'mSongDetails'"), R.id.songDetails, "field 'mSongDetails'");
    target.mSongProgressBar = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.songProgressBar, "field 'mSongProgressBar'"), R.id.songProgressBar, "field 'mSongProgressBar'");
    target.mSongTotalDurationLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.songTotalDurationLabel, "field 'mSongTotalDurationLabel'"), R.id.songTotalDurationLabel, "field 'mSongTotalDurationLabel'");
    target.mCurrentSongTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.playingSong, "field 'mCurrentSongTextView'"), R.id.playingSong, "field 'mCurrentSongTextView'");
    // A single lookup serves the field, the click listener and the long-click listener, so all
    // three share one view.
    view = (View) finder.findRequiredView(source, R.id.playingCtrlButton, "field 'mPlayButton', method 'handlePlayButtonClick', and method 'handleLongPlayButtonClick'");
    target.mPlayButton = (ImageButton) finder.castView(view, R.id.playingCtrlButton, "field 'mPlayButton'");
    view.setOnClickListener(new PlaybackFragment$$ViewBinder$1(this, target));
    view.setOnLongClickListener(new PlaybackFragment$$ViewBinder$2(this, target));
    view = (View) finder.findRequiredView(source, R.id.repeatModeButton, "field 'mRepeatModeButton' and method 'handleRepeatButtonClick'");
    target.mRepeatModeButton = (ImageButton) finder.castView(view, R.id.repeatModeButton, "field 'mRepeatModeButton'");
    view.setOnClickListener(new PlaybackFragment$$ViewBinder$3(this, target));
    view = (View) finder.findRequiredView(source, R.id.shuffleModeButton, "field 'shuffleModeButton' and method 'handleShuffleButtonClick'");
    target.shuffleModeButton = (ImageButton) finder.castView(view, R.id.shuffleModeButton, "field 'shuffleModeButton'");
    view.setOnClickListener(new PlaybackFragment$$ViewBinder$4(this, target));
    // findOptionalView yields null when the id is absent, and castView passes the null through.
    // The click listener is attached only when the view exists.
    view = (View) finder.findOptionalView(source, R.id.btMediaLike, null);
    target.btMediaLike = (ImageView) finder.castView(view, R.id.btMediaLike, "field 'btMediaLike'");
    if (view != null) {
      view.setOnClickListener(new PlaybackFragment$$ViewBinder$5(this, target));
    }
    view = (View) finder.findOptionalView(source, R.id.btMediaPlaylist, null);
    target.btMediaPlaylist = (ImageView) finder.castView(view, R.id.btMediaPlaylist, "field 'btMediaPlaylist'");
    if (view != null) {
      view.setOnClickListener(new PlaybackFragment$$ViewBinder$6(this, target));
    }
    ((View) finder.findRequiredView(source, R.id.nextButton, "method 'next'"))
        .setOnClickListener(new PlaybackFragment$$ViewBinder$7(this, target));
    ((View) finder.findRequiredView(source, R.id.previousButton, "method 'previous'"))
        .setOnClickListener(new PlaybackFragment$$ViewBinder$8(this, target));
  }

  @Override
  public void unbind(PlaybackFragment target) {
    // Only the fields are cleared. The listeners stay on the views and still hold the fragment.
    target.mSongElapsedDurationLabel = null;
    target.mSongDetails = null;
    target.mSongProgressBar = null;
    target.mSongTotalDurationLabel = null;
    target.mCurrentSongTextView = null;
    target.mPlayButton = null;
    target.mRepeatModeButton = null;
    target.shuffleModeButton = null;
    target.btMediaLike = null;
    target.btMediaPlaylist = null;
  }
}
