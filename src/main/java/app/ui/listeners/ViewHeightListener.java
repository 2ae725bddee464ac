/*
 * Layout listener that copies the clock view's current height into its viewHeight field after each
 * global layout pass, so the field follows resizes.
 */
package app.ui.listeners;

import android.view.ViewTreeObserver;

import com.velritia.analogclock.clocklivewallpaper.ui.fragments.clock.AnalogCustomView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AnalogCustomView view;

    public ViewHeightListener(AnalogCustomView view) {
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        AnalogCustomView this$0 = this.view;
        int i = AnalogCustomView.INITIAL_OFFSET;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // getHeight is only meaningful after layout, which is why this runs from the layout
        // callback.
        this$0.viewHeight = this$0.getHeight();
    }
}
