/*
 * Builds a FragmentContainerBinding for the main screen from its inflated root. mapBindings fills
 * two slots: slot 0 with the ConstraintLayout root and slot 1 with the container found by id,
 * which becomes fragmentContainer. The binding then reports pending work until executeBindings
 * clears its flag.
 */
package app.databinding;

import com.velritia.analogclock.clocklivewallpaper.R;

public final class MainFragmentBindingImpl extends FragmentContainerBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fcv_container_Main, 1);
    }

    public long mDirtyFlags = -1;

    public MainFragmentBindingImpl(android.view.View root) {
        // Size 2 is the root slot plus the one table entry.
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private MainFragmentBindingImpl(android.view.View root, Object[] bindings) {
        super(root,
                ((androidx.fragment.app.FragmentContainerView) bindings[1]));

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding after the root's own tag is cleared.
        setRootTag(root);

        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
            // A new binding starts dirty at 1; executeBindings() clears it to 0 and
            // hasPendingBindings() reports any nonzero value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable is refused because none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
