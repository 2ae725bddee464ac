/*
 * Binds the dashboard layout's views to typed fields and tracks one dirty flag, because the layout
 * binds no variables. The public constructor has mapBindings walk the inflated tree into a
 * nine-slot array, with slot 0 holding the root and slots 1 to 8 filled from the id table. The
 * private constructor then casts chosen slots into the base class fields, tags the root with this
 * binding and marks it dirty. The executeBindings, hasPendingBindings and invalidateAll methods
 * share mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velritia.analogclock.clocklivewallpaper.R;
import com.google.android.material.button.MaterialButton;

public final class DashboardBinding extends DashboardBindingBase {

	// View ids mapped to their index in the bindings array
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ll_dashboard, 1);
		sViewsWithIds.put(R.id.home_dashboard, 2);
		sViewsWithIds.put(R.id.dash_name, 3);
		sViewsWithIds.put(R.id.guidelinetop, 4);
		sViewsWithIds.put(R.id.fl_native_container_splash_dashboard, 5);
		sViewsWithIds.put(R.id.guidelinebottom, 6);
		sViewsWithIds.put(R.id.dasboard_customize, 7);
		sViewsWithIds.put(R.id.dasboard_clocks, 8);
	}
    /**
     * Starts at -1 with all bits set, so hasPendingBindings() is already true before the
     * constructor narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public DashboardBinding(View root) {
        // Nine slots are slot 0 plus the eight ids in the table; a view absent from the tree
        // leaves its slot null.
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private DashboardBinding(View root, Object[] bindings) {
        // Only slots 0, 5, 7 and 8 become fields, and llDashboard takes the root slot 0; slots 1
        // to 4 and 6 are located but kept in no field.
        super(root, (ConstraintLayout) bindings[0],
			(MaterialButton) bindings[8],
			(MaterialButton) bindings[7],
			(FrameLayout) bindings[5]
        );
        this.llDashboard.setTag(null);
        // Stored under the dataBinding key so the binding can be looked up again from its root
        // view.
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
            // Replaces the initial -1 with a single bit, which executeBindings() clears.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the base, so no observed field ever asks for a rebind.
        return false;
    }
}
