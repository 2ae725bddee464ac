/*
 * Base binding for a screen with a continue button, a frame container, a progress bar and a
 * recycler list, all stored once at construction.
 */
package app.databinding;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final com.google.android.material.button.MaterialButton btnContinueInAppLanguage;
    public final android.widget.FrameLayout flNativeContainerAppLanguage;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ListBinding(android.view.View root,
                       com.google.android.material.button.MaterialButton materialButton,
                       android.widget.FrameLayout frameLayout,
                       android.widget.ProgressBar progressBar,
                       androidx.recyclerview.widget.RecyclerView recyclerView) {
        // Arguments map by position to button, frame, progress bar and list; the base class gets
        // no binding component and no observed fields.
        super(null, root, 0);
        this.btnContinueInAppLanguage = materialButton;
        this.flNativeContainerAppLanguage = frameLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }


}
