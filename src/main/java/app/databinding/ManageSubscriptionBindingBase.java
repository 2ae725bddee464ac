/*
 * Holds the subscription screen's icon, subscribe container and scroll root.
 * ManageSubscriptionBinding finds these views by slot and passes them in this order.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * The three views are final and fixed here. ViewDataBinding gets no binding component and zero
 * observed local fields.
 */
public abstract class ManageSubscriptionBindingBase extends ViewDataBinding {
	// views
    public final ImageFilterView ifvIcon;
    public final RelativeLayout rlContainer;
    public final NestedScrollView scrollView;

    /**
     * The three parameter types all differ, so passing the views in the wrong order fails to
     * compile rather than swapping fields.
     */
    public ManageSubscriptionBindingBase(View root, ImageFilterView p_ifvIcon, RelativeLayout p_rlContainer, NestedScrollView p_scrollView) {
        super(null, root, 0);
        ifvIcon = p_ifvIcon;
        rlContainer = p_rlContainer;
        scrollView = p_scrollView;
    }
}
