/*
 * Shows one media store item's detail screen, a header picture and label above a list, as the
 * passive view driven by DetailPresenter. When its view is created it extends the application
 * graph with the detail, media store, pictures, player and playlist modules, then injects itself
 * and the presenter. It binds its views and attaches itself to the presenter, which then calls
 * back through the View methods for title, illustration, highlight colour, messages, progress and
 * closing. Options-menu creation and selection and onStart are forwarded to the presenter, while
 * progress and closing are handed to the hosting ItemDetailActivity.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wellelin.beater.core.BeaterApp;
import com.wellelin.beater.core.interactors.mediastore.injection.MediaStoreInteractorsModule;
import com.wellelin.beater.core.interactors.pictures.injection.PicturesInteractorsModule;
import com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule;
import com.wellelin.beater.core.interactors.playlists.injection.PlaylistInteractorModule;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.commons.AppMessenger;
import com.wellelin.beater.ui.mediastore.injection.MediastoreItemDetailActivityModule;
import com.wellelin.beater.ui.mediastore.presenters.DetailPresenter;
import com.wellelin.beater.ui.mediastore.views.ItemDetailActivity;

import dagger.ObjectGraph;

import javax.inject.Inject;

public class DetailFragment extends Fragment implements DetailPresenter.View {

    @Bind(R.id.headerPicture)
    protected ImageView headerPicture;
    @Bind(R.id.browserLabel)
    protected TextView label;
    @Bind(R.id.browserLabelBackground)
    protected TextView labelBackground;
    @Bind(R.id.header)
    protected RelativeLayout mHeader;
    @Bind(R.id.itemsList)
    protected ListView itemsListView;

    @Inject
    DetailPresenter presenter;

    private AppMessenger messenger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this onCreateOptionsMenu is never called, and that is where the presenter adds
        // its menu items.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_detail, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // presenter is null until injection, so injectDependencies must come first; binding views
        // before attachView means the view fields are already set if the presenter uses them while
        // attaching.
        injectDependencies();
        ButterKnife.bind(this, view);
        presenter.attachView(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both showToast methods rely on this. Before onAttach the messenger is null.
        messenger = new AppMessenger(activity);
    }

    public void injectDependencies() {

        ObjectGraph graph = ((BeaterApp) getActivity().getApplication()).extendGraph(
                new MediastoreItemDetailActivityModule(getActivity()), new MediaStoreInteractorsModule(),
                new PicturesInteractorsModule(), new PlayerInteractorsModule(), new PlaylistInteractorModule());
        // Injecting this fragment first fills presenter, and the presenter is then injected
        // through the same graph; reversing the two calls would pass null.
        graph.inject(this);
        graph.inject(presenter);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        presenter.onCreateOptionsMenu(inflater, menu);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the title again each time the fragment starts, e.g. when it comes back from the back stack.
        presenter.refreshTitle();
    }

    @Override
    public MediaStoreItem getItem() {
        // Reads the parcelable stored under the key "item"; with no arguments set this throws
        // NullPointerException, and a missing key yields null.
        return (MediaStoreItem) getArguments().getParcelable("item");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return presenter.onOptionsItemSelected(item);
    }

    @Override
    public ListView getListView() {
        return itemsListView;
    }

    @Override
    public void setIllustration(Uri uri) {
        headerPicture.setImageURI(uri);
    }

    @Override
    public void setIllustrationResource(int res) {
        headerPicture.setImageResource(res);
    }
    
    @Override
    public View getOverlayView() {
        return mHeader;
    }
    
    @Override
    public void setTitle(String text) {
        label.setText(text);
    }
    
    @Override
    public TextView getAnchorView() {
        return labelBackground;
    }
    
    @Override
    public void showToast(String text) {
        messenger.showInfo(text);
    }
    
    @Override
    public void showError(int stringRes) {
        messenger.showError(stringRes);
    }
    
    @Override
    public void setTitleResource(int titleRes) {
        FragmentActivity activity = getActivity();
        // Only an ItemDetailActivity host gets the title; under any other activity, or when
        // detached, the call does nothing.
        if (activity instanceof ItemDetailActivity) {
            ((ItemDetailActivity) activity).getSupportActionBar().setTitle(titleRes);
        }

    }

    @Override
    public void setHighlightColor(int color) {
        labelBackground.setBackgroundColor(color);
    }

    /**
     * Renders the fragment's view on a hardware layer while its transition animation runs.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        Animation anim = super.onCreateAnimation(transit, enter, nextAnim);
        // Hardware layers exist only from Honeycomb on, so on older versions the animation is
        // returned untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // When the superclass supplies no animation but a resource id was requested, it is
            // loaded here so the layer handling below can attach to it.
            if (null == anim && nextAnim != 0) {
                anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            }

            final View view = getView();
            if (null != anim && null != view) {
                // The hardware layer is kept only for the animation's run and dropped in
                // onAnimationEnd, so the view does not hold an offscreen layer after the
                // transition.
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                // setAnimationListener replaces any listener the animation already had.
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation a) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation a) {
                    }

                    @Override
                    public void onAnimationEnd(Animation a) {
                        view.setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                });
            }
        }
        return anim;
    }

    public void requestClose() {
        presenter.requestClose();
    }
    
    @Override
    public void close() {
        // The cast throws ClassCastException under any host other than ItemDetailActivity, while a
        // null activity after detachment is simply skipped.
        ItemDetailActivity activity = (ItemDetailActivity) getActivity();
        if(activity != null) activity.onBackPressedSuper();
    }
    
    @Override
    public void showProgress() {
        // Same cast and null check as close.
        ItemDetailActivity activity = (ItemDetailActivity) getActivity();
        if(activity != null) activity.showProgress();
    }
    
    @Override
    public void hideProgress() {
        ItemDetailActivity activity = (ItemDetailActivity) getActivity();
        if(activity != null) activity.hideProgress();
    }
}
