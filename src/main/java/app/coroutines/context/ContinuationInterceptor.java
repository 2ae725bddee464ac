package app.coroutines.context;

/** Continuation Interceptor interface */
public interface ContinuationInterceptor extends CoroutineContextElement {
    
    /**
     * Interface fields are implicitly public, static and final, so every implementer shares this
     * one value.
     */
    int PRIORITY_NONE = 0;
    
    /** Intercepts the given continuation. */
    ContinuationType interceptContinuation(ContinuationType continuation);
    
    /**
     * Releases already intercepted continuation.
     *
     * @param continuation the continuation to release.
     */
    void releaseInterceptedContinuation(ContinuationType continuation);
}
