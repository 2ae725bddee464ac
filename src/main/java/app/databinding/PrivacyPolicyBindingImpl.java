/*
 * Binds the privacy screen's layout, which has no data variables. mapBindings places the views
 * into an 8-slot array by the id map, and the private constructor passes seven of them, by
 * position, to PrivacyPolicyBinding. The dirty flag only records whether a pass is due: the
 * constructor and invalidateAll set it to 1 and request a rebind, and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import com.velritia.analogclock.clocklivewallpaper.R;

public final class PrivacyPolicyBindingImpl extends PrivacyPolicyBinding {

    /**
     * Slots 1 to 7 follow these ids and slot 0 is the root, so the array length is 8. The title at
     * slot 2 is looked up but not kept.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Runs at class load, before any constructor hands the map to mapBindings. A changed slot
        // number must be matched in the constructor's casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcv_back_Settings, 1);
        sViewsWithIds.put(R.id.tv_title_Clock, 2);
        sViewsWithIds.put(R.id.btnPrivacyPolicy, 3);
        sViewsWithIds.put(R.id.btnPersonalizeAds, 4);
        sViewsWithIds.put(R.id.bottomSheetView, 5);
        sViewsWithIds.put(R.id.btnShowConsentForm, 6);
        sViewsWithIds.put(R.id.btnClose, 7);
    }

    /**
     * Guarded by synchronized(this). The constructor replaces -1 with 1 before any pass runs.
     */
    public long mDirtyFlags = -1;

    public PrivacyPolicyBindingImpl(android.view.View root) {
        this(root, mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private PrivacyPolicyBindingImpl(android.view.View root, Object[] bindings) {
        // Indexes must match the map above: 5 bottom sheet, 7 close, 4 personalize ads, 3 privacy,
        // 6 consent, 1 back card and 0 root.
        super(root,
                ((androidx.constraintlayout.widget.ConstraintLayout) bindings[5]),
                ((android.widget.TextView) bindings[7]),
                ((android.widget.LinearLayout) bindings[4]),
                ((android.widget.TextView) bindings[3]),
                ((android.widget.TextView) bindings[6]),
                ((com.google.android.material.card.MaterialCardView) bindings[1]),
                ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]));

        // The root ConstraintLayout's view tag is cleared, and setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);

        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules one pass, which only resets the flag.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions, clearing the flag is the entire pass.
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
        // No variable id is recognised, so nothing can be stored through this method.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
