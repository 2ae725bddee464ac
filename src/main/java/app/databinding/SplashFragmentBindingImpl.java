/*
 * Builds the splash container binding from its inflated root. mapBindings fills slot 0 with the
 * ConstraintLayout root and slot 1 with the view found by the single table id, which becomes
 * fragmentContainer. The constructor then tags the root and marks the binding dirty until
 * executeBindings runs.
 */
package app.databinding;

import com.velritia.analogclock.clocklivewallpaper.R;

public final class SplashFragmentBindingImpl extends SplashFragmentBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fcv_container_splash, 1);
    }

    public long mDirtyFlags = -1;

    public SplashFragmentBindingImpl(android.view.View root) {
        // Two slots: the root and the one table entry.
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private SplashFragmentBindingImpl(android.view.View root, Object[] bindings) {
        super(
                root,
                ((androidx.fragment.app.FragmentContainerView) bindings[1]));

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Links the root view back to this binding once its tag is cleared.
        setRootTag(root);

        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues a rebind; executeBindings only clears the flag, as no values are bound.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A new binding starts dirty; executeBindings() resets the flag and
            // hasPendingBindings() reports it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
