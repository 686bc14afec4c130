/*
 * Shows the contents of a folder as a list, with the current path in a footer text, acting as the
 * view for FSBrowserPresenter. When the view is created it binds the views and extends the
 * application graph with an FSBrowserFragmentModule built from the attached activity and this
 * fragment. It then injects itself and the presenter and attaches to the presenter. The adapter is
 * not created here: the presenter supplies it through setAdapter, and each showListing refills it.
 */
package com.wellelin.beater.ui.mediastore.views.fragments;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wellelin.beater.core.BeaterApp;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.mediastore.presenters.FSBrowserPresenter;
import com.wellelin.beater.ui.mediastore.presenters.FSBrowserPresenter$View;
import com.wellelin.beater.ui.mediastore.views.FSBrowserFragmentModule;
import com.wellelin.beater.ui.mediastore.views.adapters.FileAdapter;
import com.wellelin.beater.ui.mediastore.views.model.FolderListing;

import dagger.ObjectGraph;

import javax.inject.Inject;

public class FSBrowserFragment extends Fragment implements FSBrowserPresenter$View {

    @Inject
    FSBrowserPresenter presenter;
    @Bind(R.id.directory_browser_path)
    TextView footer;
    @Bind(R.id.directory_browser_list)
    ListView filesListView;

    private ObjectGraph graph;
    private FileAdapter adapter;
    private Activity activity;

    @Override
    public void onAttach(Activity activity) {
        // Kept for injectDependencies, which builds the module from it; the fragment lifecycle
        // runs onAttach before onViewCreated, so it is set by then.
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_media_browser_folders, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // presenter is null until injection, so attachView must stay after it; views are bound
        // first, so the presenter can call setAdapter or setOnItemClickListener while attaching.
        injectDependencies();
        presenter.attachView(this);
    }

    private void injectDependencies() {
        // Unlike the artist screen, the graph is kept in a field; a new one replaces it each time
        // the view is created.
        graph = ((BeaterApp) getActivity().getApplication()).extendGraph(new FSBrowserFragmentModule(activity, this));
        graph.inject(this);
        graph.inject(presenter);

    }

    @Override
    public void onDestroy() {
        graph = null;
        super.onDestroy();
    }

    @Override
    public void showListing(FolderListing result) {
        // adapter is null until setAdapter has been called, so showing a listing before that
        // throws NullPointerException. Selection is reset to row 0 so each new folder opens at the
        // top.
        adapter.clear();
        adapter.addAll(result.getItems());
        adapter.notifyDataSetChanged();
        filesListView.setSelection(0);
        footer.setText(result.getPath());
    }

    @Override
    public void clearView() {
    }

    @Override
    public void setAdapter(FileAdapter adapter) {
        // The same adapter is both kept for showListing and installed on the list, so later clear
        // and addAll calls show up in the list.
        this.adapter = adapter;
        filesListView.setAdapter(adapter);

    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        filesListView.setOnItemClickListener(listener);

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setScanCount(int folderCount) {

    }

    @Override
    public void onMediaUri(Uri mediaUri) {

    }
}
