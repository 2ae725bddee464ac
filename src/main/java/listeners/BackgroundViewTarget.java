package listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import images.ImageTarget;

/**
 * Image target that puts the loaded drawable on the view as its background; every mode does the
 * same.
 */
public final class BackgroundViewTarget extends ImageTarget {
    public final int mode;
    public final View view;

    public BackgroundViewTarget(ConstraintLayout background, int id) {
        this.mode = id;
        this.view = background;
    }

    @Override
    public final void onCleared(Drawable errorDrawable) {
        // no-op
    }

    @Override
    public final void onResourceReady(Object drawable) {
        switch (this.mode) {
            case 0:
                // The resource is cast to Drawable, so any other type throws ClassCastException.
                this.view.setBackground((Drawable) drawable);
                break;
            default:
                this.view.setBackground((Drawable) drawable);
                break;
        }
    }
}
