/*
 * Declares the views of the clock-details layout and the Clock variable they display. The subclass
 * passes the views in and stores the clock in mClock through its setClock. getClock returns
 * whatever was last set, and it is null until the first call. The constructor gives
 * ViewDataBinding no component and no observable fields, so changes are only noticed through
 * setClock.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ClockSettingsBindingBase extends ViewDataBinding {
    public final MaterialButton mbBackground;
    public final MaterialButton mbCustomize;
    public final MaterialButton mbSetAsWallpaperClock;
    public final MaterialCardView mcvBackClock;
    public final ShapeableImageView clockPreview;
    public final TextView titleText;
    /**
     * Written only by the subclass's setClock, and read both by getClock and by executeBindings
     * when it chooses the image.
     */
    protected Clock mClock;

    /**
     * The parameter order, with the three buttons first, must match the order in which the
     * subclass casts its binding slots.
     */
    public ClockSettingsBindingBase(View root, MaterialButton mbBackground, MaterialButton mbCustomize, MaterialButton mbSetAsWallpaper, MaterialCardView cardClockBack, ShapeableImageView clockMainPreview, TextView tvTitleClock) {
        super(null, root, 0);
        this.mbBackground = mbBackground;
        this.mbCustomize = mbCustomize;
        this.mbSetAsWallpaperClock = mbSetAsWallpaper;
        this.mcvBackClock = cardClockBack;
        this.clockPreview = clockMainPreview;
        this.titleText = tvTitleClock;
    }

    public Clock getClock() {
        return mClock;
    }

    /**
     * Implementations must store the clock and schedule a rebind, or the preview keeps the old
     * image.
     */
    public abstract void setClock(Clock clock);
}
