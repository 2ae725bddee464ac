/*
 * Binds the launch-screen layout, whose root is a LinearLayout. The data-binding library collects
 * ten views into an array, with slots 1 to 9 looked up by view ID through the static map. The
 * private constructor passes three of them, the gradient view, the loading text and the progress
 * bar, to SplashBindingBase. No data is bound. Construction and invalidateAll set the dirty flag
 * to 1 and request a rebind, and executeBindings only resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.velritia.analogclock.clocklivewallpaper.R;
import com.google.android.material.textview.MaterialTextView;

public final class SplashBinding extends SplashBindingBase {
    @NonNull
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags;

    public SplashBinding(@NonNull View view) {
        // The array has 10 slots. Slot 0 is the root LinearLayout, and slots 1 to 9 come from
        // viewIdIndexes.
        this(view, mapBindings(null, view, 10, null, viewIdIndexes));
    }

    private SplashBinding(View view, Object[] bindings) {
        // Slots 9, 8 and 7 are the gradient view, the loading-ad text and the progress bar,
        // matching the base constructor's order.
        super(view, (View) bindings[9], (MaterialTextView) bindings[8], (ProgressBar) bindings[7]);
        this.dirtyFlags = -1L;
        Barrier barrier = (Barrier) bindings[6];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[2];
        Guideline guideline = (Guideline) bindings[3];
        Guideline guideline2 = (Guideline) bindings[4];
        MaterialTextView materialTextView = (MaterialTextView) bindings[5];
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once its view has been collected into the array.
        linearLayout.setTag(null);
        // Attaches this binding to the root view so the library can return the same instance for
        // that view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The layout has no binding expressions, so resetting the flag is all a rebind does.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every ID, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // The ID-to-slot pairs here fix which cast the constructor applies to each slot, so
        // changing a number means updating the matching cast.
        viewIdIndexes.put(R.id.cl_first_splash_normal, 1);
        viewIdIndexes.put(R.id.lpi_ad_loading_Splash, 2);
        viewIdIndexes.put(R.id.guidelinestart, 3);
        viewIdIndexes.put(R.id.guidelinetop, 4);
        viewIdIndexes.put(R.id.your_time, 5);
        viewIdIndexes.put(R.id.barrier_1_Splash, 6);
        viewIdIndexes.put(R.id.progressBar, 7);
        viewIdIndexes.put(R.id.mtv_loading_ad_Splash, 8);
        viewIdIndexes.put(R.id.gradient_view, 9);
    }
}
