/*
 * Declares the icon view of a clock list tile and holds the two values that the subclass binds
 * into it: the Clock to show and the ClockRepository that receives taps. Both are plain public
 * fields written by the abstract setters. The subclass reads them in its rebind and when handling
 * a click.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock;

import app.navigation.ClockRepository;

public abstract class HomeItemBindingBase extends ViewDataBinding {
    public final ImageFilterView clockIcon;
    /**
     * Written by setClock. Assigning it directly skips the dirty bit, so the image is not
     * reloaded.
     */
    public Clock clock;
    public ClockRepository handler;

    public abstract void setHandler(ClockRepository clockRepository);

    public abstract void setClock(Clock clock);

    public HomeItemBindingBase(View view, ImageFilterView imageFilterView) {
        super(null, view, 0);
        this.clockIcon = imageFilterView;
    }
}
