/*
 * Drives a file browser screen. Attaching a view installs a FileAdapter and a click handler, then
 * lists the working directory on the executor and delivers the FolderListing on the main
 * scheduler. A tapped directory is listed the same way. A tapped file is turned into a playing
 * queue, and success starts the player service. If queueing fails with
 * TrackNotFoundFromPathException in its cause chain, a prompt offers a scan of the mp3 files in
 * that file's folder, and a latch counts the completed scans.
 */
package com.wellelin.beater.ui.mediastore.presenters.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.AdapterView;

import com.wellelin.beater.core.dao.exceptions.TrackNotFoundFromPathException;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.intents.ServicesIntentBuilder;
import com.wellelin.beater.core.interactors.mediastore.ListDirectory;
import com.wellelin.beater.core.interactors.player.PreparePlayingQueue;
import com.wellelin.beater.core.services.MediaLibraryUpdateService;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.dialogs.UserPromptBuilder;
import com.wellelin.beater.ui.mediastore.presenters.FSBrowserPresenter;
import com.wellelin.beater.ui.mediastore.presenters.FSBrowserPresenter$View;
import com.wellelin.beater.ui.mediastore.presenters.impl.observers.FolderListingObserver;
import com.wellelin.beater.ui.mediastore.presenters.impl.observers.ScanFileObserver;
import com.wellelin.beater.ui.mediastore.views.adapters.FileAdapter;
import com.wellelin.beater.ui.mediastore.views.model.FolderListing;
import com.wellelin.beater.utils.ObservableCountDownLatch;
import com.google.common.base.Optional;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.android.observables.AndroidObservable;
import rx.functions.Action1;

public class FSBrowserPresenterImpl implements FSBrowserPresenter
{
    @Inject Context context;
    @Inject Fragment fragment;
    @Inject ListDirectory listDirectory;
    @Inject PreparePlayingQueue preparePlayingQueue;
    @Inject MediaLibraryUpdateService libraryUpdateService;
    @Inject IExecutor executor;
    @Inject UIThread uiThread;
    @Inject Scheduler backgroundScheduler;
    /**
     * In every pipeline here, backgroundScheduler carries the subscription work and mainScheduler
     * receives the results.
     */
    @Inject Scheduler mainScheduler;

    /**
     * Only attachView assigns this, and folder loads and scan observers read it, so attachView
     * must be called first.
     */
    private FSBrowserPresenter$View view;

    @Inject
    public FSBrowserPresenterImpl() { }

    @Override
    public void attachView(FSBrowserPresenter$View ui)
    {
        view = ui;
        final FileAdapter adapter  = new FileAdapter(context);
        view.setAdapter(adapter);
        view.setOnItemClickListener(createItemClickListener());
        // Observable.from wraps the Future. Subscribing on backgroundScheduler keeps the wait for
        // the listing off the main thread.
        Observable.from(loadRootListing())
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribe(createFolderObserver(ui));
    }

    private AdapterView.OnItemClickListener createItemClickListener()
    {
        return (adapterView, itemView, position, id) -> {
            onItemClick(adapterView, itemView, position, id);
        };
    }

    /*package*/ void onItemClick(final AdapterView<?> adapterView, final android.view.View itemView
            , int position, long id) {
        // The adapter's items are cast to File, so the adapter must hold File objects.
        FSBrowserPresenterImpl.this.onFileSelected((File) adapterView.getItemAtPosition(position));
    }

    private Future<FolderListing> loadRootListing()
    {
        // new File(".") is the process's working directory, kept as a relative path.
        return executor.submit(createListingTask(new File(".")));
    }

    private Observer createFolderObserver(final FSBrowserPresenter$View ui)
    {
        return new FolderListingObserver(ui);
    }

    @Override
    public void onFileSelected(final File file)
    {
        // Anything that is not a directory goes to queueFile, including a path that no longer
        // exists, because isDirectory returns false then.
        if(file.isDirectory()) {
            loadFolder(file);
        } else {
            queueFile(file);
        }
    }

    private void queueFile(final File file)
    {
        // Success starts playback. Errors go to the handler below, which acts only on a missing
        // track.
        Observable.from(preparePlayingQueue.prepareQueueFromFile(file))
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribe(createStartPlaybackAction(),
                        createQueueErrorHandler(file));
    }

    private Action1 createQueueErrorHandler(final File file) {
        return throwable -> {
            handleQueueError(file, (Throwable) throwable);
        };
    }

    private void handleQueueError(final File file, final Throwable throwable) {
        // Any other failure produces no prompt and no other reaction.
        if(findCause(throwable, TrackNotFoundFromPathException.class).isPresent()){
            showSyncPrompt(file);
        }
    }

