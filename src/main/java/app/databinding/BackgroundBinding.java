/*
 * Binds the background screen's layout. mapBindings gathers the views into a 7-slot array, and the
 * private constructor hands five of them to BackgroundBindingBase. A dirty-flag cycle then keeps
 * the preview image in step with the clock: setClock ORs in value 1 and invalidateAll resets the
 * flags to 2, and each then asks for a rebind. executeBindings takes and clears the flags under
 * the lock and loads the clock's image through ClockBindingAdapters when either value is present.
 * hasPendingBindings reports any flag still set, and setVariable and onFieldChange accept nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velritia.analogclock.clocklivewallpaper.R;
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.coroutines.ClockBindingAdapters;

public final class BackgroundBinding extends BackgroundBindingBase {
    /**
     * Slots 0 and 1 have no entry here and get their tags cleared instead. The other indexes must
     * match the slots the constructor casts.
     */
    @NonNull
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Guarded by synchronized(this) in every method that reads or writes it.
     */
    public long dirtyFlags;

    public BackgroundBinding(@NonNull View view) {
        // The constructor reads slots 0 to 6, so this count must stay at least 7.
        this(view, mapBindings(null, view, 7, null, viewIdIndexes));
    }

    private BackgroundBinding(View view, Object[] bindings) {
        super(view, (MaterialButton) bindings[5], (ConstraintLayout) bindings[2], (MaterialCardView) bindings[4], (RecyclerView) bindings[6], (ShapeableImageView) bindings[1]);
        // invalidateAll at the end of this constructor overwrites this with 2, so the first pass
        // sees 2.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[3];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[0];
        // The root and the preview were located through their binding tags, which are cleared once
        // the views are held in fields.
        constraintLayout2.setTag(null);
        this.clockPreview.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setClock(Clock clock) {
        this.mClock = clock;
        synchronized (this) {
            // The value is ORed in rather than assigned, so a pending first-pass flag survives: 2
            // | 1 gives 3, and the next pass still loads the image.
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        int imgId;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Copying and clearing the flags in one locked step means a setClock that arrives
            // during the pass sets the flag again and schedules another pass instead of being
            // wiped.
            this.dirtyFlags = 0L;
        }
        Clock clock = this.mClock;
        // Keeps only the values 1 and 2. Flags of 1, 2 or 3 give a nonzero j2 and load the image,
        // while a flag of 4 alone gives 0 and skips it.
        long j2 = j & 3;
        // A null clock still binds, with image id 0.
        if (j2 == 0 || clock == null) {
            imgId = 0;
        } else {
            imgId = clock.imageId;
        }
        // Skipped unless bit 1 or bit 2 is set, so other flags do not reload the image.
        if (j2 != 0) {
            ClockBindingAdapters.setClockImage(this.clockPreview, imgId);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 2 is the first-pass flag, and mask 3 in executeBindings includes it. The preview is
        // therefore bound once even before clock is set.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the clock can only be set through setClock.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setClock and invalidateAll mark the binding
        // dirty.
        return false;
    }

    static {
        // This block runs at class load, after viewIdIndexes is created and before any constructor
        // passes it to mapBindings.
        viewIdIndexes.put(R.id.cl_bg, 2);
        viewIdIndexes.put(R.id.cl_toolbar, 3);
        viewIdIndexes.put(R.id.mcv_back_Clock, 4);
        viewIdIndexes.put(R.id.btn_save, 5);
        viewIdIndexes.put(R.id.recyclerView, 6);
    }
}
