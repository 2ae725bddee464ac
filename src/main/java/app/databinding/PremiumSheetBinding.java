/*
 * Maps the premium sheet layout into a 13-slot array but keeps no view as a field, because it
 * extends SimpleBindingBase, which declares none. The constructor reads only slot 0, the root
 * NestedScrollView, to clear its tag. It then attaches the binding to the root and sets one dirty
 * bit before requesting a rebind. With no variables and no observed fields, executeBindings only
 * zeroes the flag, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.velritia.analogclock.clocklivewallpaper.R;

public final class PremiumSheetBinding extends SimpleBindingBase {

	// View ids mapped to their index in the bindings array
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ifv_cross_Premium, 1);
		sViewsWithIds.put(R.id.mtv_title_Premium, 2);
		sViewsWithIds.put(R.id.siv_image_Premium, 3);
		sViewsWithIds.put(R.id.mtv_body_Premium, 4);
		sViewsWithIds.put(R.id.view_1_Premium, 5);
		sViewsWithIds.put(R.id.circularCheckBox, 6);
		sViewsWithIds.put(R.id.mb_purchase_Premium, 7);
		sViewsWithIds.put(R.id.privacy, 8);
		sViewsWithIds.put(R.id.terms, 9);
		sViewsWithIds.put(R.id.mtv_text_1_Premium, 10);
		sViewsWithIds.put(R.id.mtv_text_2_Premium, 11);
		sViewsWithIds.put(R.id.mtv_text_3_Premium, 12);
	}
    /**
     * A value of -1 means all bits are dirty; the constructor sets it to 1 and executeBindings()
     * sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public PremiumSheetBinding(View root) {
        // Slots 1 to 12 are still searched and filled from the id table even though none of them
        // is read afterwards.
        this(root, mapBindings(null, root, 13, null, sViewsWithIds));
    }

    private PremiumSheetBinding(View root, Object[] bindings) {
        // Passes zero local fields and no component; the bindings array stays local to this
        // constructor, and only slot 0 is read from it.
        super(null, root, 0
        );
        ((NestedScrollView) bindings[0]).setTag(null);
        // The keyed tag lets callers recover this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // Nothing is bound in this layout; only the dirty flags are cleared
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
            // One dirty bit is set, so hasPendingBindings() stays true until executeBindings()
            // clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
