/*
 * Hosts a stack of detail fragments for media store items, a shared footer fragment and a
 * connection to the playback service. onCreate either restores the saved fragments or adds a first
 * DetailFragment built from the launching intent's data extra. Each intent passed to onNewIntent
 * pushes another DetailFragment onto the back stack, and the back-stack listener re-points
 * detailFragment at whichever fragment now sits in the placeholder. Back presses go to the current
 * fragment's requestClose, while onBackPressedSuper reaches the default back behaviour.
 */
package com.wellelin.beater.ui.mediastore.views;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.core.services.PlaybackService;
import com.wellelin.beater.core.services.PlaybackService.PlaybackServiceBinder;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.commons.BaseActivity;
import com.wellelin.beater.ui.mediastore.views.fragments.DetailFragment;
import com.wellelin.beater.ui.mediastore.views.fragments.FooterFragmentBase;

import org.apache.log4j.Logger;

public class ItemDetailActivity extends BaseActivity {

    private static final Logger logger = Logger.getLogger(ItemDetailActivity.class);

    /**
     * The DetailFragment currently in the placeholder; it is replaced on each new intent and on
     * every back-stack change.
     */
    private DetailFragment detailFragment;

    /**
     * Set in onCreate, by id when starting fresh or from saved state. The service connection
     * callbacks call into it, so it has to be set before the connection comes up.
     */
    FooterFragmentBase footerFragment;

    @Bind(R.id.toolbar)
    protected Toolbar toolbar;

    /**
     * May stay null when the layout lacks the view, hence the checks in showProgress and
     * hideProgress.
     */
    @Bind(R.id.toolbar_progress)
    protected ProgressBar toolbarProgress;

    /**
     * Passes the service object to the footer on connect and notifies it on disconnect. The binder
     * is cast to PlaybackServiceBinder, so the bound service has to return that type.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

            IPlaybackService playbackService = ((PlaybackServiceBinder) iBinder).getService();

            footerFragment.bindPlaybackService(playbackService);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            footerFragment.onPlaybackServiceDisconnected();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_detail_view);

        ButterKnife.bind(this);

        // Comes after ButterKnife.bind so toolbar is already set. The up arrow enabled here is
        // routed through onOptionsItemSelected to onBackPressed.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A non-null bundle means the fragment manager has recreated the fragments, so only the
        // references are fetched back instead of adding another DetailFragment to the placeholder.
        if (savedInstanceState != null) {
            restoreFragments(savedInstanceState);
        }
        else {
            addDetailFragment();
        }

        // Registered in both branches, so every later push or pop updates detailFragment.
        addBackStackListener();

        Intent intent = new Intent(this, PlaybackService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the matching unbindService is
        // in onDestroy.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void addBackStackListener() {
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {

            @Override
            public void onBackStackChanged() {
                ItemDetailActivity.this.showCurrentDetailFragment();
            }
        });
    }

    /**
     * Shows the detail fragment currently in the placeholder
     */
    final void showCurrentDetailFragment() {
        // findFragmentById returns the topmost fragment added to that container, so after a pop
        // this is the previous DetailFragment; show makes it visible again.
        detailFragment = (DetailFragment) getSupportFragmentManager().findFragmentById(R.id.detail_fragment_place_holder);
        getSupportFragmentManager().beginTransaction().show(detailFragment).commit();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DetailFragment detailFragment = new DetailFragment();
        Bundle bundle = new Bundle();
        // The item arrives as a Serializable under data and is passed on as a Parcelable under
        // item, so MediaStoreItem has to support both.
        MediaStoreItem item = (MediaStoreItem)intent.getExtras().getSerializable("data");
        bundle.putParcelable("item", item);
        logger.debug(String.format("onNewIntent item : %s", item));
        detailFragment.setArguments(bundle);


        // The new fragment is added on top rather than replacing the old one, with fades for
        // entering, exiting and popping. addToBackStack lets a back pop return to the previous
        // detail fragment.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                .add(R.id.detail_fragment_place_holder, detailFragment)
                .addToBackStack((String)null)
                .commit();

        // Runs the transaction at once so the new fragment is attached before the field points at
        // it.
        getSupportFragmentManager().executePendingTransactions();

        // The local variable shadows the field until this assignment.
        this.detailFragment = detailFragment;
    }


    private void restoreFragments(Bundle savedInstanceState) {
        restoreDetailFragment(savedInstanceState);
        restoreFooterFragment(savedInstanceState);
    }

    private void addDetailFragment() {
        detailFragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", getItemFromIntent());
        detailFragment.setArguments(bundle);
        // Tagged detailFragment, with fades for enter and exit only, because this first fragment
        // is not put on the back stack.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).
                add(R.id.detail_fragment_place_holder,
                    detailFragment,
                    "detailFragment")
                .commit();
        // Flushes the pending add before the footer is looked up.
        getSupportFragmentManager().executePendingTransactions();

        // The footer sits in the layout under R.id.footerFragment, so it is found by id rather
        // than created.
        footerFragment = (FooterFragmentBase)getSupportFragmentManager().findFragmentById(R.id.footerFragment);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFragment accepts only fragments the manager currently holds, so each fragment is
        // checked as added before it is saved.
        if (isFooterFragmentActive()) {
            saveFooterFragment(outState);
        }

        if (isDetailFragmentActive()) {
            saveDetailFragment(outState);
        }
    }

    private void saveDetailFragment(Bundle outState) {
        // The same keys are read back in restoreDetailFragment and restoreFooterFragment.
        getSupportFragmentManager().putFragment(outState, "detailFragment", detailFragment);
    }

    private void saveFooterFragment(Bundle outState) {
        getSupportFragmentManager().putFragment(outState, "footerFragment", footerFragment);
    }

    private boolean isDetailFragmentActive() {
        return detailFragment != null && detailFragment.isAdded();
    }

    private boolean isFooterFragmentActive() {
        return footerFragment != null && footerFragment.isAdded();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreFooterFragment(savedInstanceState);
        restoreDetailFragment(savedInstanceState);
    }

    private void restoreDetailFragment(Bundle savedInstanceState) {
        // getFragment returns null when the key is absent, which is the case if the fragment was
        // not added at save time.
        detailFragment = (DetailFragment) getSupportFragmentManager().getFragment(savedInstanceState, "detailFragment");
    }

    private void restoreFooterFragment(Bundle savedInstanceState) {
        footerFragment = (FooterFragmentBase) getSupportFragmentManager().getFragment(savedInstanceState, "footerFragment");
    }

    @Override
    protected void onDestroy() {

        // Pairs with the bindService call in onCreate and runs before the superclass teardown.
        unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // The up arrow behaves exactly like the back button.
            case android.R.id.home:
                // handled by onBackPressed()
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // With no reference yet, the fragment in the placeholder is looked up first.
        if (detailFragment == null)
            showCurrentDetailFragment();

        // Back is not passed to the superclass here; closing is delegated to the current
        // DetailFragment.
        detailFragment.requestClose();
    }

    /**
     * Reaches the default back handling that onBackPressed overrides, so a caller can trigger the
     * fragment pop or the finish.
     */
    public void onBackPressedSuper() {
        super.onBackPressed();
    }

    private MediaStoreItem getItemFromIntent() {
        // The launching intent has to carry the item as a Serializable under data.
        return (MediaStoreItem) getIntent().getExtras().getSerializable("data");
    }

    public void showProgress() {
        // Both progress methods do nothing when the layout has no progress bar.
        if (toolbarProgress != null)
            toolbarProgress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        if (toolbarProgress != null)
            toolbarProgress.setVisibility(View.GONE);
    }
}
