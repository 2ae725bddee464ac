/*
 * Binds the premium screen's 27-slot view tree to sixteen typed fields and keeps one dirty flag,
 * because the layout declares no variables. The mapBindings call fills slots 1 to 26 from the id
 * table, with slot 0 being the root scroll view. The private constructor hands sixteen slots to
 * the base constructor, clears the root's tag, attaches the binding to the root and requests a
 * rebind. Slots 3 to 5, 17, 18 and 21 to 26 are found but given no field. Every dirty-flag read
 * and write synchronizes on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.velritia.analogclock.clocklivewallpaper.R;

public final class PremiumBinding extends PremiumBindingBase {

	// View ids mapped to their index in the bindings array
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cl_normal_premium, 1);
		sViewsWithIds.put(R.id.ifv_cross_Premium, 2);
		sViewsWithIds.put(R.id.mtv_title_Premium, 3);
		sViewsWithIds.put(R.id.siv_image_Premium, 4);
		sViewsWithIds.put(R.id.mtv_body_Premium, 5);
		sViewsWithIds.put(R.id.view_1_Premium, 6);
		sViewsWithIds.put(R.id.tv_price_lifetime, 7);
		sViewsWithIds.put(R.id.cb_life_time, 8);
		sViewsWithIds.put(R.id.view_2_Premium, 9);
		sViewsWithIds.put(R.id.tv_month, 10);
		sViewsWithIds.put(R.id.tv_price_monthly, 11);
		sViewsWithIds.put(R.id.circularCheckBoxv2, 12);
		sViewsWithIds.put(R.id.view_3_Premium, 13);
		sViewsWithIds.put(R.id.tv_year, 14);
		sViewsWithIds.put(R.id.tv_price_yearly, 15);
		sViewsWithIds.put(R.id.circularCheckBoxv3, 16);
		sViewsWithIds.put(R.id.guideline_end, 17);
		sViewsWithIds.put(R.id.guideline_start, 18);
		sViewsWithIds.put(R.id.mb_purchase_Premium, 19);
		sViewsWithIds.put(R.id.privacy, 20);
		sViewsWithIds.put(R.id.terms, 21);
		sViewsWithIds.put(R.id.mtv_text_1_Premium, 22);
		sViewsWithIds.put(R.id.mtv_text_2_Premium, 23);
		sViewsWithIds.put(R.id.mtv_text_3_Premium, 24);
		sViewsWithIds.put(R.id.guideline_offer, 25);
		sViewsWithIds.put(R.id.life_time, 26);
	}
    /**
     * A value of -1 marks every bit dirty until the constructor narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public PremiumBinding(View root) {
        // The 27 slots are the root at 0 plus the 26 mapped ids; a view absent from the tree
        // leaves a null slot and therefore a null field.
        this(root, mapBindings(null, root, 27, null, sViewsWithIds));
    }

    private PremiumBinding(View root, Object[] bindings) {
        // These follow the base parameter order, not map order. For example, tvMonth is index 10
        // but comes after privacy at 20. scrollView is index 0, the root slot.
        super(root, (CheckBox) bindings[8],
			(CheckBox) bindings[12],
			(CheckBox) bindings[16],
			(ConstraintLayout) bindings[1],
			(ImageFilterView) bindings[2],
			(RelativeLayout) bindings[19],
			(NestedScrollView) bindings[0],
			(TextView) bindings[20],
			(TextView) bindings[10],
			(TextView) bindings[7],
			(TextView) bindings[11],
			(TextView) bindings[15],
			(TextView) bindings[14],
			(ConstraintLayout) bindings[6],
			(ConstraintLayout) bindings[9],
			(ConstraintLayout) bindings[13]
        );
        // The scrollView field holds slot 0, the root, so this clears the root's plain tag; the
        // keyed dataBinding tag set next is stored separately.
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings(), which here only zeroes the flags.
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
            // Replaces the initial -1 with one bit, which executeBindings() clears.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because the base was given zero local fields to observe.
        return false;
    }
}