    // Walks the cause chain looking for an exception of exactly the given class.
    private Optional findCause(final Throwable throwable
            , final Class causeType){

        Optional result = null;
        // Classes are compared with equals, so a subclass of causeType does not match. For
        // example, a RuntimeException wrapping a TrackNotFoundFromPathException recurses once and
        // returns the inner exception. A chain with no match ends with absent.
        if(throwable.getClass().equals(causeType)){
            result = Optional.of(throwable);
        } else if (throwable.getCause() != null) {
            result = findCause(throwable.getCause(), causeType);
        } else {
            result = Optional.absent();
        }

        return result;
    }

    private void showSyncPrompt(final File file) {
        new UserPromptBuilder()
                .setContext(context)
                .setMessage(R.string.warning_media_library_sync)
                .setOnClickListener((dialog, which) -> onSyncConfirmed(file, dialog, which))
                .show();
    }

    /*package*/ void onSyncConfirmed(final File file
            , final DialogInterface dialog, int which) {
        // The dialog and which are ignored, so any click this listener receives starts the sync.
        syncMediaLibrary(file);
    }

    private void syncMediaLibrary(final File file) {
        // The scan covers every mp3 in the selected file's parent folder, not only that file. For
        // example, twelve matches give a latch of twelve, which needs twelve scan callbacks.
        final String[] audioFilesPaths = collectPaths(file.getParentFile());
        final ObservableCountDownLatch latch
                = new ObservableCountDownLatch(audioFilesPaths.length);

        // The count reaches the view through uiThread, whatever thread runs this method.
        uiThread.post(() -> {
            showScanCount(audioFilesPaths);
        });

        // bindFragment ties delivery to the fragment. The latch is observed before scanFiles is
        // requested.
        AndroidObservable.bindFragment(fragment, latch.observe())
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribe(createScanObserver(file));

        // Each completed scan counts the latch down once, through the listener.
        libraryUpdateService.scanFiles(audioFilesPaths, createScanListener(latch));
    }

    private void showScanCount(final String[] audioFilesPaths) {
        view.setScanCount(audioFilesPaths.length);
    }

    private String[] collectPaths(final File file) {
        final File[] mp3s = file.listFiles(getMp3Filter());

        // One normalized absolute path per matching file, in listFiles order.
        final String[] result = new String[mp3s.length];
        for(int i = 0; i < mp3s.length; i++) {
            result[i] = normalizePath(mp3s[i].getAbsolutePath());
        }

        return result;
    }

    private MediaScannerConnection.OnScanCompletedListener
    createScanListener(final ObservableCountDownLatch latch) {
        // The path argument is dropped; only the URI goes to the latch.
        return (path, uri) -> {
                FSBrowserPresenterImpl.onMediaScanned(latch, path, uri);
        };
    }

    /*package*/ static void onMediaScanned(final ObservableCountDownLatch latch
            , final String path, final Uri uri) {
        latch.countDownWith(uri);
    }

    // Rewrites legacy and /sdcard paths to their /storage/emulated/0 form.
    private String normalizePath(final String sdcardPath) {
        // For example, /sdcard/Music/a.mp3 becomes /storage/emulated/0/Music/a.mp3. The legacy
        // prefix is replaced first, and each replace rewrites every occurrence.
        return sdcardPath.replace("/storage/emulated/legacy/", "/storage/emulated/0/")
                .replace("/sdcard/", "/storage/emulated/0/");
    }

    private FileFilter getMp3Filter() {
        return file -> {
            return isMp3(file);
        };
    }

    /*package*/ static boolean isMp3(File file) {
        // This is a lowercased suffix test with no dot, so "A.MP3" matches, and so does any name
        // ending in "mp3".
        return file.getName().toLowerCase().endsWith("mp3");
    }

    private Action1<Object> createStartPlaybackAction() {
        return value -> {
            startPlayback(value);
        };
    }

    /**
     * The queue result is not read. Playback starts through a play intent built for the service.
     */
    private void startPlayback(final Object value) {
        final Intent playIntent = new ServicesIntentBuilder()
                .setContext(context)
                .playIntent();

        context.startService(playIntent);
    }

    private void loadFolder(final File file)
    {
        // The result goes to the stored view, not to a view passed in.
        Observable.from(submitListing(file))
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribe(createFolderObserver(view));
    }

    private Future<FolderListing> submitListing(final File file)
    {
        return executor.submit(createListingTask(file));
    }

    private Callable createListingTask(final File file)
    {
        // The executor's Future therefore yields the FolderListing from listDirectory.
        return () -> {
            return listFolder(file);
        };
    }

    /*package*/ FolderListing listFolder(final File file) {
        return listDirectory.listFolder(file);
    }

    private Observer createScanObserver(final File argument) {
        // The observer receives the tapped file, this presenter and the stored view.
        return new ScanFileObserver(argument, this, view);
    }
}
