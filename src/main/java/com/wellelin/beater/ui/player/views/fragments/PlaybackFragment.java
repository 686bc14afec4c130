package com.wellelin.beater.ui.player.views.fragments;

import android.app.Activity;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.wellelin.beater.core.BeaterApp;
import com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule;
import com.wellelin.beater.core.interactors.player.model.TrackInfos;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.commons.AppMessenger;
import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;
import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter$View;
import com.wellelin.beater.ui.player.views.fragments.modules.PlaybackFragmentModule;
import com.wellelin.beater.utils.Utilities;

import dagger.ObjectGraph;

import javax.inject.Inject;

/**
 * Passive view for the playback controls. Button and seek-bar events are forwarded to the injected
 * presenter, and the presenter pushes display state back through these setters. The like and
 * playlist views may be missing from the layout, so only their methods check for null.
 */
public class PlaybackFragment extends Fragment implements IPlaybackPresenter$View {

    @Bind(R.id.songCurrentDurationLabel)
    protected TextView mSongElapsedDurationLabel;

    @Bind(R.id.songDetails)
    protected TextView mSongDetails;

    @Bind(R.id.songProgressBar)
    protected SeekBar mSongProgressBar;

    @Bind(R.id.songTotalDurationLabel)
    protected TextView mSongTotalDurationLabel;

    @Bind(R.id.playingSong)
    protected TextView mCurrentSongTextView;

    @Bind(R.id.playingCtrlButton)
    protected ImageButton mPlayButton;

    @Bind(R.id.repeatModeButton)
    protected ImageButton mRepeatModeButton;

    @Bind(R.id.shuffleModeButton)
    protected ImageButton shuffleModeButton;

    @Bind(R.id.btMediaLike)
    protected ImageView btMediaLike;

    @Bind(R.id.btMediaPlaylist)
    protected ImageView btMediaPlaylist;

    /**
     * One shared instance serves every blink. startBlinking and stopBlinking change its repeat
     * count instead of creating a new animation.
     */
    private final Animation blinkAnimation = new AlphaAnimation(1, 0);

    @Inject
    protected IPlaybackPresenter presenter;

