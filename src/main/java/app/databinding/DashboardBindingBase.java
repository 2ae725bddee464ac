/*
 * Holds the four dashboard views that callers use as public final fields, filled once by the
 * subclass constructor from its mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DashboardBindingBase extends ViewDataBinding {
	// views
    public final ConstraintLayout llDashboard;
    public final MaterialButton dasboardClocks;
    public final MaterialButton dasboardCustomize;
    public final FrameLayout flNativeContainerSplashDashboard;

    public DashboardBindingBase(View root, ConstraintLayout p_llDashboard, MaterialButton p_dasboardClocks, MaterialButton p_dasboardCustomize, FrameLayout p_flNativeContainerSplashDashboard) {
        // Passes no component and zero observable local fields to ViewDataBinding, matching the
        // subclass's onFieldChange, which returns false.
        super(null, root, 0);
        llDashboard = p_llDashboard;
        dasboardClocks = p_dasboardClocks;
        dasboardCustomize = p_dasboardCustomize;
        flNativeContainerSplashDashboard = p_flNativeContainerSplashDashboard;
    }
}
