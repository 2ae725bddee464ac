/*
 * Glide target that sets a loaded drawable as a view's background, ignoring any transition.
 */
package listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BackgroundViewTarget extends CustomTarget<Drawable> {
    /**
     * Picks the switch branch in onResourceReady; both branches set the background, so every value
     * acts the same.
     */
    public final int mode;
    public final View view;

    public BackgroundViewTarget(ConstraintLayout background, int id) {
        this.mode = id;
        this.view = background;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // no-op
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        switch (this.mode) {
            case 0:
                this.view.setBackground(drawable);
                break;
            default:
                this.view.setBackground(drawable);
                break;
        }
    }
}
