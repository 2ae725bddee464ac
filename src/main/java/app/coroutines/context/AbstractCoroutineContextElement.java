/*
 * Base for a context element that is also a one-entry context: it keeps its key and answers
 * context operations by treating itself as the only entry, passing lookup and key removal to
 * CoroutineContextUtils.
 */
package app.coroutines.context;

import app.common.KotlinIntrinsics;
import app.coroutines.util.CoroutineContextUtils;
import app.functions.SuspendFunction2;

/** Abstract CoroutineContext element implementation */
public abstract class AbstractCoroutineContextElement implements CoroutineContextElement {
    private final CoroutineContextKey key;

    public AbstractCoroutineContextElement(CoroutineContextKey key) {
        this.key = key;
    }

    @Override
    public CoroutineContextKey getKey() {
        return key;
    }

    @Override
    public Object fold(Object initial, SuspendFunction2 operation) {
        KotlinIntrinsics.checkNotNullParameter(operation, "operation");
        // Folding a single element applies the operation exactly once, to the initial value and
        // this element.
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContextElement get(CoroutineContextKey key) {
        // Lookup is delegated so every element subclass shares one key-matching rule.
        return CoroutineContextUtils.getElement(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContextKey key) {
        return CoroutineContextUtils.minusElementKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        return kotlin.coroutines.a_2.a(this, context);
    }
}
