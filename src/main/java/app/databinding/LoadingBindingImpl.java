/*
 * Builds the loading binding from an inflated root whose top view is a LinearLayout. mapBindings
 * fills ten slots from the id table, and the private constructor passes slots 9, 8 and 7 to the
 * base fields. The dirty flag shared by the binding methods starts set and is cleared by
 * executeBindings.
 */
package app.databinding;

import com.velritia.analogclock.clocklivewallpaper.R;

public final class LoadingBindingImpl extends LoadingBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_first_splash_normal, 1);
        sViewsWithIds.put(R.id.lpi_ad_loading_Splash, 2);
        sViewsWithIds.put(R.id.guidelinestart, 3);
        sViewsWithIds.put(R.id.guidelinetop, 4);
        sViewsWithIds.put(R.id.your_time, 5);
        sViewsWithIds.put(R.id.barrier_1_Splash, 6);
        sViewsWithIds.put(R.id.progressBarSec, 7);
        sViewsWithIds.put(R.id.mtv_loading_ad_Splash, 8);
        sViewsWithIds.put(R.id.gradient_view, 9);
    }

    public long mDirtyFlags = -1;

    public LoadingBindingImpl(android.view.View root) {
        // Size 10 covers slot 0 for the root plus slots 1 to 9 from the table.
        this(root, mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private LoadingBindingImpl(android.view.View root, Object[] bindings) {
        // Slots 1 to 6 are found but not kept; only slots 7 to 9 reach the base class.
        super(root,
                ((android.view.View) bindings[9]),
                ((com.google.android.material.textview.MaterialTextView) bindings[8]),
                ((android.widget.ProgressBar) bindings[7]));
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
