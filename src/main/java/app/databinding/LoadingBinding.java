/*
 * Base binding holding a plain view, a text view and a progress bar for a loading screen, each set
 * once by the constructor.
 */
package app.databinding;

public abstract class LoadingBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.view.View gradientView;
    public final com.google.android.material.textview.MaterialTextView loadingAdText;
    public final android.widget.ProgressBar progressBar;

    public LoadingBinding(android.view.View root,
                          android.view.View view,
                          com.google.android.material.textview.MaterialTextView materialTextView,
                          android.widget.ProgressBar progressBar) {
        // The first view argument becomes gradientView and the text view becomes loadingAdText.
        super(null, root, 0);
        this.gradientView = view;
        this.loadingAdText = materialTextView;
        this.progressBar = progressBar;
    }


}
