package app.coroutines.context;

import app.common.KotlinIntrinsics;
import app.functions.OneArgFunction;

/** Abstract CoroutineContext key implementation */
public abstract class AbstractCoroutineContextKey implements CoroutineContextKey {
    public final CoroutineContextKey topmostKey;
    public final OneArgFunction safeCast;

    public AbstractCoroutineContextKey(CoroutineContextKey baseKey, OneArgFunction safeCast) {
        KotlinIntrinsics.checkNotNullParameter(baseKey, "baseKey");
        KotlinIntrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;
        // Collapses chains: if baseKey is itself one of these keys, its topmostKey is reused, so
        // keys built on keys built on K all record K.
        this.topmostKey = baseKey instanceof AbstractCoroutineContextKey ? ((AbstractCoroutineContextKey) baseKey).topmostKey : baseKey;
    }
}
