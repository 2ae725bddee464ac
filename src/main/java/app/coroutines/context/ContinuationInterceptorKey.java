/*
 * Holds the one shared key instance used for continuation interceptors.
 */
package app.coroutines.context;

/** Singleton coroutine context key */
public final class ContinuationInterceptorKey implements CoroutineContextKey {
    public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();
}
