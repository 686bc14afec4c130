package com.wellelin.beater.core.systeme.observables;

import com.wellelin.beater.core.systeme.INetworkManager;

import rx.Observable;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * Builds an observable that emits once whether the internet can be reached, then completes.
 */
public class InternetAccessObservableBuilder {

    private INetworkManager networkManager;

    public InternetAccessObservableBuilder withNetworkManager(INetworkManager networkManager) {
        this.networkManager = networkManager;
        return this;
    }

    /**
     * The check runs on the io scheduler, since it fails on the main thread.
     */
    public Observable<Boolean> build() {
        final INetworkManager manager = networkManager;
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return Observable.just(manager.hasInternetAccess());
            }
        }).subscribeOn(Schedulers.io());
    }
}
