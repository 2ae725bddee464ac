/*
 * Pinch-zooms the analog clock view. Each scale event is accepted only when it keeps going the
 * same way as the previous factor, stored in the view's reservedFloat, and when the gesture focus
 * falls inside the clock square centred in the view; accepted events multiply the view's scale and
 * request a redraw.
 */
package app.ui.listeners;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.ScaleGestureDetector;

import com.velritia.analogclock.clocklivewallpaper.ui.fragments.clock.AnalogCustomView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final AnalogCustomView view;

    public ScaleListener(AnalogCustomView view) {
        super();
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        AnalogCustomView view = this.view;
        float f = view.reservedFloat;
        // A zero previous factor marks the first event. Otherwise the factor must keep growing
        // above 1 or keep shrinking below 1: previous 1.05 then 1.10 is applied, previous 1.10
        // then 1.05 is skipped.
        if (f == 0.0f || ((f < scaleFactor && scaleFactor > 1.0f) || (f > scaleFactor && scaleFactor < 1.0f))) {
            try {
                float focusX = scaleGestureDetector.getFocusX();
                float focusY = scaleGestureDetector.getFocusY();
                int width = view.getWidth();
                int height = view.getHeight();
                Context context = view.getContext();
                // Screen width in pixels, falling back to 350 when it cannot be read
                int screenWidth;
                if (context != null) {
                    try {
                        DisplayManager manager = ContextCompat.getSystemService(context, DisplayManager.class);
                        Display display;
                        if (manager != null) {
                            // Reads the default display (id 0) to get the physical screen width
                            // rather than the view's width.
                            display = manager.getDisplay(0);
                        } else {
                            display = null;
                        }
                        if (display != null) {
                            screenWidth = context.createDisplayContext(display).getResources().getDisplayMetrics().widthPixels;
                        } else {
                            screenWidth = 350;
                        }
                    } catch (Exception e) {
                        AppLogger.logException("getScreenWidth", e);
                        screenWidth = 350;
                    }
                } else {
                    screenWidth = 350;
                }
                // The clock occupies 70% of the screen width before scaling
                int i = ((screenWidth * 70) / 100);
                // Without a background bitmap nothing is scaled, though the factor is still
                // recorded below.
                if (view.backgroundBitmap != null) {
                    float f2 = view.scale;
                    // The clock square has side base size times scale and is centred in the view;
                    // with screenWidth 1000 the base is 700, so at scale 1.0 in a 1080-wide view
                    // it spans x from 190 to 890.
                    int currentSize = (int) (i * f2);
                    int i2 = (width - currentSize) / 2;
                    int i3 = (height - currentSize) / 2;
                    if (focusX >= i2 && focusX < currentSize + i2 && focusY >= i3 && focusY < currentSize + i3) {
                        view.scale = f2 * scaleFactor;
                        // postInvalidate queues a redraw that also works when called off the UI
                        // thread.
                        view.postInvalidate();
                    }
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        AnalogCustomView view2 = this.view;
        // Stored whether or not scaling was applied, so the next comparison uses the latest
        // factor.
        view2.reservedFloat = scaleFactor;
        // Returning true tells the detector the event was consumed, so the next factor is measured
        // from this event.
        return true;
    }
}
