/*
 * Wires FooterFragment to its inflated layout. bind looks up each view by id through the Finder
 * and stores the five views the fragment reads in its fields. It then attaches listener objects
 * that call back into the fragment's click handlers. findRequiredView fails with the given
 * description when an id is missing, so the layout must contain all seven ids; unbind clears the
 * stored fields afterward.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.wellelin.beater.paid.R;

public class FooterFragment$$ViewBinder implements ViewBinder<FooterFragment> {
  @Override public void bind(final Finder finder, final FooterFragment target, Object source) {
    View view;
    // One view is used three ways: it is stored as btPlayPause and gets both a click and a
    // long-click listener, which is why the error description names all three.
    view = finder.findRequiredView(source, R.id.playingCtrlButton, "field 'btPlayPause', method 'playOrPauseButtonClick', and method 'playOrPauseButtonLongClick'");
    target.btPlayPause = finder.castView(view, R.id.playingCtrlButton, "field 'btPlayPause'");
    view.setOnClickListener(new PlayOrPauseClickListener(this, target));
    view.setOnLongClickListener(new PlayOrPauseLongClickListener(this, target));
    // Album, artist, title and thumbnail each get their own listener class, but all four end in
    // the same onTrackInformationClick handler.
    view = finder.findRequiredView(source, R.id.browserViewCurrentAlbum, "field 'mBrowserViewCurrentAlbum' and method 'onTrackInformationClick'");
    target.mBrowserViewCurrentAlbum = finder.castView(view, R.id.browserViewCurrentAlbum, "field 'mBrowserViewCurrentAlbum'");
    view.setOnClickListener(new TrackAlbumClickListener(this, target));
    view = finder.findRequiredView(source, R.id.browserViewCurrentArtist, "field 'mBrowserViewCurrentArtist' and method 'onTrackInformationClick'");
    target.mBrowserViewCurrentArtist = finder.castView(view, R.id.browserViewCurrentArtist, "field 'mBrowserViewCurrentArtist'");
    view.setOnClickListener(new TrackArtistClickListener(this, target));
    view = finder.findRequiredView(source, R.id.browserViewCurrentTitle, "field 'mBrowserViewCurrentTitle' and method 'onTrackInformationClick'");
    target.mBrowserViewCurrentTitle = finder.castView(view, R.id.browserViewCurrentTitle, "field 'mBrowserViewCurrentTitle'");
    view.setOnClickListener(new TrackTitleClickListener(this, target));
    view = finder.findRequiredView(source, R.id.browserThumbnail, "field 'mThumbnail' and method 'onTrackInformationClick'");
    target.mThumbnail = finder.castView(view, R.id.browserThumbnail, "field 'mThumbnail'");
    view.setOnClickListener(new ThumbnailClickListener(this, target));
    // Previous and next are only listened to, never stored, so unbind has no field to clear for
    // them.
    view = finder.findRequiredView(source, R.id.previousButton, "method 'previousButtonClick'");
    view.setOnClickListener(new PreviousClickListener(this, target));
    view = finder.findRequiredView(source, R.id.nextButton, "method 'nextButtonClick'");
    view.setOnClickListener(new NextClickListener(this, target));
  }

  /**
   * Only fields are cleared; the listeners stay on the views. Unchecked uses such as showPlaying
   * would then throw.
   */
  @Override public void unbind(FooterFragment target) {
    target.btPlayPause = null;
    target.mBrowserViewCurrentAlbum = null;
    target.mBrowserViewCurrentArtist = null;
    target.mBrowserViewCurrentTitle = null;
    target.mThumbnail = null;
  }
}
