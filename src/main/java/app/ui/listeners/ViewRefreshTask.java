/*
 * Runnable that redraws the analog clock view by calling its drawFrame; the mode chosen at
 * construction only decides whether the view is checked for null before drawing.
 */
package app.ui.listeners;

import com.velritia.analogclock.clocklivewallpaper.ui.fragments.clock.AnalogCustomView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewRefreshTask implements Runnable {
    public final AnalogCustomView view;
    public final int mode;

    public ViewRefreshTask(AnalogCustomView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        AnalogCustomView this$0 = this.view;
        // Both branches end in drawFrame; only the default branch checks the view first.
        switch (mode) {
            case 0: {
                int i = AnalogCustomView.INITIAL_OFFSET;
                this$0.drawFrame();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int i = AnalogCustomView.INITIAL_OFFSET;
                this$0.drawFrame();
                break;
            }
        }
    }
}
