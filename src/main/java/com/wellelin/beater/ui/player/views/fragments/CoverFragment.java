/*
 * Shows the playing queue as a swipeable pager of covers and, in layouts that include one, a
 * drag-and-drop track list, and passes user actions to a presenter. onAttach keeps the host
 * activity, which must implement Callback. onViewCreated then injects the queue, the cover adapter
 * and the presenter, binds the views, and wires the listeners and a subscription to queue updates.
 * Each queue update resets the adapters and shows the current track, which moves the pager without
 * animation and notifies the host. A swipe made by the user is told apart from programmatic page
 * moves through userDragAction and previousIndex, and becomes next or previous on the presenter.
 */
package com.wellelin.beater.ui.player.views.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wellelin.beater.core.BeaterApp;
import com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.commons.dnd.DNDListView;
import com.wellelin.beater.ui.player.presenters.ICoverviewPresenter;
import com.wellelin.beater.ui.player.presenters.ICoverviewPresenter$View;
import com.wellelin.beater.ui.player.views.cover.CoverView;
import com.wellelin.beater.ui.player.views.cover.adapter.CoverViewAdapter;
import com.wellelin.beater.ui.player.views.cover.adapter.QueueTrackAdapter;
import com.wellelin.beater.ui.player.views.cover.transformers.ZoomOutPageTransformer;
import com.wellelin.beater.ui.player.views.fragments.modules.CoverFragmentModule;
import com.wellelin.beater.utils.IPlayingQueue;

import dagger.ObjectGraph;


