/*
 * Base fragment for a searchable media list: subclasses supply the adapter and the selection
 * listener, and this class builds the views, starts a loader and filters the list as the user
 * types. onCreate injects the EventBus, and onCreateView binds the layout, sets up the list and
 * selection, then calls initLoader. When loading finishes, onCursorLoaded reveals the list and
 * search box and attaches a text watcher that filters the adapter, highlights the query and
 * re-checks selected rows. The items list is shared with that watcher and emptied when the loader
 * resets.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellelin.beater.core.BeaterApp;
import com.wellelin.beater.core.dao.DAOFactory;
import com.wellelin.beater.core.dao.ITrackDao;
import com.wellelin.beater.core.events.EventBus;
import com.wellelin.beater.core.interactors.player.injection.PlayerInteractorsModule;
import com.wellelin.beater.core.interactors.playlists.injection.PlaylistInteractorModule;
import com.wellelin.beater.core.model.MediaStoreItem;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.injection.MediaStoreModule;
import com.wellelin.beater.ui.mediastore.views.MediaStorePager;
import com.wellelin.beater.ui.mediastore.views.adapters.MediaStoreItemBaseAdapter;
import com.wellelin.beater.ui.mediastore.views.adapters.highlight.IHighlightable;
import com.wellelin.beater.ui.mediastore.views.listeners.AbstractSelectionListener;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public abstract class AbstractMediaStoreFragment extends Fragment implements LoaderManager.LoaderCallbacks, AdapterView.OnItemClickListener {

    private static Logger logger = Logger.getLogger(AbstractMediaStoreFragment.class);

    /**
     * Filled by injectDependencies in onCreate, and null before that.
     */
    @Inject
    EventBus eventBus;

    @Bind(R.id.media_browser_list)
    protected AbsListView mediaList;
    @Bind(R.id.media_browser_list_circle)
    protected ProgressBar progressBar;
    @Bind(R.id.searchInput)
    protected EditText searchInput;
    @Bind(R.id.emptyView)
    protected TextView emptyView;

    /**
     * Stays null unless the container is a MediaStorePager; the search watcher and
     * onSaveInstanceState both allow for that.
     */
    protected AbstractSelectionListener selectionListener;

    protected ITrackDao trackDao = null;

    protected MediaStoreItemBaseAdapter adapter;

    protected View rootView;

    private SearchInputTextWatcher searchWatcher;

    /**
     * Shared by reference with each SearchInputTextWatcher; clearItems empties it in place so the
     * watcher sees the change, while assigning a new list here would leave the watcher on the old
     * one.
     */
    protected List items = Lists.newArrayList();

    protected void clearItems() {
        items.clear();
    }

    /**
     * Uses loader id 0 with no arguments; LoaderManager reuses an existing loader with that id
     * rather than creating another.
     */
    public void initLoader() {
        logger.debug("Loader initialisation");
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }

    /**
     * Extends the application graph with the media store, player and playlist modules and injects
     * this fragment; needs getActivity to be non-null.
     */
    private void injectDependencies() {

        ((BeaterApp) getActivity().getApplication())
                .extendGraph(new MediaStoreModule(),
                        new PlayerInteractorsModule(),
                        new PlaylistInteractorModule())
                .inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        logger.debug("creating view");
        if (trackDao == null) {
            trackDao = DAOFactory.getTrackDao(getActivity());
        }

        rootView = inflater.inflate(getLayoutResId(), container, false);
        // Binding must precede every step below, since each one touches the bound views.
        ButterKnife.bind(this, rootView);

        searchInput.clearFocus();
        // setupListView must run first, because setupSelection hands the listener to the adapter
        // created there.
        setupListView();
        setupSelection(container, savedInstanceState);

        //init loader
        initLoader();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs 100 ms later; by then the fragment may be detached, so a null activity skips hiding
        // the keyboard.
        searchInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                }
            }
        }, 100L);
    }

    /**
     * Inits list view with all needed listeners
     */
    public void setupListView() {
        // Create adapter instance
        adapter = createAdapter();

        // Set adapter to list view
        mediaList.setAdapter(adapter);
        mediaList.setOnItemClickListener(this);

        // Set empty text to list view
        mediaList.setEmptyView(emptyView);
        // Default text; onCursorLoaded switches to the empty-collection text if items is empty
        // when loading ends.
        emptyView.setText(R.string.no_result_for_filters);
    }

    public void setupSelection(ViewGroup container, Bundle savedInstanceState) {
        // Outside a MediaStorePager the list keeps its default choice mode and selectionListener
        // stays null.
        if (container instanceof MediaStorePager) {
            selectionListener = createSelectionListener();
            // If activity has been restored, reselect elements
            if (savedInstanceState != null && savedInstanceState.containsKey("selection")) {
                // Restores the list that onSaveInstanceState stored under the same key.
                ArrayList items = savedInstanceState.getParcelableArrayList("selection");
                selectionListener.restoreSelection(items);
            }
            selectionListener.setPager((MediaStorePager) container);
            mediaList.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
            adapter.setSelectionListener(selectionListener);
            mediaList.setMultiChoiceModeListener(selectionListener);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key is written only when a selection listener exists, which is why setupSelection
        // checks containsKey.
        if (outState != null && selectionListener != null) {
            outState.putParcelableArrayList("selection", selectionListener.toArrayList());
        }
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.btEraser)
    protected void onBtEraserClick() {
        // Clearing fires the text watcher with an empty query, which resets the filter and the
        // highlight; a blank field is left as it is.
        if (StringUtils.isNotBlank(searchInput.getText())) {
            searchInput.setText("");
        }
    }

    /**
     * An override must still provide every view id the binder requires.
     */
    protected int getLayoutResId() {
        return R.layout.fragment_media_browser_listview;
    }

    protected abstract MediaStoreItemBaseAdapter createAdapter();

    protected abstract AbstractSelectionListener createSelectionListener();

    @Override
    public void onLoadFinished(Loader cursorLoader, Object o) {
        // Requires the loader to deliver a Cursor; any other result fails this cast.
        onCursorLoaded(cursorLoader, (Cursor) o);
    }

    @Override
    public void onLoaderReset(Loader cursorLoader) {
        clearItems();
    }

    public void onCursorLoaded(Loader cursorLoader, Cursor cursor) {
        logger.debug("load finished");

        // Reads items as it is at this moment, not the cursor.
        if (CollectionUtils.isEmpty(items)) {
            emptyView.setText(R.string.empty_media_collection);
        }

        // Add text listener to filter edit text
        attachSearchWatcher();

        // Hide progress bar
        progressBar.setVisibility(View.GONE);
        // Show tracks list
        mediaList.setVisibility(View.VISIBLE);
        // Show filter edit text
        searchInput.setVisibility(View.VISIBLE);

        adapter.notifyDataSetChanged();
        rootView.refreshDrawableState();
    }

    private void attachSearchWatcher() {
        // Removing the old watcher keeps repeated loads from stacking listeners that would each
        // filter again on every keystroke.
        if (searchWatcher != null) {
            searchInput.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new SearchInputTextWatcher(mediaList, items, emptyView, selectionListener);
        searchInput.addTextChangedListener(searchWatcher);
        Editable editable = searchInput.getEditableText();
        // Requires the list's adapter to be an ArrayAdapter; whitespace-only text is not applied,
        // matching the watcher's empty query.
        if (editable != null && StringUtils.isNotBlank(editable.toString())) {
            // We need to apply initial filter if we restored activity with a saved search input
            ((ArrayAdapter) mediaList.getAdapter()).getFilter().filter(editable);
        }
    }

    /**
     * Inner class in Fragment to handle filtering queries
     */
    private static class SearchInputTextWatcher implements TextWatcher {
        /**
         * The fragment's own items list, read after each change to choose the empty-view text.
         */
        private final List items;
        private final TextView emptyView;
        final AbsListView listView;
        final AbstractSelectionListener selectionListener;

        SearchInputTextWatcher(AbsListView listView, List items, TextView emptyView, AbstractSelectionListener selectionListener) {
            this.listView = listView;
            this.items = items;
            this.emptyView = emptyView;
            this.selectionListener = selectionListener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Nothing to do.
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Null or blank input becomes "", so two spaces are treated like an empty field for
            // both highlighting and filtering.
            final String query = (s != null && StringUtils.isNotBlank(s.toString())) ? s.toString() : "";
            //Set the same query for highlighting matching text
            final ArrayAdapter adapter = (ArrayAdapter) listView.getAdapter();
            // Setting the highlight first means rows redrawn when the filter publishes already use
            // the new query.
            if (adapter instanceof IHighlightable) {
                ((IHighlightable)adapter).setHighlightText(query);
            }
            // Filter the elements of the view to display only matching elements
            adapter.getFilter().filter(query, new Filter.FilterListener() {
                // Row positions change with each filter, so checks are cleared and each selected
                // item is checked again at its new position.
                @Override
                public void onFilterComplete(int count) {
                    //remove all selections
                    listView.clearChoices();

                    // No selection support when the list is not hosted in a pager
                    if (selectionListener == null) {
                        return;
                    }

                    //reselect selected items
                    Set<MediaStoreItem> selectedItems = selectionListener.getSelectedItems();
                    for (MediaStoreItem selected : selectedItems) {
                        // Example: an item selected at position 5 that the query moves to position
                        // 0 is checked at 0; an item filtered out gives INVALID_POSITION, -1, and
                        // is skipped.
                        int position = adapter.getPosition(selected); //find item position in the filtered list
                        if (position != AdapterView.INVALID_POSITION){
                            listView.setItemChecked(position, true);
                        }
                    }
                }
            });
            // Filtering runs asynchronously, so this refresh and the empty check below happen
            // before the filter result arrives.
            adapter.notifyDataSetChanged();

            if (CollectionUtils.isEmpty(items)) {
                emptyView.setText(R.string.no_result_for_filters);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Nothing to do.
        }
    }
}
