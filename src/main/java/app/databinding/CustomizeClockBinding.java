/*
 * Binds the customize screen's layout. mapBindings gathers the views into a 27-slot array, and the
 * private constructor casts them by position into CustomizeClockBindingBase's fields. A dirty-flag
 * cycle keeps the preview image in step with the clock: setClock ORs in 1 and invalidateAll resets
 * the flags to 2, each then asking for a rebind. executeBindings takes and clears the flags under
 * the lock and, when either value is set, loads the clock's image through ClockBindingAdapters.
 * setVariable and onFieldChange accept nothing, so setClock is the only data input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.coroutines.ClockBindingAdapters;
import com.velritia.analogclock.clocklivewallpaper.R;
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock;
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.clock.AnalogCustomView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Only the clock's preview image is bound here. The other views are handed to the base class as
 * plain fields.
 */
public final class CustomizeClockBinding extends CustomizeClockBindingBase {

	// View ids mapped to their index in the bindings array
	public static final SparseIntArray sViewsWithIds;
	static {
		// Each slot here must match the cast made for it in the private constructor. A wrong index
		// fails with ClassCastException, or, when the types agree, puts the view in the wrong
		// field.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cl_customBg, 4);
		sViewsWithIds.put(R.id.cl_toolbar, 5);
		sViewsWithIds.put(R.id.mcv_back_Clock, 6);
		sViewsWithIds.put(R.id.tv_title_Clock, 7);
		sViewsWithIds.put(R.id.analogClock, 8);
		sViewsWithIds.put(R.id.guideline, 9);
		sViewsWithIds.put(R.id.cl_open_bottom, 10);
		sViewsWithIds.put(R.id.closeButton, 11);
		sViewsWithIds.put(R.id.guideLineStart, 12);
		sViewsWithIds.put(R.id.guideLineEnd, 13);
		sViewsWithIds.put(R.id.saveButton, 14);
		sViewsWithIds.put(R.id.sizeTV, 15);
		sViewsWithIds.put(R.id.sb_scaling, 16);
		sViewsWithIds.put(R.id.scaling_progress, 17);
		sViewsWithIds.put(R.id.opacityTv, 18);
		sViewsWithIds.put(R.id.seekBarOpacity, 19);
		sViewsWithIds.put(R.id.alpha_progress, 20);
		sViewsWithIds.put(R.id.cl_close_bottom, 21);
		sViewsWithIds.put(R.id.openButton, 22);
		sViewsWithIds.put(R.id.cl_first_time, 23);
		sViewsWithIds.put(R.id.anim_moving_clock, 24);
		sViewsWithIds.put(R.id.tv_moving_clock, 25);
		sViewsWithIds.put(R.id.tv_ok, 26);
	}
    /**
     * Starts as -1, meaning every bit set, but the constructor's invalidateAll replaces it with 2
     * before any pass runs. Every access holds the lock on this.
     */
    public long mDirtyFlags = -1L;

    public CustomizeClockBinding(View root) {
        // 27 is one past the highest index used, which is 26 (tv_ok).
        this(root, mapBindings(null, root, 27, null, sViewsWithIds));
    }

    private CustomizeClockBinding(View root, Object[] bindings) {
        // The casts are positional, so their order must match the base constructor's parameters.
        // Swapping two arguments of the same type, such as the TextViews or ConstraintLayouts,
        // compiles and silently swaps the fields. Indices 1 and 2 are not in the id map but are
        // read here.
        super(root, (TextView) bindings[20],
			(AnalogCustomView) bindings[8],
			(ConstraintLayout) bindings[21],
			(ConstraintLayout) bindings[4],
			(ConstraintLayout) bindings[23],
			(ConstraintLayout) bindings[10],
			(ImageButton) bindings[11],
			(FrameLayout) bindings[2],
			(MaterialCardView) bindings[6],
			(Button) bindings[22],
			(ImageButton) bindings[14],
			(AppCompatSeekBar) bindings[16],
			(TextView) bindings[17],
			(AppCompatSeekBar) bindings[19],
			(ShapeableImageView) bindings[1],
			(TextView) bindings[26]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These views were located through their binding tags, which are cleared now that the
        // views are held in fields.
        this.fNativeAdContainer.setTag(null);
        this.preview.setTag(null);
        // The keyed tag is stored apart from the plain tag cleared above, so one call does not
        // overwrite the other.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClock(Clock clock) {
        this.mClock = clock;
        synchronized (this) {
            // ORed rather than assigned, so a first-pass flag still pending survives: 2 | 1 gives
            // 3, and the next pass binds the clock.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    // Shows the image of the bound clock in the preview
    @Override
    public final void executeBindings() {
		long dirtyFlags;
        synchronized (this) {
        	dirtyFlags = mDirtyFlags;
            // Taking and clearing in one locked step means a setClock that arrives mid-pass sets
            // the flag again and causes another pass instead of being lost.
            mDirtyFlags = 0L;
        }
		// The clock is read once into a local after the flags are taken, so a single pass uses one
		// consistent value.
		Clock clock = this.mClock;
        int imageId = 0;
        // This runs only when bit 0 or bit 1 is dirty. A null clock still calls setClockImage,
        // with imageId 0.
        if((dirtyFlags & 3L) != 0) {
			if(clock != null) {
				imageId = clock.imageId;
			}
            // Glide loads the resource into the preview and replaces any earlier request on the
            // same view.
            ClockBindingAdapters.setClockImage(preview, imageId);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
			// The lock is held only to read the flags. Any nonzero value, including the initial
			// -1, means a pass is due.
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
            // 2L lies inside the 3L mask that executeBindings() tests, so the first pass loads the
            // preview even before any clock is set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the framework cannot set the clock by variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }
}
