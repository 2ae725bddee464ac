/*
 * Holds the background screen's views and its clock for BackgroundBinding, which supplies the
 * views and implements setClock. The fields are final and set once in the constructor, in the
 * order of its parameters.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views for the background screen. BackgroundBinding fills the arguments (button, background,
 * card, list, preview) from slots 5, 2, 4, 6 and 1.
 */
public abstract class BackgroundBindingBase extends ViewDataBinding {
    public final MaterialButton btnSave;
    public final ConstraintLayout clBackground;
    public final MaterialCardView mcvBackClock;
    public final RecyclerView recyclerView;
    public final ShapeableImageView clockPreview;
    /**
     * May be null; subclasses then bind image id 0.
     */
    protected Clock mClock;

    public BackgroundBindingBase(View view, MaterialButton materialButton, ConstraintLayout constraintLayout, MaterialCardView materialCardView, RecyclerView recyclerView, ShapeableImageView shapeableImageView) {
        super(null, view, 0);
        this.btnSave = materialButton;
        this.clBackground = constraintLayout;
        this.mcvBackClock = materialCardView;
        this.recyclerView = recyclerView;
        this.clockPreview = shapeableImageView;
    }

    /**
     * Reads mClock directly, so it returns a newly set clock even before the rebind has run.
     */
    public Clock getClock() {
        return mClock;
    }

    /**
     * Implementations store the clock in mClock, mark the binding dirty and request a rebind;
     * BackgroundBinding does this with flag value 1.
     */
    public abstract void setClock(Clock clock);
}
