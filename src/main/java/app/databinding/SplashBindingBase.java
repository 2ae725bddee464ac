/*
 * Holds the three launch-screen views that the subclass takes from its binding array: a container
 * view, the text for ad loading and a progress bar. Each is stored once in a public final field,
 * with no bound data.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SplashBindingBase extends ViewDataBinding {
    public SplashBindingBase(View root, View container, MaterialTextView adLoadingText, ProgressBar progressBar) {
        super(null, root, 0);
        this.container = container;
        this.adLoadingText = adLoadingText;
        this.progressBar = progressBar;
    }

    public final View container;
    public final MaterialTextView adLoadingText;
    public final ProgressBar progressBar;
}
