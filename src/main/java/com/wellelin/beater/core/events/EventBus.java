/*
 * Application-wide event stream. post pushes an IEvent through a serialized PublishSubject, so
 * subscribers receive posts one at a time and only those made after they subscribed.
 */
package com.wellelin.beater.core.events;

import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

@Singleton
public class EventBus {

	Subject eventSubject = new SerializedSubject(PublishSubject.create());

	public void post(IEvent event) {
		eventSubject.onNext(event);
	}

	public Observable<IEvent> getEventSubject() {
		return eventSubject;
	}
}
