/*
 * Base binding holding one fragment container view; a subclass finds the view and passes it with
 * the root to the constructor.
 */
package app.databinding;

public abstract class FragmentContainerBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(android.view.View root,
                                    androidx.fragment.app.FragmentContainerView fragmentContainerView) {
        super(null, root, 0);
        this.fragmentContainer = fragmentContainerView;
    }


}
