package app.databinding;

public abstract class ListBinding extends androidx.databinding.e_2 {

    // views
    public final com.google.android.material.button.MaterialButton actionButton;
    public final android.widget.FrameLayout containerFrame;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Views are assigned in argument order: button, frame, progress bar, recycler view. All fields
     * are final and set only here.
     */
    public ListBinding(android.view.View root,
                       com.google.android.material.button.MaterialButton materialButton,
                       android.widget.FrameLayout frameLayout,
                       android.widget.ProgressBar progressBar,
                       androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(null, root, 0);
        this.actionButton = materialButton;
        this.containerFrame = frameLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }


}
