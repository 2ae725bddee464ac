/*
 * Binds the progress layout, whose root ConstraintLayout sits at slot 0 and whose progressBar id
 * fills slot 1 of a two-slot array, without keeping either as a field. After mapping, the
 * constructor clears the root's tag, attaches this binding to the root and requests a rebind with
 * one dirty bit set. executeBindings only zeroes that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velritia.analogclock.clocklivewallpaper.R;

public final class ProgressBinding extends SimpleBindingBase {

	// View ids mapped to their index in the bindings array
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.progressBar, 1);
	}
    public long mDirtyFlags = -1L;

    public ProgressBinding(View root) {
        // The two slots are the root at 0 and progressBar at 1; slot 1 is never read.
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private ProgressBinding(View root, Object[] bindings) {
        super(null, root, 0
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding under the dataBinding key on the root view.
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
            // One dirty bit is set, so hasPendingBindings() is true until executeBindings() runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