    private ObjectGraph objectGraph;
    private PlaybackFragment$Callback callback;
    private AppMessenger messenger;

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is returned without attaching it to container, so attaching is left to the
        // caller.
        View view = inflater.inflate(R.layout.fragment_playback_control, container, false);
        return view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Injection must come before bindSeekBarListener, which captures presenter. If presenter
        // were still null there, seek events would be silently dropped.
        injectDependencies();
        ButterKnife.bind(this, view);
    }

    private void injectDependencies() {
        // PlaybackFragmentModule is given this fragment, so the graph built here provides a
        // presenter bound to this instance.
        objectGraph = ((BeaterApp) c().getApplication()).createScopedGraph(new PlaybackFragmentModule(this), new PlayerInteractorsModule());
        objectGraph.inject(this);
    }

    @Override
    public void e(Bundle savedInstanceState) {
        super.e(savedInstanceState);

        // Adding binding to song progress bar
        bindSeekBarListener();

        // The label fades out over 500 ms and back in over 500 ms, so a full blink cycle takes one
        // second and repeats forever.
        blinkAnimation.setDuration(500); // duration - half a second
        blinkAnimation.setRepeatMode(Animation.REVERSE); // alternate fading out and in
        blinkAnimation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely

        // Making progress bar by default
        mSongProgressBar.setProgress(0);
        // Placeholder range of 0 to 100 until setProgressMax replaces it with the track duration.
        mSongProgressBar.setMax(100);
    }

    @Override
    public void j() {
        super.j();

        presenter.onStart();
    }

    @Override
    public void k() {
        super.k();

        presenter.onResume();
    }

    @Override
    public void l() {
        super.l();

        presenter.onPause();
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);

        // The Activity must implement PlaybackFragment$Callback; otherwise this cast throws
        // ClassCastException.
        callback = (PlaybackFragment$Callback) activity;
        messenger = new AppMessenger(activity, R.id.message_place_holder);
    }

    @Override
    public void q() {
        // Cleared before the superclass call. Any later showCoverView, showPlaylists or
        // showMessage call dereferences null.
        callback = null;
        messenger = null;
        super.q();
    }

    @OnClick(R.id.playingCtrlButton)
    protected void handlePlayButtonClick() {
        presenter.onPlayClicked();
    }

    @OnLongClick(R.id.playingCtrlButton)
    protected boolean handleLongPlayButtonClick() {

        presenter.onPlayLongClicked();

        // Returning true consumes the long press, so a normal click is not also delivered.
        return true;
    }

    @OnClick(R.id.nextButton)
    public void next() {
        presenter.onNextClicked();
    }

    @OnClick(R.id.previousButton)
    public void previous() {
        presenter.onPreviousClicked();
    }

    @OnClick(R.id.repeatModeButton)
    protected void handleRepeatButtonClick() {
        presenter.onRepeatClicked();
    }

    @OnClick(R.id.shuffleModeButton)
    protected void handleShuffleButtonClick() {
        presenter.onShuffleClicked();
    }

    @OnClick(R.id.btMediaLike)
    protected void handleLikeButtonClick() {
        presenter.onLikeClicked();
    }

    @OnClick(R.id.btMediaPlaylist)
    protected void handleCoverviewButtonClick() {
        presenter.onCoverviewClicked();
    }

    @Override
    public void setShuffleModeLevel(int shuffleModeLevel) {
        shuffleModeButton.setImageLevel(shuffleModeLevel);
    }

    @Override
    public void setRepeatModeLevel(int repeatModeLevel) {
        mRepeatModeButton.setImageLevel(repeatModeLevel);
    }

    @Override
    public void setCurrentPlayingPosition(String formattedCurrentPlayingPosition) {
        mSongElapsedDurationLabel.setText(formattedCurrentPlayingPosition);
    }

    @Override
    public void setTotalDuration(String formattedTotalDuration) {
        mSongTotalDurationLabel.setText(formattedTotalDuration);
    }

    @Override
    public void setPlayingPosition(long playingPosition) {
        // The long is narrowed to int. A value above 2,147,483,647 (about 24.8 days in
        // milliseconds) wraps.
        mSongProgressBar.setProgress((int) playingPosition);
    }

    @Override
    public void setProgressMax(int totalDuration) {
        mSongProgressBar.setMax(totalDuration);
    }

    @Override
    public void startBlinking() {
        // An animation is attached only when none is present, so repeated calls do not restart the
        // blink. INFINITE is set again because stopBlinking leaves the count at 0.
        if (mSongElapsedDurationLabel.getAnimation() == null) {
            blinkAnimation.setRepeatCount(Animation.INFINITE);
            mSongElapsedDurationLabel.setAnimation(blinkAnimation);
        }
    }

    @Override
    public void stopBlinking() {
        if (mSongElapsedDurationLabel.getAnimation() != null) {
            // Sets the shared instance to a repeat count of 0 before detaching it from the label.
            blinkAnimation.setRepeatCount(0);
            mSongElapsedDurationLabel.setAnimation(null);
        }
    }

    @Override
    public void setPlayButtonLevel(int buttonImageLevel) {
        mPlayButton.setImageLevel(buttonImageLevel);
    }

    @Override
    public void setLikeButtonLevel(int buttonImageLevel) {
        // btMediaLike is bound with findOptionalView, so it is null when the layout lacks it.
        if(btMediaLike!=null)
            btMediaLike.setImageLevel(buttonImageLevel);
    }

    @Override
    public void setCurrentPlayingText(String currentPlayingText) {
        mCurrentSongTextView.setText(currentPlayingText);
    }

    @Override
    public void setSongDetails(String details) {
        mSongDetails.setText(details);
    }

    @Override
    public void showMessage(int messageId) {
        messenger.showMessage(messageId);
    }




    /**
     * Add to progress bar right change event
     */
    private void bindSeekBarListener() {
        // The listener holds presenter only weakly.
        mSongProgressBar.setOnSeekBarChangeListener(new PlaybackFragment$SongProgressBarChangeListener(this.presenter));
    }

    @Override
    public int getPlaylistButtonLevel() {
        // Expects the playlist view's drawable to be a LevelListDrawable; any other drawable
        // throws ClassCastException. Returns 0 when the view is absent.
        return btMediaPlaylist!=null ? ((LevelListDrawable)btMediaPlaylist.getDrawable()).getLevel() : 0;
    }

    @Override
    public void setPlaylistButtonLevel(int imageLevel) {
        if(btMediaPlaylist!=null)
            btMediaPlaylist.setImageLevel(imageLevel);
    }

    public void requestPreviousTrack(){
        presenter.requestPreviousTrack();
    }

    public void requestNextTrack(){
        presenter.requestNextTrack();
    }

    @Override
    public void showCoverView() {
        callback.onShowCoverView();
    }

    @Override
    public void hideCoverView() {
        callback.onHideCoverView();
    }

    @Override
    public void showPlaylists() {
        callback.onShowPlaylists();
    }

    @Override
    public void showPlaylistSelection() {
        callback.onShowPlaylistSelection();
    }

    @Override
    public void resetPlayback() {
        // Resets the elapsed label and the bar to zero, stops blinking, and puts the play button
        // back at level 0.
        setCurrentPlayingPosition(Utilities.formatDuration(0L));
        setPlayingPosition(0L);
        stopBlinking();
        setPlayButtonLevel(0);
    }

    @Override
    public void showTrackInfos(TrackInfos infos) {
        // Displaying Total Duration time
        setProgressMax(infos.getDuration().intValue());
        // The bar maximum and the total label share one duration, so seek-bar progress uses that
        // unit. getDuration must not return null.
        setTotalDuration(Utilities.formatDuration(infos.getDuration().longValue()));

        // Displaying main song info text views
        setCurrentPlayingText(infos.getTitle());
        setSongDetails(infos.getDetails());

        // Updating like button
        if (infos.isLiked())
            setLikeButtonLevel(1);
        else
            setLikeButtonLevel(0);
    }

    @Override
    public void o() {
        // The graph is released and the presenter is notified before the superclass call.
        objectGraph = null;
        presenter.onDestroy();
        super.o();

    }

    /**
     * Passed straight to the presenter; the fragment keeps no reference to the service.
     */
    public void setPlaybackService(IPlaybackService service) {
        presenter.setPlaybackService(service);
    }

    public void requestPlaybackStart() {
        presenter.requestPlaybackStart();
    }
}
