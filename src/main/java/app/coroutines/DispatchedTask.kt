/*
 * Runs a queued coroutine resumption as a scheduler Task. A subclass supplies the state to resume
 * with, the continuation to resume and the clean-up for cancelled state. run installs the
 * continuation's thread context and takes the state. It then resumes with a cancellation, an
 * exception or a value, and restores the context. Any throwable raised along the way is wrapped as
 * an internal error and reported to the context's exception handler.
 */
package app.coroutines

import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.scheduling.NonBlockingContext
import kotlinx.coroutines.scheduling.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * resumeMode, through isCancellableMode, decides whether an inactive Job in the context replaces
 * the result with a cancellation.
 */
internal abstract class DispatchedTask<in state>(
    @JvmField var resumeMode: Int
) : Task(0, NonBlockingContext) {

    /**
     * run calls this once per execution, before it checks for cancellation.
     */
    abstract fun takeState(): Any?

    /**
     * Called when the job of the continuation was cancelled before the continuation was resumed.
     */
    abstract fun onCancellation(state: Any?, cause: CancellationException?)

    /**
     * run casts this to DispatchedContinuation, so any other delegate type throws inside the try
     * and is reported through handleFatalException.
     */
    abstract val delegate: Continuation<state>

    /**
     * Only a CompletedExceptionally state counts as a failure; any other value, null included, is
     * treated as a result.
     */
    internal open fun getExceptionFromState(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    /**
     * The cast is unchecked, so a state of the wrong type fails only where the resumed code uses
     * the value.
     */
    @Suppress("UNCHECKED_CAST")
    internal open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    final override fun run() {
        val taskContext = this.taskContext

        try {
            val dispatchedContinuation = delegate as DispatchedContinuation<state>
            val continuation = dispatchedContinuation.continuation
            val context = continuation.context
            // oldValue is what restoreThreadContext needs to undo this change; NO_THREAD_ELEMENTS
            // means nothing was installed, so no undispatched completion is consulted.
            val oldValue = updateThreadContext(context, dispatchedContinuation.countOrElement)
            // An undispatched completion decides itself whether the thread context is restored here
            val undispatchedCompletion =
                if (oldValue !== NO_THREAD_ELEMENTS) continuation.updateUndispatchedCompletion(context, oldValue) else null
            try {
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val exception = getExceptionFromState(state)
                // Cancellation is checked only for a successful state in a cancellable mode; an
                // exceptional state is delivered unchanged even if the job has already been
                // cancelled.
                val job = if (exception == null && resumeMode.isCancellableMode) context[Job] else null
                when {
                    // The state still goes to onCancellation so the subclass can dispose of it,
                    // then the continuation receives the job's cancellation exception instead of
                    // the value.
                    job != null && !job.isActive -> {
                        val cause = job.getCancellationException()
                        onCancellation(state, cause)
                        continuation.resumeWithException(cause)
                    }
                    exception != null -> continuation.resumeWithException(exception)
                    else -> continuation.resume(getSuccessfulResult(state))
                }
            } finally {
                // Restoring in finally undoes the thread context even when resume throws; an
                // undispatched completion, if present, decides through clearThreadContext whether
                // the restore happens here.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            // return skips the second report below, so each run reports at most once.
            handleFatalException(e, runCatching { taskContext }.exceptionOrNull())
            return
        }

        val taskContextException = runCatching { taskContext }
        handleFatalException(null, taskContextException.exceptionOrNull())
    }

    /**
     * finallyException takes precedence over cause, and when both are present the cause is
     * attached as suppressed; with both null nothing is reported.
     */
    fun handleFatalException(finallyException: Throwable?, cause: Throwable?) {
        val exception = finallyException ?: cause
        if (exception != null) {
            if (finallyException != null && cause != null) {
                finallyException.addSuppressed(cause)
            }
            val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception)
            handleCoroutineException(this.delegate.context, reason)
        }
    }
}
