/*
 * Rebuilds the picture cache in parallel batches, leaving the item type to subclasses through
 * loadItems and updateItem. execute subscribes to the internet-access observable; a value
 * delivered on the main thread picks a network or local updater and starts a rebuild. Items are
 * split into batches on a six-thread pool, and a latch counts finished batches. A non-null
 * executor marks a rebuild in progress until the last batch completes.
 */
package com.wellelin.beater.core.services.commands.downloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.services.commands.IntentCommand;
import com.wellelin.beater.core.systeme.INetworkManager;
import com.wellelin.beater.core.systeme.observables.InternetAccessObservableBuilder;
import com.wellelin.beater.core.workers.pictures.cache.updater.IImageUpdater;
import com.wellelin.beater.core.workers.pictures.cache.updater.ImageUpdater;
import com.wellelin.beater.core.workers.pictures.cache.updater.LocalImageUpdater;
import com.wellelin.beater.paid.R;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class CacheRebuildTemplate implements IntentCommand
{
    protected final IPictureCache pictureCache;
    /**
     * Items per batch; must be positive for Lists.partition. With 25 items this gives batches of
     * 10, 10 and 5.
     */
    protected int partitionSize = 10;
    protected final INetworkManager networkManager;
    protected final ISharedPrefDao prefDao;
    /**
     * Non-null exactly while a rebuild runs; execute and handleResult test it to avoid starting a
     * second one.
     */
    protected ExecutorService executor;
    /**
     * Starts at the number of batches and drops by one as each batch completes.
     */
    protected CountDownLatch latch;

    protected ImmutableList subscriptions;

    public CacheRebuildTemplate(final IPictureCache pictureCache, final INetworkManager networkManager,
                                final ISharedPrefDao prefDao)
    {
        this.networkManager = networkManager;
        this.pictureCache = pictureCache;
        this.prefDao = prefDao;
    }

    @Override
    public final int execute(Intent intent, Context context)
    {
        // While a rebuild runs, the intent is ignored but the service still stays sticky.
        if (executor == null)
        {
            // The subscriber outlives this call and shows toasts, so it keeps the application
            // context rather than the one passed in.
            final Context context_ = context.getApplicationContext();
            // observeOn moves handleResult, and so startRebuild and its toasts, onto the Android
            // main thread.
            new InternetAccessObservableBuilder().withNetworkManager(networkManager).build()
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(createSubscriber(context_));
        }
        return Service.START_STICKY;
    }

    private Subscriber createSubscriber(final Context context_)
    {
        return new Subscriber()
        {
            @Override
            public void onCompleted()
            {
                unsubscribe();
            }

            @Override
            public void onError(Throwable t)
            {
            }

            @Override
            public void onNext(Object result) {
                // Each emitted value starts a rebuild unless one is running. A null value would fail when unboxed.
                handleResult((Boolean) result);
            }

            public void handleResult(Boolean isConnected)
            {
                // A value arriving while a rebuild runs is dropped.
                if (executor != null)
                {
                    return;
                }
                // Online rebuilds use an ImageUpdater that can reach the network; offline ones
                // build a LocalImageUpdater from the picture cache alone.
                if (isConnected)
                {
                    rebuildRemote(context_);
                }
                else
                {
                    rebuildLocal(context_);
                }
            }
        };
    }

    final void rebuildLocal(Context context)
    {
        final IImageUpdater localUpdater = new LocalImageUpdater(pictureCache);

        startRebuild(localUpdater, loadItems(), context);
    }

    final void rebuildRemote(Context context)
    {
        startRebuild(new ImageUpdater(pictureCache, networkManager, prefDao), loadItems(), context);
    }

    private void startRebuild(IImageUpdater updater, Collection items, Context context)
    {
        Toast.makeText(context, R.string.toast_cache_picture_update_start, Toast.LENGTH_SHORT).show();

        // Assigning the pool is what marks the rebuild as running; its six threads serve all
        // batches.
        executor = Executors.newFixedThreadPool(6);

        ImmutableList.Builder<Observable> result_builder = ImmutableList.builder();
        result_builder.addAll(partitionTasks(items, executor, updater));
        ImmutableList<Observable> results = result_builder.build();

        // One count per batch: 25 items with partitionSize 10 give three batches, so the latch
        // starts at 3.
        latch = new CountDownLatch(results.size());
        if (results.isEmpty())
        {
            // nothing to rebuild: release the pool so that later rebuilds can start
            executor.shutdown();
            executor = null;
        }
        final ImmutableList.Builder<Subscription> subscriptions_builder = ImmutableList.builder();
        // Each batch gets its own observer; the single latch tracks them together.
        for (Observable observable : results)
        {
            Observer subscriber = createObserver(context);
            Subscription subscription = observable.subscribe(subscriber);
            subscriptions_builder.add(subscription);
        }
        // Completions are delivered on the main thread, which is busy in this method, so none can
        // read subscriptions before it is set here.
        subscriptions = subscriptions_builder.build();
    }

    private Observer createObserver(final Context context_)
    {
        return new Subscriber()
        {
            @Override
            public void onCompleted()
            {
                // Runs on the main thread once per batch, after all of that batch's items are
                // updated.
                latch.countDown();
                if (allDone())
                {
                    // Shutting the pool lets its threads end; clearing executor lets the next
                    // connectivity value or intent start a new rebuild.
                    executor.shutdown();
                    executor = null;
                    Toast.makeText(context_, R.string.toast_cache_picture_update_end, Toast.LENGTH_SHORT).show();
                    for (Object subscription : subscriptions)
                    {
                        CacheRebuildTemplate.this.unsubscribe((Subscription) subscription);
                    }
                }
            }

            private boolean allDone()
            {
                return latch.getCount() == 0L;
            }

            @Override
            public void onError(Throwable t)
            {
            }

            @Override
            public void onNext(Object t)
            {
                // Each updated item emits 1; onProgress receives it and is an empty hook.
                onProgress((Integer) t);
            }

            public void onProgress(Integer progress)
            {
            }
        };
    }

    private void unsubscribe(Subscription subscription) {
        if (subscription != null &&  !subscription.isUnsubscribed())
        {
            subscription.unsubscribe();
        }
    }

    private List partitionTasks(final Collection items, final Executor executor, final IImageUpdater updater)
    {
        // Copies the items into a list, then cuts consecutive sublists of partitionSize, the last
        // possibly shorter; an empty collection gives no sublists.
        final List partition = Lists.partition(Lists.newArrayList(items), partitionSize);
        final ImmutableList.Builder builder = ImmutableList.builder();
        for (Object o : partition)
        {
            List<? extends Object> items_part = (List<? extends Object>) o;
            builder.add(createBatch(items_part, executor, updater));
        }
        return builder.build();
    }

    private Observable createBatch(Collection items, Executor executor, final IImageUpdater updater)
    {
        // subscribeOn starts each batch on a pool thread, so several batches update in parallel,
        // and observeOn delivers their results on the main thread.
        return Observable.from(items).map(new Func1<Object, Integer>()
        {
            @Override
            public Integer call(final Object item)
            {
                return rebuildItem(item);
            }

            public Integer rebuildItem(final Object item)
            {
                updateItem(item, updater);
                return 1;
            }

        }).subscribeOn(Schedulers.from(executor)).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Called on a pool thread, possibly at the same time as calls for other batches that share the
     * same updater.
     */
    protected abstract void updateItem(Object item, IImageUpdater updater);

    /**
     * Called again at the start of each rebuild, on the main thread.
     */
    protected abstract Collection loadItems();

}
