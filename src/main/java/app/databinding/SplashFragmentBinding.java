/*
 * Base binding holding one fragment container view for the splash layout, stored once by the
 * constructor with the root.
 */
package app.databinding;

public abstract class SplashFragmentBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    public SplashFragmentBinding(android.view.View root,
                                 androidx.fragment.app.FragmentContainerView fragmentContainerView) {
        super(null, root, 0);
        this.fragmentContainer = fragmentContainerView;
    }


}
