/*
 * Wraps another Resource so its recycling can be held back while the wrapper is locked; size,
 * class and value calls go straight to the wrapped resource. recycle marks the wrapper recycled
 * and, only when unlocked, recycles the inner resource, drops it and returns the wrapper to the
 * shared pool. unlock clears the lock and finishes any recycle requested meanwhile.
 */
package resource;

import factories.PoolFactory;

import pooling.FactoryPools;
import pooling.StateVerifiable;
import pooling.StateVerifier;

import support.Pool;

public final class RefCountedResource implements Resource, StateVerifiable {
    public static final Pool pool = FactoryPools.createPool(20, new PoolFactory(28));

    public final StateVerifier stateVerifier = new StateVerifier();
    public Resource resource;
    public boolean isLocked;
    public boolean isRecycled;

    @Override
    public final int getSize() {
        return resource.getSize();
    }

    @Override
    public final Class getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public final synchronized void recycle() {
        stateVerifier.verify();
        isRecycled = true;
        if (!isLocked) {
            resource.recycle();
            resource = null;
            pool.release(this);
        }
    }

    @Override
    public final StateVerifier getStateVerifier() {
        return stateVerifier;
    }

    public final synchronized void unlock() {
        stateVerifier.verify();
        if (isLocked) {
            isLocked = false;
            if (isRecycled) {
                // Calling recycle here is fine because both methods synchronize on this object and
                // Java monitors are reentrant.
                recycle();
            }
        } else {
            throw new IllegalStateException("Already unlocked");
        }
    }

    @Override
    public final Object get() {
        return resource.get();
    }
}
