/*
 * Holds a single frame container view, stored once by the constructor, with no bound data or
 * observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class NativeAdBindingBase extends ViewDataBinding {
    public NativeAdBindingBase(View view, FrameLayout adContainer) {
        super(null, view, 0);
        this.adContainer = adContainer;
    }

    public final FrameLayout adContainer;
}
