package handlers;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.CoroutineContext;

/**
 * On SDK 26 and 27, passes an uncaught exception to the handler returned by
 * {@code Thread.getUncaughtExceptionPreHandler()}. The reflective lookup is done once and cached;
 * while nothing is cached yet the field holds this instance.
 */
public final class PreHandlerUncaughtHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public PreHandlerUncaughtHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    /**
     * Three states. This object means no lookup has been done yet, null means the lookup failed,
     * and a Method means it was found.
     */
    private volatile Object _preHandler = this;

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 26 || sdkInt >= 28) {
            return;
        }

        Object cached = this._preHandler;
        Method getter;
        if (cached != this) {
            getter = (Method)cached;
        } else {
            try {
                getter = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                // Only a public static method is kept, because it is invoked with a null receiver.
                if (!Modifier.isPublic(getter.getModifiers()) || !Modifier.isStatic(getter.getModifiers())) {
                    getter = null;
                }
            } catch (Throwable lookupError) {
                getter = null;
            }

            // Caching null as well means a failed lookup is never retried. Concurrent first calls
            // may each run the lookup, but they store equal results.
            this._preHandler = getter;
        }
        if (getter == null) {
            return;
        }

        // An exception thrown inside the getter reaches the caller wrapped in
        // InvocationTargetException, itself wrapped in a RuntimeException.
        Object preHandler;
        try {
            preHandler = getter.invoke(null);
        } catch (IllegalAccessException | InvocationTargetException reflectError) {
            throw new RuntimeException(reflectError);
        }
        Thread.UncaughtExceptionHandler handler;
        if (preHandler instanceof Thread.UncaughtExceptionHandler) {
            handler = (Thread.UncaughtExceptionHandler)preHandler;
        } else {
            handler = null;
        }

        // A null result, or one that is not an UncaughtExceptionHandler, is ignored.
        if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), exception);
        }
    }
}
