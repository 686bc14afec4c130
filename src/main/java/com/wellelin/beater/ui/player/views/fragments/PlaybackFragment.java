/*
 * Playback-control fragment that acts as the presenter's view. Lifecycle callbacks set it up in
 * order: onAttach stores the activity as callback and creates the messenger, onViewCreated injects
 * the presenter and binds views, and onActivityCreated wires the seek bar and the blink animation.
 * onStart, onResume, onPause and onDestroy start and stop the presenter's event listening and
 * progress updates. User input flows from the bound listeners to the presenter. The presenter
 * pushes state back through the setters, which change drawable levels and texts or forward to the
 * activity callback.
 */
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
import com.wellelin.beater.ui.player.views.fragments.modules.PlaybackFragmentModule;
import com.wellelin.beater.utils.Utilities;

import dagger.ObjectGraph;

import javax.inject.Inject;

public class PlaybackFragment extends Fragment implements IPlaybackPresenter.View {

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

    /**
     * Optional in the layout: this field and btMediaPlaylist can stay null after binding, so every
     * use of either one checks for null.
     */
    @Bind(R.id.btMediaLike)
    protected ImageView btMediaLike;

    @Bind(R.id.btMediaPlaylist)
    protected ImageView btMediaPlaylist;

    /**
     * One shared instance serves every blink. showPaused and hidePaused change its repeat
     * count instead of creating a new animation.
     */
    private final Animation blinkAnimation = new AlphaAnimation(1, 0);

    /**
     * Set by injectDependencies in onViewCreated; the later lifecycle methods and every handler
     * dereference it.
     */
    @Inject
    protected IPlaybackPresenter presenter;

