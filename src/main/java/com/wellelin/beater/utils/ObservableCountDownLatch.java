/*
 * CountDownLatch that also publishes: countDownWith counts down, emits its data to observers, and
 * completes the stream once the count reaches zero.
 */
package com.wellelin.beater.utils;

import java.util.concurrent.CountDownLatch;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ObservableCountDownLatch extends CountDownLatch {

    private final PublishSubject subject;

    public ObservableCountDownLatch(int count) {
        super(count);
        this.subject = PublishSubject.create();
    }

    public void countDownWith(Object data) {
        super.countDown();
        subject.onNext(data);

        // The item is emitted before this check, so the last item reaches subscribers before
        // onCompleted; as a PublishSubject, it gives subscribers only items emitted after they
        // subscribe.
        if (getCount() == 0) {
            subject.onCompleted();
        }
    }

    public Observable observe() {
        return subject;
    }
}
