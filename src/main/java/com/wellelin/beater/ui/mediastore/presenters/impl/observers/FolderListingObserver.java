/*
 * Receives folder listings from an RxJava stream and forwards each one to the browser view. A
 * failed stream clears the view instead, and completion does nothing.
 */
package com.wellelin.beater.ui.mediastore.presenters.impl.observers;

import com.wellelin.beater.ui.mediastore.presenters.FSBrowserPresenter$View;
import com.wellelin.beater.ui.mediastore.views.model.FolderListing;

import rx.Observer;

public class FolderListingObserver implements Observer {
    private final FSBrowserPresenter$View view;

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        view.clearView();
    }

    @Override
    public void onNext(Object o) {
        // The raw Observer hands over an Object, so any value that is not a FolderListing fails
        // here with ClassCastException.
        final FolderListing folderListing = (FolderListing) o;
        showFolderListing(folderListing);
    }

    public FolderListingObserver(FSBrowserPresenter$View view) {
        this.view = view;
    }

    public void showFolderListing(FolderListing folderListing) {
        this.view.showListing(folderListing);
    }
}
