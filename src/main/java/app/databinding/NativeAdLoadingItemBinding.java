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
    /**
     * This starts at 0, unlike the other bindings, which start at -1, so y() reports false until
     * some code sets a bit.
     */
    public long mDirtyFlags;

    public NativeAdLoadingItemBinding(View root, FrameLayout container) {
        super(root, container);
    }

    // Nothing is bound in this layout; only the dirty flags are cleared
    @Override
    public final void x() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true while any dirty bit is set. It reads under the same lock that x() uses to clear
     * the flags.
     */
    @Override
    public final boolean y() {
        synchronized (this) {
            long dirty = mDirtyFlags;
            if (dirty != 0) {
                return true;
            }
        }
        return false;
    }
}
