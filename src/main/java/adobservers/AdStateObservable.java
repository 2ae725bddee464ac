/*
 * A single process-wide LiveData flag, false at start; LiveData sends an observer the current
 * value when it starts observing.
 */
package adobservers;

import androidx.lifecycle.MutableLiveData;

/** Tells the screens that a native ad has loaded. */
public final class AdStateObservable {
    public static final MutableLiveData<Boolean> state = new MutableLiveData<>(false);

    private AdStateObservable() {
    }
}
