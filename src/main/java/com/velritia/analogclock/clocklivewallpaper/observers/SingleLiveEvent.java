package com.velritia.analogclock.clocklivewallpaper.observers;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A [MutableLiveData] that marks each set value as pending and is meant to notify a single observer.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {

	/**
	 * Raised by every setValue call; atomic so that reads and writes from different threads see
	 * one consistent flag.
	 */
	public final AtomicBoolean pending = new AtomicBoolean(false);

	@Override
	public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
		// This only logs a warning; the extra observer is still registered below.
		if (hasActiveObservers()) {
			Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
		}

		SingleLiveEventObserveAction<T> action = new SingleLiveEventObserveAction<>(this, observer);
		super.observe(owner, value -> action.invoke(value));
		}

	/**
	 * Sets the new value and marks it as pending.
	 */
	@Override
	public final void setValue(T t) {
		// The flag is raised before super.setValue dispatches, so an observer notified during
		// dispatch already sees it set.
		pending.set(true);
		super.setValue(t);

	}
}