    /**
     * Child graph built in injectDependencies and dropped in onDestroy.
     */
    private ObjectGraph objectGraph;
    private PlaybackFragment$Callback callback;
    private AppMessenger messenger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_playback_control, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs before binding, so presenter is set before onActivityCreated hands it to
        // the seek-bar listener and before any bound click can reach a handler.
        injectDependencies();
        ButterKnife.bind(this, view);
    }

    private void injectDependencies() {
        // Extends the application's graph with a module given this fragment plus the player
        // interactor module; inject then fills the @Inject fields through the generated adapter.
        // getActivity is non-null here because onAttach has already run.
        objectGraph = ((BeaterApp) getActivity().getApplication()).extendGraph(new PlaybackFragmentModule(this), new PlayerInteractorsModule());
        objectGraph.inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Adding binding to song progress bar
        bindSeekBarListener();

        blinkAnimation.setDuration(500); // duration - half a second
        blinkAnimation.setRepeatMode(Animation.REVERSE); // alternate fading out and in
        blinkAnimation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely

        // Making progress bar by default
        mSongProgressBar.setProgress(0);
        // Placeholder range until setTrackInfos replaces the maximum with the track's duration.
        mSongProgressBar.setMax(100);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with stopEventListening in onDestroy, not in onStop.
        presenter.startEventListening();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with stopProgressUpdates in onPause, so progress updates run only while the
        // fragment is resumed.
        presenter.resumeProgressUpdates();
    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.stopProgressUpdates();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws ClassCastException when the host activity does not implement
        // PlaybackFragment$Callback.
        callback = (PlaybackFragment$Callback) activity;
        // Messages go into the activity's message_place_holder view.
        messenger = new AppMessenger(activity, R.id.message_place_holder);
    }

    @Override
    public void onDetach() {
        // Cleared before the superclass call. Any later showPlaylist, animateNextTrack or
        // showToast call dereferences null.
        callback = null;
        messenger = null;
        super.onDetach();
    }

    @OnClick(R.id.playingCtrlButton)
    protected void handlePlayButtonClick() {
        presenter.play();
    }

    @OnLongClick(R.id.playingCtrlButton)
    protected boolean handleLongPlayButtonClick() {

        presenter.stop();

        // Returning true consumes the long press, so the debounced play click does not also fire.
        return true;
    }

    @OnClick(R.id.nextButton)
    public void next() {
        presenter.goToNext();
    }

    @OnClick(R.id.previousButton)
    public void previous() {
        presenter.goToPrevious();
    }

    @OnClick(R.id.repeatModeButton)
    protected void handleRepeatButtonClick() {
        presenter.toggleRepeatMode();
    }

    @OnClick(R.id.shuffleModeButton)
    protected void handleShuffleButtonClick() {
        presenter.toggleShuffle();
    }

    @OnClick(R.id.btMediaLike)
    protected void handleLikeButtonClick() {
        presenter.updateFavorite();
    }

    @OnClick(R.id.btMediaPlaylist)
    protected void handlePlaylistButtonClick() {
        presenter.togglePlaylist();
    }

    @Override
    public void setShuffleState(int shuffleModeLevel) {
        // The image level selects which drawable the button's level-list shows; the presenter
        // supplies the level.
        shuffleModeButton.setImageLevel(shuffleModeLevel);
    }

    @Override
    public void setRepeatMode(int repeatModeLevel) {
        mRepeatModeButton.setImageLevel(repeatModeLevel);
    }

    @Override
    public void setProgressText(String formattedCurrentPlayingPosition) {
        mSongElapsedDurationLabel.setText(formattedCurrentPlayingPosition);
    }

    @Override
    public void setDurationText(String formattedTotalDuration) {
        mSongTotalDurationLabel.setText(formattedTotalDuration);
    }

    @Override
    public void setProgress(long playingPosition) {
        // The narrowing cast keeps only the low 32 bits, so a position above Integer.MAX_VALUE
        // would show as a wrong or negative progress.
        mSongProgressBar.setProgress((int) playingPosition);
    }

    @Override
    public void setProgressMax(int totalDuration) {
        mSongProgressBar.setMax(totalDuration);
    }

    @Override
    public void showPaused() {
        // An animation is attached only when none is present, so repeated calls do not restart the
        // blink. INFINITE is set again because hidePaused leaves the count at 0.
        if (mSongElapsedDurationLabel.getAnimation() == null) {
            blinkAnimation.setRepeatCount(Animation.INFINITE);
            mSongElapsedDurationLabel.setAnimation(blinkAnimation);
        }
    }

    @Override
    public void hidePaused() {
        if (mSongElapsedDurationLabel.getAnimation() != null) {
            // The repeat count is reset to 0 before the animation is detached; showPaused sets it
            // back to INFINITE.
            blinkAnimation.setRepeatCount(0);
            mSongElapsedDurationLabel.setAnimation(null);
        }
    }

    @Override
    public void setPlayState(int buttonImageLevel) {
        mPlayButton.setImageLevel(buttonImageLevel);
    }

    @Override
    public void setFavoriteState(int buttonImageLevel) {
        // Optional view, so a missing like button turns this into a no-op.
        if(btMediaLike!=null)
            btMediaLike.setImageLevel(buttonImageLevel);
    }

    @Override
    public void setTrackTitle(String currentPlayingText) {
        mCurrentSongTextView.setText(currentPlayingText);
    }

    @Override
    public void setTrackArtist(String details) {
        mSongDetails.setText(details);
    }

    @Override
    public void showToast(int messageId) {
        messenger.showInfo(messageId);
    }




    /**
     * Add to progress bar right change event
     */
    private void bindSeekBarListener() {
        // The listener holds the presenter through a WeakReference, so it never keeps the
        // presenter alive, and it skips the seek once the presenter is gone.
        mSongProgressBar.setOnSeekBarChangeListener(new PlaybackFragment$SongProgressBarChangeListener(this.presenter));
    }

    @Override
    public int getPlaylistState() {
        // Reads the current level straight from the drawable, so the playlist view's drawable must
        // be a LevelListDrawable; a missing view reports level 0.
        return btMediaPlaylist!=null ? ((LevelListDrawable)btMediaPlaylist.getDrawable()).getLevel() : 0;
    }

    @Override
    public void setPlaylistState(int imageLevel) {
        if(btMediaPlaylist!=null)
            btMediaPlaylist.setImageLevel(imageLevel);
    }

    public void refreshCurrentTrack(){
        // Public entry points that forward straight to the presenter with no fragment-side state.
        presenter.refreshCurrentTrack();
    }

    public void restartProgressUpdates(){
        presenter.restartProgressUpdates();
    }

    @Override
    public void showPlaylist() {
        // These four forward to the activity callback; after onDetach the callback is null.
        callback.onShowPlaylist();
    }

    @Override
    public void hidePlaylist() {
        callback.onHidePlaylist();
    }

    @Override
    public void notifySkippedToNextTrack() {
        callback.onSkippedToNextTrack();
    }

    @Override
    public void notifySkippedToPreviousTrack() {
        callback.onSkippedToPreviousTrack();
    }

    @Override
    public void showNoTrack() {
        // Resets only the progress label, the position, the blink and the play level; the title,
        // artist, duration and maximum keep their previous values.
        setProgressText(Utilities.formatDuration(0L));
        setProgress(0L);
        hidePaused();
        setPlayState(0);
    }

    @Override
    public void setTrackInfos(TrackInfos infos) {
        // Displaying Total Duration time
        setProgressMax(infos.getDuration().intValue());
        setDurationText(Utilities.formatDuration(infos.getDuration().longValue()));

        // Displaying main song info text views
        setTrackTitle(infos.getTitle());
        setTrackArtist(infos.getDisplayArtist());

        // Updating like button
        if (infos.isFavorite())
            setFavoriteState(1);
        else
            setFavoriteState(0);
    }

    @Override
    public void onDestroy() {
        objectGraph = null;
        // Stops event listening before super.onDestroy, which closes the pairing started in
        // onStart.
        presenter.stopEventListening();
        super.onDestroy();

    }

    public void setPlaybackService(IPlaybackService service) {
        // Forwards the service to the presenter; detachPlaybackService undoes it through
        // detachService.
        presenter.attachService(service);
    }

    public void detachPlaybackService() {
        presenter.detachService();
    }

    static class Empty {
    }
}
