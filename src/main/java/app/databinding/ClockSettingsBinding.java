/*
 * Binds the clock-details layout and shows the current Clock's image in clockPreview. setClock
 * stores the clock, sets dirty bit 1 and requests a rebind. invalidateAll replaces all flags with
 * bit 2 for a full pass. executeBindings takes and clears the flags under the lock. If either bit
 * is set, it passes the clock's imageId to ClockBindingAdapters.setClockImage, or 0 when the clock
 * is null. The rest of the layout is only passed through to ClockSettingsBindingBase as view
 * references.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velritia.analogclock.clocklivewallpaper.R;
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.coroutines.ClockBindingAdapters;

public final class ClockSettingsBinding extends ClockSettingsBindingBase {
    @NonNull
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags;

    public ClockSettingsBinding(@NonNull View view) {
        // Slot 1 (the preview) and slot 0 (the root) are not in the ID map, and the library fills
        // them.
        this(view, mapBindings(null, view, 9, null, viewIdIndexes));
    }

    private ClockSettingsBinding(View view, Object[] bindings) {
        // Slot order matters: 8, 7 and 6 are the three buttons in base-constructor order, then 3
        // the card, 1 the preview and 4 the title.
        super(view, (MaterialButton) bindings[8], (MaterialButton) bindings[7], (MaterialButton) bindings[6], (MaterialCardView) bindings[3], (ShapeableImageView) bindings[1], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[5];
        Toolbar toolbar = (Toolbar) bindings[2];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[0];
        constraintLayout2.setTag(null);
        this.clockPreview.setTag(null);
        setRootTag(view);
        // Starts a full pass through invalidateAll instead of setting flags by hand, so bit 2
        // drives the first image load.
        invalidateAll();
    }

    @Override
    public final void setClock(Clock clock) {
        this.mClock = clock;
        synchronized (this) {
            // OR keeps any pending invalidate bit, so a setClock call before the first frame still
            // gets the full pass.
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        int imgId;
        long j;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a setter that runs during the
            // binding sets new bits for the next pass and they are not lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Clock clock = this.mClock;
        // The mask 3 covers bit 1 (the clock changed) and bit 2 (invalidateAll). For example,
        // flags of 2 give 2, so the image is applied even with no clock set.
        long j2 = j & 3;
        if (j2 == 0 || clock == null) {
            // With no clock, 0 is passed to the adapter as the image ID.
            imgId = 0;
        } else {
            imgId = clock.imageId;
        }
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
        synchronized (this) {
            // Assigns instead of ORing, which drops bit 1. The masked check still passes because
            // bit 2 is inside mask 3.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The clock can only be set through setClock, because this generic setter rejects every
        // ID.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIdIndexes.put(R.id.toolbar_register_activity, 2);
        viewIdIndexes.put(R.id.mcv_back_Clock, 3);
        viewIdIndexes.put(R.id.tv_title_Clock, 4);
        viewIdIndexes.put(R.id.cl_constraint, 5);
        viewIdIndexes.put(R.id.mb_set_as_wallpaper_Clock, 6);
        viewIdIndexes.put(R.id.mb_customize, 7);
        viewIdIndexes.put(R.id.mb_background, 8);
    }
}
