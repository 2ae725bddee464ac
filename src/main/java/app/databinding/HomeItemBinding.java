/*
 * Binds one clock tile in a list. The tile shows the clock's image and forwards taps to a
 * ClockRepository. setHandler and setClock store their value, set dirty bits 1 and 2, and request
 * a rebind. invalidateAll sets bit 4. executeBindings clears the flags under the lock. Bit 4
 * attaches the click listener to the card, and bits 2 or 4 load the clock's imageId into the icon
 * with Glide. The handler is not bound: it is read at tap time by handleClick, so a handler that
 * changes later is used without any rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock;
import com.google.android.material.card.MaterialCardView;

import app.navigation.ClockRepository;
import kotlin.jvm.internal.Intrinsics;

public final class HomeItemBinding extends HomeItemBindingBase {
    public final MaterialCardView cardView;
    public final View.OnClickListener clickListener;
    public long dirtyFlags;

    public HomeItemBinding(@NonNull View view) {
        // The array has two slots and no ID map: 0 is the card root and 1 is the icon.
        this(view, mapBindings(null, view, 2, null, null));
    }

    private HomeItemBinding(View view, Object[] bindings) {
        super(view, (ImageFilterView) bindings[1]);
        this.dirtyFlags = -1L;
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.cardView = materialCardView;
        materialCardView.setTag(null);
        this.clockIcon.setTag(null);
        setRootTag(view);
        // The listener is created once and reads the fields at click time, so it never holds an
        // old clock or handler.
        this.clickListener = v -> handleClick();
        invalidateAll();
    }

    @Override
    public final void setHandler(@Nullable ClockRepository clockRepository) {
        this.handler = clockRepository;
        synchronized (this) {
            // A new handler only needs its field. Bit 1 is outside both masks that executeBindings
            // tests, so the rebind does no view work.
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final void setClock(@Nullable Clock clock) {
        this.clock = clock;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        requestRebind();
    }

    public final void handleClick() {
        ClockRepository clockRepository = this.handler;
        Clock clock = this.clock;
        if (clockRepository != null) {
            // A null handler makes the tap do nothing. A null clock is still passed to onClick.
            clockRepository.onClick(clock);
        }
    }

    @Override
    public final void executeBindings() {
        int i;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Clock clock = this.clock;
        // The mask 6 covers bit 2 (the clock) and bit 4 (invalidateAll). A handler-only change
        // with flags 1 gives 0, so the image is not reloaded.
        long j2 = 6 & j;
        int i2 = 0;
        if (j2 != 0) {
            if (clock != null) {
                i = clock.imageId;
            } else {
                // A null clock makes Glide load resource 0.
                i = 0;
            }
            i2 = i;
        }
        // Only a full invalidate sets the listener. The first pass after construction always does
        // this, because the constructor calls invalidateAll.
        if ((j & 4) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
        if (j2 != 0) {
            ImageFilterView imageFilterView = this.clockIcon;
            Intrinsics.checkNotNullParameter(imageFilterView, "<this>");
            // Glide loads the drawable resource ID asynchronously into the icon, and each rebind
            // for a new clock replaces the previous request.
            Glide.with(imageFilterView).load(i2).into(imageFilterView);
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
            // Assigns instead of ORing, so bits 1 and 2 are dropped. Bit 4 alone still triggers
            // both the listener and the image load.
            this.dirtyFlags = 4L;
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
