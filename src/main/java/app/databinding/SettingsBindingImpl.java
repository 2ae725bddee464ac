/*
 * Builds the settings binding from an inflated root with a ConstraintLayout at its top.
 * mapBindings fills seven slots from the id table, and the private constructor casts five of them
 * into the base fields. The binding methods share one dirty flag that starts set and is cleared by
 * executeBindings.
 */
package app.databinding;

import com.velritia.analogclock.clocklivewallpaper.R;

public final class SettingsBindingImpl extends SettingsBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcv_back_Settings, 1);
        sViewsWithIds.put(R.id.tv_title_Clock, 2);
        sViewsWithIds.put(R.id.tv_language_Settings, 3);
        sViewsWithIds.put(R.id.tv_rate_app_Settings, 4);
        sViewsWithIds.put(R.id.tv_share_app_Settings, 5);
        sViewsWithIds.put(R.id.tv_privacy_policy_Settings, 6);
    }

    public long mDirtyFlags = -1;

    public SettingsBindingImpl(android.view.View root) {
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private SettingsBindingImpl(android.view.View root, Object[] bindings) {
        // Slot 1 becomes the back card, then slots 3, 6, 4 and 5 become language, privacy policy,
        // rate app and share app; slot 2 is not kept.
        super(root,
                ((com.google.android.material.card.MaterialCardView) bindings[1]),
                ((android.widget.TextView) bindings[3]),
                ((android.widget.TextView) bindings[6]),
                ((android.widget.TextView) bindings[4]),
                ((android.widget.TextView) bindings[5]));

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so the view can lead back to it.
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
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
