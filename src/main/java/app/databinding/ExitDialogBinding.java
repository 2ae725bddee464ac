package app.databinding;

public abstract class ExitDialogBinding extends androidx.databinding.e_2 {

    // views
    public final android.widget.FrameLayout nativeAdContainer;
    public final android.widget.FrameLayout frameLayoutBottomSheet;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final com.google.android.material.button.MaterialButton cancelButton;
    public final com.google.android.material.button.MaterialButton exitButton;
    public final com.google.android.material.textview.MaterialTextView waitText;
    public final android.widget.RatingBar ratingBar;
    public final static int DEFAULT_VALUE = 0;
    /**
     * Both FrameLayouts share a type, and so do both MaterialButtons, so argument order alone
     * decides the field. The ad container comes before the bottom sheet, and cancel comes before
     * exit.
     */
    public ExitDialogBinding(android.view.View root,
                             android.widget.FrameLayout nativeAdContainer,
                             android.widget.FrameLayout frameLayoutBottomSheet,
                             com.airbnb.lottie.LottieAnimationView animationView,
                             com.google.android.material.button.MaterialButton cancelButton,
                             com.google.android.material.button.MaterialButton exitButton,
                             com.google.android.material.textview.MaterialTextView waitText,
                             android.widget.RatingBar ratingBar) {
        super(null, root, 0);
        this.nativeAdContainer = nativeAdContainer;
        this.frameLayoutBottomSheet = frameLayoutBottomSheet;
        this.animationView = animationView;
        this.cancelButton = cancelButton;
        this.exitButton = exitButton;
        this.waitText = waitText;
        this.ratingBar = ratingBar;
    }


}
