/*
 * Holds the privacy screen's seven views as final fields. PrivacyPolicyBindingImpl finds the views
 * by slot and passes them in the parameter order, and the fields are fixed from then on.
 */
package app.databinding;

public abstract class PrivacyPolicyBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout bottomSheetView;
    public final android.widget.TextView btnClose;
    public final android.widget.LinearLayout btnPersonalizeAds;
    public final android.widget.TextView btnPrivacyPolicy;
    public final android.widget.TextView btnShowConsentForm;
    public final com.google.android.material.card.MaterialCardView mcvBackSettings;
    /**
     * The same view as the binding root. The subclass passes slot 0 for it and clears its tag.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Argument order decides which field each view lands in. The first ConstraintLayout is the
     * bottom sheet and the last is the root. The three TextViews are the close, privacy policy and
     * consent form buttons, in that order.
     */
    public PrivacyPolicyBinding(android.view.View root,
                                      androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
                                      android.widget.TextView textView,
                                      android.widget.LinearLayout linearLayout,
                                      android.widget.TextView textView0,
                                      android.widget.TextView textView1,
                                      com.google.android.material.card.MaterialCardView materialCardView,
                                      androidx.constraintlayout.widget.ConstraintLayout constraintLayout0) {
        // A null component and zero local fields mean no data observation, so nothing here reacts
        // to data changes.
        super(null, root, 0);
        this.bottomSheetView = constraintLayout;
        this.btnClose = textView;
        this.btnPersonalizeAds = linearLayout;
        this.btnPrivacyPolicy = textView0;
        this.btnShowConsentForm = textView1;
        this.mcvBackSettings = materialCardView;
        this.rootLayout = constraintLayout0;
    }


}
