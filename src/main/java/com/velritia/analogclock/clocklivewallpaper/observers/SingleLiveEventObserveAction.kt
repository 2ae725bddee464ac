/*
 * Wraps an observer so a SingleLiveEvent value reaches it only while the event is pending.
 */
package com.velritia.analogclock.clocklivewallpaper.observers

import androidx.lifecycle.Observer

class SingleLiveEventObserveAction<T>(
    private val event: SingleLiveEvent<T>,
    private val observer: Observer<in T>
) : (T) -> Unit {
    override fun invoke(value: T) {
        // The atomic swap lets only one caller clear the flag and deliver.
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