import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Subscription;
import rx.android.observables.AndroidObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CoverFragment extends Fragment implements ViewPager.OnPageChangeListener, ICoverviewPresenter$View {

    public static final Logger LOG = Logger.getLogger(CoverFragment.class);

    @Bind(R.id.playerAlbumArt)
    protected CoverView mCoverView;

    /**
     * Null when the layout has no playList view, so every use of it below checks for null first.
     */
    @Bind(R.id.playList)
    protected DNDListView mPlaylist;

    /**
     * The three injected fields are filled by objectGraph.inject in setupDependencies and stay
     * null until onViewCreated runs.
     */
    @Inject
    IPlayingQueue playingQueue;

    @Inject
    CoverViewAdapter coverViewAdapter;

    @Inject
    ICoverviewPresenter presenter;

    /**
     * Set in onAttach and cleared in onDestroy; used as the context for the module, the queue
     * adapter and the animations.
     */
    private Activity activity;

    private ObjectGraph objectGraph;

    /**
     * Kept so that highlightTrack can apply the same transform to pages directly.
     */
    private ViewPager.PageTransformer pageTransformer;

    private QueueTrackAdapter queueTrackAdapter;

    private Callback callback;

    /**
     * Index of the page shown when the user began dragging; compared with the newly selected page
     * to choose next or previous.
     */
    private int previousIndex;

    /**
     * True from the start of a user drag until the resulting page selection is handled, so page
     * moves made by showTrack are not taken as swipes.
     */
    private boolean userDragAction = false;

    /**
     * Subscription to queue updates; created in setupViews only when none is active, and ended in
     * onDestroyView.
     */
    private Subscription subscription;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bundle is null on first creation, so previousIndex stays 0 and userDragAction stays
        // false.
        if (savedInstanceState != null) {
            // If stored
            previousIndex = savedInstanceState.getInt("previousIndex");
            // Keys must match the ones written in onSaveInstanceState.
            userDragAction = savedInstanceState.getBoolean("mUserDragAction");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Store values between instances here
        outState.putInt("previousIndex", previousIndex);
        // Keys must match the ones read back in onActivityCreated.
        outState.putBoolean("mUserDragAction", userDragAction);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_cover_playlist, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Order matters: injection comes before binding the views, and setupViews needs both the
        // injected adapters and the bound views.
        this.setupDependencies();
        ButterKnife.bind(this, rootView);
        this.setupViews();
    }

    @Override
    public void onDestroyView() {
        // Stops queue updates before the views they refresh are torn down.
        unsubscribe();
        super.onDestroyView();
    }

    private void unsubscribe() {
        subscription.unsubscribe();
    }

    private void setupDependencies() {
        // CoverFragmentModule receives the activity saved in onAttach, so onAttach must already
        // have run.
        objectGraph = ((BeaterApp) this.getActivity().getApplication()).extendGraph(
                new CoverFragmentModule(this,activity),
                new PlayerInteractorsModule()
        );
        objectGraph.inject(this);

        // Fragment related
        queueTrackAdapter = new QueueTrackAdapter(activity, R.layout.dndlist_track_item, this.playingQueue, true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // Throws ClassCastException if the host activity does not implement Callback.
        this.callback = (Callback) activity;
    }


    @Override
    public void onStart() {
        LOG.debug("start");
        // The presenter is started here and stopped in onStop.
        this.presenter.start();
        super.onStart();
    }



    @Override
    public void onStop() {
        this.presenter.stop();
        super.onStop();
    }

    private void setupViews() {
        LOG.debug("initialise");


        mCoverView.setAdapter(this.coverViewAdapter);
        // Subscribes only when there is no subscription or the last one was ended, as it is after
        // onDestroyView.
        this.subscribeIfNeeded();
        mCoverView.refreshDrawableState();
        // Keeps one page on each side of the current page alive.
        mCoverView.setOffscreenPageLimit(1);
        mCoverView.setClipChildren(true);
        mCoverView.setClipToPadding(true);
        pageTransformer = new ZoomOutPageTransformer();
        // true makes the pager draw its pages from last to first while the transformer is applied.
        mCoverView.setPageTransformer(true, pageTransformer);
        // Page events come back to this fragment and drive handlePageSelected.
        mCoverView.setOnPageChangeListener(this);

        mCoverView.setAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
        // Stretches the fade-in to 1000 ms, one second.
        mCoverView.getAnimation().setDuration(1000);

        if (mPlaylist != null) {
            // A row can be dragged only from its view with the id dsl_handler.
            mPlaylist.setDragHandleId(R.id.dsl_handler);
            mPlaylist.setAdapter(queueTrackAdapter);
            // queueTrackAdapter is both the list's data and its drop handler, so reordering goes
            // through the adapter.
            mPlaylist.setDragNDropListener(queueTrackAdapter);
            mPlaylist.setOnItemClickListener(new PlaylistItemClickListener(this));
            mPlaylist.setVerticalScrollBarEnabled(false);
            mPlaylist.setFastScrollEnabled(true);
            mPlaylist.setPadding(0, 0, 0, 0);
        }
    }

    private void subscribeIfNeeded() {
        if (needsSubscription()) {
            this.subscribe();
        }
    }

    private void subscribe() {
       // bindFragment ties the stream to this fragment, and observeOn delivers each update on the
       // main thread, where the views can be changed.
       subscription = AndroidObservable.bindFragment(this, playingQueue.observeUpdates())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createTrackAction());
    }

    private boolean needsSubscription() {
        return !isSubscribed();
    }

    private boolean isSubscribed() {
        return subscription != null && !subscription.isUnsubscribed();
    }

    private Action1 createTrackAction() {
        return o -> onQueueChanged(o);
    }

    private void onQueueChanged(Object o) {
        // The emitted value is not used; the current track and index are read from the queue again
        // after the adapters are reset.
        this.refreshAdapters();
        showTrack(playingQueue.getCurrentTrack(), playingQueue.getCurrentIndex());
    }

    @Override
    public void onDestroy() {
        LOG.debug("destroyed");
        // Drops the references to the activity and the graph so they are not held after the
        // fragment ends.
        this.activity = null;
        this.callback = null;
        this.objectGraph = null;
        super.onDestroy();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only a drag started by the user arms swipe handling; the settling and idle states leave
        // both fields unchanged. Example: a drag that starts on page 3 stores previousIndex 3.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            this.previousIndex = mCoverView.getCurrentItem();
            this.userDragAction = true;
        }
    }

    @Override
    public void onPageSelected(int position) {
        this.handlePageSelected(position);
    }

    private void handlePageSelected(int position) {
        if (this.userDragAction) {
            // Example: with previousIndex 3, position 4 calls next and position 2 calls previous;
            // an equal position calls neither.
            if (position - previousIndex > 0) {
                LOG.debug("trigger next");
                this.presenter.next();
            } else if (position - previousIndex < 0) {
                LOG.debug("trigger previous");
                this.presenter.previous();
            }
            // Clearing the flag means a later setCurrentItem from showTrack is ignored by this
            // method.
            previousIndex = position;
            this.userDragAction = false;
        }
    }

    public void switchToPlaylist() {
        this.presenter.showPlaylist();
    }

    public void switchToCover() {
        this.presenter.showCover();
    }

    public void refreshAfterNextTrack() {
        this.presenter.refreshCurrentTrack();
    }

    public void refreshAfterPreviousTrack() {
        this.presenter.refreshCurrentTrack();
    }

    public void onPlaybackServiceConnected(IPlaybackService playbackService) {
        this.presenter.setPlaybackService(playbackService);
    }

    public void releasePlaybackService() {
        this.presenter.releasePlaybackService();
    }

    private void highlightTrack(TrackVO currentTrack) {
        for (View itemView : this.coverViewAdapter.getViews()) {
            // Each page's tag is compared with the current track's id, so currentTrack must not be
            // null. The matching page is given position 0, the centre, and the others position -2,
            // two pages to the left. setAlpha runs after transformPage, so it overrides any alpha
            // the transformer sets.
            if (currentTrack.getId().equals(itemView.getTag())) {
                this.pageTransformer.transformPage(itemView, 0.0f);
                itemView.setAlpha(1.0f);
            } else {
                this.pageTransformer.transformPage(itemView, -2.0f);
                itemView.setAlpha(0.0f);
            }
        }
    }

    @Override
    public void showTrack(TrackVO currentTrack, int currentIndex) {
        // An out-of-range index, such as -1 or any index when the queue is empty, skips the page
        // move, but the track is still highlighted and the host still notified.
        if (this.isValidPosition(currentIndex)) {
            // false jumps without animation; the page selection that results is ignored unless the
            // user is dragging.
            mCoverView.setCurrentItem(currentIndex, false);
        }
        this.highlightTrack(currentTrack);
        // callback is cleared in onDestroy, so this expects the fragment to still be attached.
        this.callback.onTrackShown();

    }

    private boolean isValidPosition(int currentIndex) {
        // Example: with 5 tracks, the indexes 0 through 4 pass, and 5 and -1 fail.
        return currentIndex >= 0 && currentIndex < playingQueue.size();
    }

    @Override
    public void scrollPlaylistTo(int position) {
        if (mPlaylist != null) {
            mPlaylist.setSelection(position);
        }
    }

    @Override
    public void showPlaylist(int position) {
        // Without a playlist view in the layout, this method and showCover do nothing.
        if (mPlaylist != null) {

            // New animations are loaded on each call; the playlist gets the fade-in and the cover
            // the fade-out before their visibility is swapped.
            Animation an  = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
            Animation anOut  = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
            mPlaylist.setAnimation(an);
            mCoverView.setAnimation(anOut);
            mPlaylist.setVisibility(View.VISIBLE);
            mPlaylist.setSelection(position);
            mCoverView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCover(TrackVO currentTrack) {

        if(this.mPlaylist != null){
            Animation an  = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
            Animation anOut  = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
            mPlaylist.setAnimation(anOut);
            mCoverView.setAnimation(an);
            mPlaylist.setVisibility(View.GONE);
            mCoverView.setVisibility(View.VISIBLE);
            // Once the cover is visible again, the pager is reset to the given track and the pages
            // restyled so that only that track's page shows.
            this.mCoverView.resetTrackPage(currentTrack);
            this.highlightTrack(currentTrack);
        }
    }

    @Override
    public void requestPlayback() {
        this.callback.onPlaybackRequested();
    }


    public void refreshAdapters() {
        coverViewAdapter.reset();
        // queueTrackAdapter is checked for null because it exists only once setupDependencies has
        // run.
        if (queueTrackAdapter != null) {
            queueTrackAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns a tap on a playlist row into presenter.playTrack with the row's position; a tap on row
     * 2 plays queue position 2.
     */
    private static class PlaylistItemClickListener implements AdapterView.OnItemClickListener {

        final CoverFragment fragment;

        PlaylistItemClickListener(CoverFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LOG.debug(String.format("Item clicked at position %d", position));
            this.fragment.presenter.playTrack(position);
        }
    }

    /**
     * Interface definition for callbacks to be invoked by the {@link CoverFragment}
     */
    public interface Callback {

        /**
         * Called when current track has changed in the view
         *
         */
        void onTrackShown();

        /**
         * Called when playback is requested
         *
         */
        void onPlaybackRequested();
    }

}
