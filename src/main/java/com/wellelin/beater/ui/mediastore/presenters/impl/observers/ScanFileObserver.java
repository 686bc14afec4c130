/*
 * Watches the scan of one file and hands each emitted Uri to the view. When the stream ends, the
 * progress indicator is hidden on both success and failure. Only a successful completion reports
 * the file to the presenter.
 */
package com.wellelin.beater.ui.mediastore.presenters.impl.observers;

import android.net.Uri;

import com.wellelin.beater.ui.mediastore.presenters.FSBrowserPresenter;
import com.wellelin.beater.ui.mediastore.presenters.FSBrowserPresenter$View;

import java.io.File;

import rx.Observer;

public class ScanFileObserver implements Observer {

    private final File file;
    private final FSBrowserPresenter presenter;
    private final FSBrowserPresenter$View view;

    @Override
    public void onCompleted() {
        // The presenter receives the original File rather than the Uri, and only on this path, so
        // an error never reaches it.
        presenter.onFileSelected(file);
        view.hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        view.hideProgress();
    }

    @Override
    public void onNext(Object o) {
        final Uri uri = (Uri) o;
        showScannedFile(uri);
    }

    public ScanFileObserver(File file, FSBrowserPresenter presenter, FSBrowserPresenter$View view) {
        this.file = file;
        this.presenter = presenter;
        this.view = view;
    }

    public void showScannedFile(Uri uri) {
        view.onMediaUri(uri);
    }
}
