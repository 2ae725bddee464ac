/*
 * Binds the subscription screen's layout, which has no data variables. mapBindings places the
 * views into an 18-slot array by the id map, and the private constructor passes the icon, the
 * subscribe container and the scroll root to ManageSubscriptionBindingBase. The dirty flag only
 * tracks whether a pass is due: executeBindings sets nothing on any view and just clears it.
 * setVariable and onFieldChange always refuse.
 */
package app.databinding;

import com.velritia.analogclock.clocklivewallpaper.R;

public final class ManageSubscriptionBinding extends ManageSubscriptionBindingBase {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the array length
     * 18 is the highest slot, 17, plus one.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Runs at class load, before any constructor hands the map to mapBindings. The slot
        // numbers must agree with the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_normal_premium, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.ifv_cross_Premium, 4);
        sViewsWithIds.put(R.id.mtv_title_Premium, 5);
        sViewsWithIds.put(R.id.siv_image_Premium, 6);
        sViewsWithIds.put(R.id.mtv_body_Premium, 7);
        sViewsWithIds.put(R.id.mtv_text_1_Premium, 8);
        sViewsWithIds.put(R.id.mtv_text_2_Premium, 9);
        sViewsWithIds.put(R.id.mtv_text_3_Premium, 10);
        sViewsWithIds.put(R.id.guideline_offer, 11);
        sViewsWithIds.put(R.id.view_1_Premium, 12);
        sViewsWithIds.put(R.id.shapeableImageView, 13);
        sViewsWithIds.put(R.id.tv_price_lifetime, 14);
        sViewsWithIds.put(R.id.mb_manage_subscribe, 15);
        sViewsWithIds.put(R.id.privacy, 16);
        sViewsWithIds.put(R.id.terms, 17);
    }

    /**
     * Guarded by synchronized(this) wherever it is read or written.
     */
    public long mDirtyFlags = -1;

    public ManageSubscriptionBinding(android.view.View root) {
        this(root, mapBindings(null, root, 18, null, sViewsWithIds));
    }

    /**
     * Indexes must match sViewsWithIds: 4 is the cross icon, 15 the subscribe button and 0 the
     * scroll view root.
     */
    private ManageSubscriptionBinding(android.view.View root, Object[] bindings) {
        super(root,
                ((androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4]),
                ((android.widget.RelativeLayout) bindings[15]),
                ((androidx.core.widget.NestedScrollView) bindings[0]));

        // The root NestedScrollView is slot 0. Its view tag is cleared before setRootTag records
        // this binding on it.
        this.scrollView.setTag(null);
        setRootTag(root);

        synchronized (this) {
            // Starts at -1 and is set to 1 here. x() clears it to 0, and y() reports whether any
            // bit is still set.
            mDirtyFlags = 0x1L;
        }
        // Schedules one pass, and that pass only clears the flag.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flag is the whole pass, and hasPendingBindings
            // returns false afterward.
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
            // Starts at -1 and is set to 1 here. executeBindings() clears it to 0, and
            // hasPendingBindings() reports whether any bit is still set.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so every call reports false and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever requests a rebind.
        return false;
    }
}
