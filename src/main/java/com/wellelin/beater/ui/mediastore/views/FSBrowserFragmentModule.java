/*
 * Supplies the dependencies of the file-system browser screen. It keeps the Context and Fragment
 * given at construction and returns them, and binds the ListDirectory, PreparePlayingQueue and
 * FSBrowserPresenter interfaces to implementations the graph builds. It also creates the two rx
 * Schedulers. The matching adapter calls these protected methods, and the implementation arguments
 * arrive already constructed from their own bindings.
 */
package com.wellelin.beater.ui.mediastore.views;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.mediastore.ListDirectory;
import com.wellelin.beater.core.interactors.mediastore.impl.ListDirectoryImpl;
import com.wellelin.beater.core.interactors.player.PreparePlayingQueue;
import com.wellelin.beater.core.interactors.player.impl.PreparePlayingQueueImpl;
import com.wellelin.beater.ui.mediastore.presenters.FSBrowserPresenter;
import com.wellelin.beater.ui.mediastore.presenters.impl.FSBrowserPresenterImpl;

import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FSBrowserFragmentModule {

    private Context context;

    private Fragment fragment;

    public FSBrowserFragmentModule(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Singleton
    protected Context provideContext() {
        return context;
    }

    @Singleton
    protected Fragment provideFragment() {
        return fragment;
    }

    @Singleton
    protected ListDirectory provideListDirectory(ListDirectoryImpl directory) {
        return directory;
    }

    @Singleton
    protected PreparePlayingQueue providePlayTracks(PreparePlayingQueueImpl playTracks) {
        return playTracks;
    }

    @Singleton
    protected Scheduler provideMainScheduler() {
        // The main-thread scheduler runs work on the Android main looper, where views may be
        // touched.
        return AndroidSchedulers.mainThread();
    }

    @Singleton
    protected Scheduler provideBackgroundScheduler(IExecutor executor) {
        // Schedulers.from wraps the executor's Executor, so work scheduled here runs on that
        // executor's threads.
        return Schedulers.from(executor.getExecutor());
    }

    @Singleton
    protected FSBrowserPresenter provideFSBrowserPresenter(FSBrowserPresenterImpl presenter) {
        return presenter;
    }
}
