/*
 * Dagger binding for PlayingQueue: attach asks the linker for the IQueueDao binding, and get
 * builds a PlayingQueue with the DAO that binding supplies.
 */
package com.wellelin.beater.utils;

import com.wellelin.beater.core.dao.IQueueDao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class PlayingQueue$$InjectAdapter extends Binding<PlayingQueue> implements Provider<PlayingQueue> {
	private Binding<IQueueDao> queueDaoBinding;

	@Override
	public void attach(Linker linker) {
		queueDaoBinding = (Binding<IQueueDao>) linker.requestBinding("com.wellelin.beater.core.dao.IQueueDao", PlayingQueue.class,
				getClass().getClassLoader());
	}

	public PlayingQueue$$InjectAdapter() {
		// The keys name the provided type and its members-injection key; true marks the binding as
		// a singleton.
		super("com.wellelin.beater.utils.PlayingQueue", "members/com.wellelin.beater.utils.PlayingQueue", true,
				PlayingQueue.class);
	}

	public PlayingQueue newInstance() {
		// Depends on attach having run first; before that, queueDaoBinding is null.
		return new PlayingQueue(queueDaoBinding.get());
	}

	@Override
	public PlayingQueue get() {
		return newInstance();
	}
}
