/*
 * Loads a drawable resource id into an ImageView through Glide. The background and customize
 * bindings call it and pass 0 when no clock is set.
 */
package app.coroutines;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Binding adapter for the clock preview images of the clock, background and customize screens.
 */
public final class ClockBindingAdapters {

    public static void setClockImage(ImageView view, int resId) {
        Glide.with(view).load(resId).into(view);
    }
}
