/*
 * Shows a footer player bar with the current track's title, album, artist and cover, plus
 * previous, play/pause and next buttons. Views are bound in onViewCreated, while the presenter is
 * built in onAttach after dependency injection and is told about start, stop and destroy. The
 * presenter drives the display through the FooterPresenter.View methods here, and each user click
 * is forwarded straight back to it. The host passes the playback service in through
 * bindPlaybackService and reports its loss through onPlaybackServiceDisconnected.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.wellelin.beater.core.BeaterApp;
import com.wellelin.beater.core.interactors.player.model.TrackInfos;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.MediaStoreModule;
import com.wellelin.beater.ui.mediastore.presenters.FooterPresenter;
import com.wellelin.beater.ui.mediastore.presenters.impl.FooterPresenterImpl;

/**
 * Permet d'interagir avec la musique
 * (lecture/pause, contrôle du lecteur)
 */
public class FooterFragment extends FooterFragmentBase implements
		FooterPresenter.View {

	// ==========================================
	// widget du layout
	@Bind(R.id.playingCtrlButton)
	protected ImageButton btPlayPause;

	@Bind(R.id.browserViewCurrentAlbum)
	protected TextView mBrowserViewCurrentAlbum;

	@Bind(R.id.browserViewCurrentArtist)
	protected TextView mBrowserViewCurrentArtist;

	@Bind(R.id.browserViewCurrentTitle)
	protected TextView mBrowserViewCurrentTitle;

	@Bind(R.id.browserThumbnail)
	protected ImageView mThumbnail;

	// ==========================================
	FooterPresenter presenter;

	//2/ LifeCycle ====================================================================================
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		return inflater.inflate(R.layout.mediastore_footer, container, false);
	}

	// Configure Layout
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fills the @Bind fields; presenter callbacks that touch views without a null check must
		// not arrive before this point.
		ButterKnife.bind(this, view);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		//configuration de la dependence injection
		injectDependencies();
		// Created on each attach, before any view exists, so presenter is set for every later
		// lifecycle and click method.
		presenter = new FooterPresenterImpl(this, activity);
	}

	/**
	 * injection des dependences
	 */
	private void injectDependencies() {
		// getActivity() already returns the attached activity because super.onAttach has run; the
		// cast requires the application object to be a BeaterApp.
		BeaterApp app = (BeaterApp) getActivity().getApplication();
		// create MediaStoreModule
		app.extendGraph(new Object[]{new MediaStoreModule()}).inject(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		// The presenter is notified after the superclass step here, and before it in onStop() and onDestroy(),
		// so teardown mirrors setup.
		this.presenter.onResume();
	}

	@Override
	public void onStop() {
		this.presenter.onPause();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		this.presenter.onDestroy();
		super.onDestroy();
	}

	// Interface FooterView ===========================================================
	@Override
	public void enableTrackInfoClicks(){
		// Makes the three text views accept clicks so they can reach onTrackInformationClick; the
		// thumbnail is left as it is.
		mBrowserViewCurrentTitle.setClickable(true);
		mBrowserViewCurrentAlbum.setClickable(true);
		mBrowserViewCurrentArtist.setClickable(true);
	}

	@Override
	public void showPlaying(){
		// Setting the drawable's level picks the image a level-aware drawable shows: 1 here for
		// playing, 0 in showPaused.
		btPlayPause.getDrawable().setLevel(1);
	}

	@Override
	public void showPaused(){
		btPlayPause.getDrawable().setLevel(0);
	}

	@Override
	public int getPictureSize(){
		// Height in pixels of the thumbnail; it is 0 until the view has been laid out, so callers
		// asking earlier get 0.
		return mThumbnail.getHeight();
	}

	@Override
	public void showAlbumPicture(Bitmap bitmap){
		// The field is null before onViewCreated and after unbind, and the update is then dropped.
		if (mThumbnail != null)
		{
			mThumbnail.setImageBitmap(bitmap);
		}
	}

	@Override
	public void showAlbumPicture(int dd){
		if (mThumbnail != null)
		{
			// Falls back to the music_folder drawable instead of a decoded bitmap.
			mThumbnail.setImageResource(R.drawable.music_folder);
		}
	}

	@Override
	public void showTrackInfos(TrackInfos trackInfos) {
		if (mBrowserViewCurrentAlbum != null)
			mBrowserViewCurrentTitle.setText( trackInfos.getTitle());
		if (mBrowserViewCurrentAlbum != null)
			mBrowserViewCurrentAlbum.setText(trackInfos.getAlbum());
		if (mBrowserViewCurrentArtist != null)
			mBrowserViewCurrentArtist.setText(trackInfos.getArtist());
	}

	// Gestion des evenements du user (CLICK et LongClick) ============================================
	@OnClick(R.id.previousButton)
	protected void previousButtonClick() {
		this.presenter.onPreviousClick();
	}

	@OnClick(R.id.nextButton)
	protected void nextButtonClick() {
		this.presenter.onNextClick();
	}

	@OnLongClick(R.id.playingCtrlButton)
	protected boolean playOrPauseButtonLongClick() {
		// The presenter's result goes back to Android: true consumes the long press, so no play
		// click follows it.
		return this.presenter.onStopClick();
	}

	@OnClick(R.id.playingCtrlButton)
	protected void playOrPauseButtonClick() {
		this.presenter.onPlayClick();
	}

	@OnClick({ R.id.browserViewCurrentTitle, R.id.browserViewCurrentArtist,
			R.id.browserViewCurrentAlbum, R.id.browserThumbnail })
	protected void onTrackInformationClick() {
		// Any of the four track views opens the player.
		this.presenter.openPlayer();
	}

	// gestion des evenements ========================================================
	/**
	 * association du service aux activitees
	 */
	@Override
	public void bindPlaybackService(IPlaybackService ipbs){
		// Overrides the base class's empty method so the service actually reaches the presenter.
		this.presenter.setPlaybackService(ipbs);
	}

	/**
	 * dissociation du service
	 */
	@Override
	public void onPlaybackServiceDisconnected(){
		// Lets the presenter drop its service reference.
		this.presenter.detachService();
	}
}
