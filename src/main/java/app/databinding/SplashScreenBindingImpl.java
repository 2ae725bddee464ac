/*
 * Builds a binding for the splash screen layout from its inflated root and keeps no view
 * references of its own. mapBindings fills 14 slots from the id table, yet only slot 0, the
 * ConstraintLayout root, is used, and only to clear its tag. The rest of construction tags the
 * root and sets the one dirty flag that executeBindings clears.
 */
package app.databinding;

import com.velritia.analogclock.clocklivewallpaper.R;

public final class SplashScreenBindingImpl extends SimpleBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.siv_bg_image, 1);
        sViewsWithIds.put(R.id.siv_logo_image, 2);
        sViewsWithIds.put(R.id.siv_loading_bg_Splash, 3);
        sViewsWithIds.put(R.id.lav_loading_Splash, 4);
        sViewsWithIds.put(R.id.guidelinetop, 5);
        sViewsWithIds.put(R.id.mtv_app_name_Splash, 6);
        sViewsWithIds.put(R.id.mtv_body_Splash, 7);
        sViewsWithIds.put(R.id.barrier_1_Splash, 8);
        sViewsWithIds.put(R.id.mb_get_started_Splash, 9);
        sViewsWithIds.put(R.id.lpi_ad_loading_Splash, 10);
        sViewsWithIds.put(R.id.mtv_loading_ad_Splash, 11);
        sViewsWithIds.put(R.id.group_1_loading_Splash, 12);
        sViewsWithIds.put(R.id.group_2_old_Splash, 13);
    }

    public long mDirtyFlags = -1;

    public SplashScreenBindingImpl(android.view.View root) {
        // Size 14 covers the root at slot 0 plus table slots 1 to 13.
        this(root, mapBindings(null, root, 14, null, sViewsWithIds));
    }

    private SplashScreenBindingImpl(android.view.View root, Object[] bindings) {
        // Passes null, the root and 0 to the base class; no slot above 0 is handed on or stored.
        super(null,root,0);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
        // All variable ids are refused, since none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
