/*
 * Wraps a supplied ExecutorService in a SerialExecutor and exposes it two ways: post hands
 * runnables to it, and a coroutine dispatcher is built over the same SerialExecutor instance. A
 * Handler bound to the main Looper and a PostHelper given this object are also created at
 * construction, but post does not use the Handler.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import coroutines.ExecutorDispatcher;

import threading.PostHelper;

import java.util.concurrent.ExecutorService;

import serial.SerialExecutor;

public final class MainThreadExecutor implements TaskRunner {
    public final Handler mainHandler;
    public final PostHelper postHelper;
    public final SerialExecutor serialExecutor;
    public final ExecutorDispatcher dispatcher;

    public MainThreadExecutor(ExecutorService executorService) {
        super();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.postHelper = new PostHelper(this);
        this.serialExecutor = new SerialExecutor(executorService);
        this.dispatcher = new ExecutorDispatcher(this.serialExecutor);
    }

    public final void post(Runnable runnable) {
        serialExecutor.execute(runnable);
    }
}
