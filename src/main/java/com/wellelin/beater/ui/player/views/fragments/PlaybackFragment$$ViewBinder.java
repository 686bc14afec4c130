/*
 * ButterKnife view binder for PlaybackFragment. bind finds each view by id inside source, casts it
 * into the fragment's field and attaches listener objects that forward clicks to the fragment's
 * handler methods. Those handlers then call the presenter. Required views fail the lookup when the
 * layout lacks them. The like and playlist views are optional, so their fields can stay null; the
 * fragment checks them for null before use. unbind clears only the fields that bind set.
 */
package com.wellelin.beater.ui.player.views.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wellelin.beater.paid.R;

public class PlaybackFragment$$ViewBinder implements ButterKnife.ViewBinder<PlaybackFragment> {
  @Override
  public void bind(ButterKnife.Finder finder, PlaybackFragment target, Object source) {
    // Reused for each id that needs both a field and a listener, so a single lookup serves both.
    View view;
    // The description string names the field, so a lookup error points at it; castView then
    // converts the found view to the field's type.
    target.mSongElapsedDurationLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.songCurrentDurationLabel, "field 'mSongElapsedDurationLabel'"), R.id.songCurrentDurationLabel, "field 'mSongElapsedDurationLabel'");
    target.mSongDetails = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.songDetails, "field 'mSongDetails'"), R.id.songDetails, "field 'mSongDetails'");
    target.mSongProgressBar = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.songProgressBar, "field 'mSongProgressBar'"), R.id.songProgressBar, "field 'mSongProgressBar'");
    target.mSongTotalDurationLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.songTotalDurationLabel, "field 'mSongTotalDurationLabel'"), R.id.songTotalDurationLabel, "field 'mSongTotalDurationLabel'");
    target.mCurrentSongTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.playingSong, "field 'mCurrentSongTextView'"), R.id.playingSong, "field 'mCurrentSongTextView'");
    // One lookup serves the field, the click listener and the long-click listener of the play
    // button.
    view = (View) finder.findRequiredView(source, R.id.playingCtrlButton, "field 'mPlayButton', method 'handlePlayButtonClick', and method 'handleLongPlayButtonClick'");
    target.mPlayButton = (ImageButton) finder.castView(view, R.id.playingCtrlButton, "field 'mPlayButton'");
    // Each listener keeps a strong reference to the fragment for as long as the view holds the
    // listener.
    view.setOnClickListener(new PlayButtonClick(this, target));
    view.setOnLongClickListener(new PlayButtonLongClick(this, target));
    view = (View) finder.findRequiredView(source, R.id.repeatModeButton, "field 'mRepeatModeButton' and method 'handleRepeatButtonClick'");
    target.mRepeatModeButton = (ImageButton) finder.castView(view, R.id.repeatModeButton, "field 'mRepeatModeButton'");
    view.setOnClickListener(new RepeatButtonClick(this, target));
    view = (View) finder.findRequiredView(source, R.id.shuffleModeButton, "field 'shuffleModeButton' and method 'handleShuffleButtonClick'");
    target.shuffleModeButton = (ImageButton) finder.castView(view, R.id.shuffleModeButton, "field 'shuffleModeButton'");
    view.setOnClickListener(new ShuffleButtonClick(this, target));
    // Optional lookup: a null result is allowed here, whereas a required lookup would fail.
    view = (View) finder.findOptionalView(source, R.id.btMediaLike, null);
    target.btMediaLike = (ImageView) finder.castView(view, R.id.btMediaLike, "field 'btMediaLike'");
    // The listener is attached only when the layout contains this view, because a null view cannot
    // take a listener.
    if (view != null) {
      view.setOnClickListener(new LikeButtonClick(this, target));
    }
    view = (View) finder.findOptionalView(source, R.id.btMediaPlaylist, null);
    target.btMediaPlaylist = (ImageView) finder.castView(view, R.id.btMediaPlaylist, "field 'btMediaPlaylist'");
    if (view != null) {
      view.setOnClickListener(new PlaylistButtonClick(this, target));
    }
    ((View) finder.findRequiredView(source, R.id.nextButton, "method 'next'"))
        .setOnClickListener(new NextButtonClick(this, target));
    ((View) finder.findRequiredView(source, R.id.previousButton, "method 'previous'"))
        .setOnClickListener(new PreviousButtonClick(this, target));
  }

  @Override
  public void unbind(PlaybackFragment target) {
    // Nulls every field that bind assigned, including the optional ones; the listeners on the
    // views are not touched here.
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

  /**
   * DebouncingOnClickListener routes the click to doClick and drops further clicks until it
   * re-enables itself after the current one; this subclass calls handlePlayButtonClick, which
   * calls presenter.play().
   */
  static class PlayButtonClick extends DebouncingOnClickListener {
    final PlaybackFragment$$ViewBinder binder;

    final PlaybackFragment fragment;

    PlayButtonClick(PlaybackFragment$$ViewBinder binder, PlaybackFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.handlePlayButtonClick();
    }
  }

  /**
   * Long presses are not debounced. The fragment's handler always returns true, which consumes the
   * event, so a long press stops playback without a normal click also firing play.
   */
  static class PlayButtonLongClick implements View.OnLongClickListener {
    final PlaybackFragment$$ViewBinder binder;

    final PlaybackFragment fragment;

    PlayButtonLongClick(PlaybackFragment$$ViewBinder binder, PlaybackFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
      return this.fragment.handleLongPlayButtonClick();
    }
  }

  /**
   * Debounced click on the repeat button; the fragment then calls presenter.toggleRepeatMode().
   */
  static class RepeatButtonClick extends DebouncingOnClickListener {
    final PlaybackFragment$$ViewBinder binder;

    final PlaybackFragment fragment;

    RepeatButtonClick(PlaybackFragment$$ViewBinder binder, PlaybackFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.handleRepeatButtonClick();
    }
  }

  /**
   * Debounced click on the shuffle button; the fragment then calls presenter.toggleShuffle().
   */
  static class ShuffleButtonClick extends DebouncingOnClickListener {
    final PlaybackFragment$$ViewBinder binder;

    final PlaybackFragment fragment;

    ShuffleButtonClick(PlaybackFragment$$ViewBinder binder, PlaybackFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.handleShuffleButtonClick();
    }
  }

  /**
   * Attached only when the optional like view exists; the click reaches presenter.updateFavorite()
   * through handleLikeButtonClick.
   */
  static class LikeButtonClick extends DebouncingOnClickListener {
    final PlaybackFragment$$ViewBinder binder;

    final PlaybackFragment fragment;

    LikeButtonClick(PlaybackFragment$$ViewBinder binder, PlaybackFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.handleLikeButtonClick();
    }
  }

  /**
   * Playlist-button click, attached only when the optional view exists; it calls
   * handlePlaylistButtonClick. The debouncing base class filters rapid repeats.
   */
  static class PlaylistButtonClick extends DebouncingOnClickListener {
    final PlaybackFragment$$ViewBinder binder;

    final PlaybackFragment fragment;

    PlaylistButtonClick(PlaybackFragment$$ViewBinder binder, PlaybackFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.handlePlaylistButtonClick();
    }
  }

  /**
   * Debounced click on the next button; fragment.next calls presenter.goToNext().
   */
  static class NextButtonClick extends DebouncingOnClickListener {
    final PlaybackFragment$$ViewBinder binder;

    final PlaybackFragment fragment;

    NextButtonClick(PlaybackFragment$$ViewBinder binder, PlaybackFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.next();
    }
  }

  /**
   * Debounced click on the previous button; fragment.previous calls presenter.goToPrevious().
   */
  static class PreviousButtonClick extends DebouncingOnClickListener {
    final PlaybackFragment$$ViewBinder binder;

    final PlaybackFragment fragment;

    PreviousButtonClick(PlaybackFragment$$ViewBinder binder, PlaybackFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.previous();
    }
  }
}
