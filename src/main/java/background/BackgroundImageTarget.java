package background;

import android.graphics.drawable.Drawable;

import com.velritia.analogclock.clocklivewallpaper.ui.fragments.background.BackgroundFragment;

import app.databinding.ClockBindingBase;

public final class BackgroundImageTarget extends g3.c_2 {
    public final int kind;

    public final BackgroundFragment fragment;

    @Override
    public final void h(Object result) {
        // Both kinds handle the result the same way. Any kind other than 0 falls to the default
        // branch.
        switch (kind) {
            case 0:
                // The result must be a Drawable, or this cast throws ClassCastException.
                this.applyBackground((Drawable) result);
                break;
            case 1:
            default:
                this.applyBackground((Drawable) result);
                break;
        }
    }

    public BackgroundImageTarget(BackgroundFragment arg, int n) {
        super();
        kind = n;
        fragment = arg;
    }

    /**
     * Needs the fragment's binding to exist when called, or the call fails. The drawable replaces
     * the current background of clBackground.
     */
    public final void applyBackground(Drawable resource) {
        switch (kind) {
            case 0:
                ((ClockBindingBase) fragment.getBinding()).clBackground.setBackground(resource);
                break;
            default:
                ((ClockBindingBase) fragment.getBinding()).clBackground.setBackground(resource);
                break;
        }
    }

    /**
     * Receives a drawable but changes no view.
     */
    @Override
    public final void g(Drawable resource) {

    }
}
