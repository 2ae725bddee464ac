/*
 * Exposes four home views as public final fields, set once in the constructor in the order the
 * subclass passes them: premium icon, settings icon, list, then title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeBindingBase extends ViewDataBinding {
	// views
    public final ImageFilterView ifvPremiumHome;
    public final ImageFilterView ifvSettingsHome;
    public final RecyclerView recyclerViewHome;
    public final TextView tvTitleHome1;

    public HomeBindingBase(View root, ImageFilterView p_ifvPremiumHome, ImageFilterView p_ifvSettingsHome, RecyclerView p_recyclerViewHome, TextView p_tvTitleHome1) {
        // Zero local fields means no observable is tracked, so field changes never trigger a
        // rebind.
        super(null, root, 0);
        ifvPremiumHome = p_ifvPremiumHome;
        ifvSettingsHome = p_ifvSettingsHome;
        recyclerViewHome = p_recyclerViewHome;
        tvTitleHome1 = p_tvTitleHome1;
    }
}
