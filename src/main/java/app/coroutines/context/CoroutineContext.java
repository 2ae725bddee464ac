package app.coroutines.context;

import app.functions.SuspendFunction2;

/** Coroutine context interface */
public interface CoroutineContext {
    // method to accumulate entries of this coroutine context
    Object fold(Object initial, SuspendFunction2 operation);
    
    // method to retrieve an element
    CoroutineContextElement get(CoroutineContextKey key);
    
    // method to return a context without given key
    CoroutineContext minusKey(CoroutineContextKey key);
    
    // method to add context elements
    CoroutineContext plus(CoroutineContext context);
}
