/*
 * A Glide target that sets a loaded Drawable as the background of the fragment's clBackground
 * view. kind picks a branch in onResourceReady and in applyBackground, but every branch does the
 * same thing, so any value of kind behaves alike.
 */
package background;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.background.BackgroundFragment;

public final class BackgroundImageTarget extends CustomTarget<Drawable> {
    public final int kind;

    public final BackgroundFragment fragment;

    @Override
    public final void onResourceReady(Drawable result, Transition<? super Drawable> transition) {
        switch (kind) {
            case 0:
                this.applyBackground(result);
                break;
            case 1:
            default:
                this.applyBackground(result);
                break;
        }
    }

    public BackgroundImageTarget(BackgroundFragment arg, int n) {
        super();
        kind = n;
        fragment = arg;
    }

    public final void applyBackground(Drawable resource) {
        switch (kind) {
            case 0:
                // The binding is read when Glide delivers the result, so the fragment's binding
                // must still exist at that moment.
                fragment.getBinding().clBackground.setBackground(resource);
                break;
            default:
                fragment.getBinding().clBackground.setBackground(resource);
                break;
        }
    }

    /**
     * Nothing is undone when the load is cleared, so the view keeps the last background it was
     * given.
     */
    @Override
    public final void onLoadCleared(Drawable resource) {

    }
}
