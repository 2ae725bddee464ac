/*
 * Observes lifecycle events and receives activity callbacks, but does nothing with them. The
 * ON_START handler returns without effect. Each activity callback only checks its non-null
 * parameters and returns. No state is kept between calls.
 */
package com.velritia.analogclock.clocklivewallpaper.helper.managers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Invoked when a lifecycle this object is registered on reaches ON_START.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {

        // throw null raises a NullPointerException that the catch block absorbs, so every ON_START
        // ends here with no effect.
        try {
            throw null;
        } catch (Exception e) {
            return;
        }

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Throws if the platform passes a null activity; the same check opens each callback below.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The saved-state bundle is also required to be non-null here, unlike the nullable bundle
        // in onActivityCreated.
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
