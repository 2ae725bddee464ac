package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.velritia.analogclock.clocklivewallpaper.R;

/**
 * Binding for a layout whose only mapped view is at index 1. It has no view fields of its own; the
 * root view and container go to the base class.
 */
public final class NativeAdLoadingItemBinding extends NativeAdBindingBase {

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inc_native_loading_List_Item_Home_Ad, 1);
    }
    public long mDirtyFlags;

    public NativeAdLoadingItemBinding(View root) {
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private NativeAdLoadingItemBinding(View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout, which is the ad container.
        super(root, (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.adContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Nothing is bound in this layout; only the dirty flags are cleared
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true while any dirty bit is set. It reads under the same lock that executeBindings()
     * uses to clear the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirty = mDirtyFlags;
            if (dirty != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
