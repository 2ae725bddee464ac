/*
 * Routes uncaught coroutine exceptions to one of two owners chosen at construction: a native ad
 * callback, which receives the message as an error, or the wallpaper service, whose failures are
 * logged together with the throwable.
 */
package app.ads;

import android.util.Log;

import ads.NativeAdCallback;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineExceptionHandler;
import logging.AppLogger;

import com.velritia.analogclock.clocklivewallpaper.helper.services.ClockWallPaperService;

public final class ServiceErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Selects the branch in handleException: 0 comes from the NativeAdCallback constructor, 1 from
     * the ClockWallPaperService constructor.
     */
    public final int kind;
    /**
     * Typed Object and cast according to kind, so the constructors must always set kind and owner
     * together.
     */
    public final Object owner;

    public ServiceErrorHandler(ClockWallPaperService clockWallPaperService) {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this
        // element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.kind = 1;
        this.owner = clockWallPaperService;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        int context = this.kind;
        Object nothing = this.owner;
        // kind 0 reports to the native ad callback, any other kind to the wallpaper service log
        switch (context) {
            case 0: {
                // String.valueOf turns a null message into the text "null" instead of throwing,
                // for both the log and the callback.
                Log.e("adStatus", String.valueOf(th.getMessage()));
                ((NativeAdCallback) nothing).onError(String.valueOf(th.getMessage()));
            }
            break;
            default: {
                ClockWallPaperService context2 = (ClockWallPaperService) nothing;
                String message = String.valueOf(th.getMessage());
                Intrinsics.checkNotNullParameter(context2, "context");
                Log.d("MyTag", "Unknown Class: draw: throwable: ".concat(message));
                // The whole throwable goes to AppLogger under the tag Draw(), keeping the stack
                // trace that the Log.d line drops.
                AppLogger.logError("Draw()", th);
            }
            break;
        }
    }

    public ServiceErrorHandler(NativeAdCallback nativeAdCallback) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 0;
        this.owner = nativeAdCallback;
    }
}
