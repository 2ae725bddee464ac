/*
 * Base binding for the settings screen holding a back card and four text rows, each stored once by
 * the constructor.
 */
package app.databinding;

public abstract class SettingsBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final com.google.android.material.card.MaterialCardView mcvBack;
    public final android.widget.TextView languageText;
    public final android.widget.TextView privacyPolicyText;
    public final android.widget.TextView rateAppText;
    public final android.widget.TextView shareAppText;

    public SettingsBinding(android.view.View root,
                           com.google.android.material.card.MaterialCardView materialCardView,
                           android.widget.TextView textView,
                           android.widget.TextView textView0,
                           android.widget.TextView textView1,
                           android.widget.TextView textView2) {
        // The four text views map by position to language, privacy policy, rate app and share app,
        // so callers must pass them in that order.
        super(null, root, 0);
        this.mcvBack = materialCardView;
        this.languageText = textView;
        this.privacyPolicyText = textView0;
        this.rateAppText = textView1;
        this.shareAppText = textView2;
    }


}
