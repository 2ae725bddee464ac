/*
 * Maps the home layout into a six-slot array and tracks one dirty flag, since the layout binds no
 * variables. The public constructor asks mapBindings to fill slots 1 to 5 from the id table, with
 * slot 0 holding the root ConstraintLayout. The private constructor casts four slots into base
 * fields, clears the root's tag, registers the binding on the root and schedules a rebind. All
 * dirty-flag reads and writes share mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritia.analogclock.clocklivewallpaper.R;

public final class HomeBinding extends HomeBindingBase {

	// View ids mapped to their index in the bindings array
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ifv_home_icon_Home, 1);
		sViewsWithIds.put(R.id.tv_title_Home, 2);
		sViewsWithIds.put(R.id.ifv_premium_Home, 3);
		sViewsWithIds.put(R.id.ifv_settings_Home, 4);
		sViewsWithIds.put(R.id.recyclerView_Home, 5);
	}
    /**
     * A value of -1 means every bit is dirty; the constructor narrows it to 1 and
     * executeBindings() resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public HomeBinding(View root) {
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private HomeBinding(View root, Object[] bindings) {
        // Slot 1 is mapped but given no field; the root at slot 0 is used only to clear its tag.
        super(root, (ImageFilterView) bindings[3],
			(ImageFilterView) bindings[4],
			(RecyclerView) bindings[5],
			(TextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be fetched again from the root view through the dataBinding tag key.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Queues executeBindings() instead of running it immediately.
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
            // Replaces the initial -1 with a single bit. hasPendingBindings() stays true until
            // executeBindings() clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused, because this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
