/*
 * Holds direct references to the views of the exit bottom sheet so callers reach them without
 * lookups. A concrete subclass finds the views and passes them to the constructor, which stores
 * each one in a public final field. The static inflate method builds the layout through
 * DataBindingUtil, which returns the binding registered for that layout.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;

import com.velritia.analogclock.clocklivewallpaper.R;

public abstract class ExitDialogBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.FrameLayout nativeAdContainer;
    public final android.widget.FrameLayout frameLayoutBottomSheet;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final com.google.android.material.button.MaterialButton mbCancelBottomSheetExit;
    public final com.google.android.material.button.MaterialButton mbExitBottomSheetExit;
    public final com.google.android.material.textview.MaterialTextView waitText;
    public final android.widget.RatingBar ratingBar;
    public final android.view.View ratingGood;
    public final android.view.View rateBswExit;
    public final static int DEFAULT_VALUE = 0;
    public ExitDialogBinding(android.view.View root,
                             android.widget.FrameLayout nativeAdContainer,
                             android.widget.FrameLayout frameLayoutBottomSheet,
                             com.airbnb.lottie.LottieAnimationView animationView,
                             com.google.android.material.button.MaterialButton cancelButton,
                             com.google.android.material.button.MaterialButton exitButton,
                             com.google.android.material.textview.MaterialTextView waitText,
                             android.widget.RatingBar ratingBar,
                             android.view.View ratingGood,
                             android.view.View rateBswExit) {
        // No binding component and zero observed local fields are given to the base class.
        super(null, root, 0);
        this.nativeAdContainer = nativeAdContainer;
        this.frameLayoutBottomSheet = frameLayoutBottomSheet;
        this.animationView = animationView;
        // The cancel and exit buttons arrive as separate parameters of the same type, so swapping
        // them at the call site would silently swap which field holds which button.
        this.mbCancelBottomSheetExit = cancelButton;
        this.mbExitBottomSheetExit = exitButton;
        this.waitText = waitText;
        this.ratingBar = ratingBar;
        this.ratingGood = ratingGood;
        this.rateBswExit = rateBswExit;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root to a dialog
     * or container itself.
     */
    public static ExitDialogBinding inflate(android.view.LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_exit, null, false);
    }


}
