package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The four views are final and are set only here. ViewDataBinding gets no binding component and no
 * observed local fields.
 */
public abstract class HomeBindingBase extends ViewDataBinding {
	// views
    public final ImageFilterView ifvPremium;
    public final ImageFilterView ifvSettings;
    public final RecyclerView recyclerViewHome;
    public final TextView tvTitleHome;

    public HomeBindingBase(View root, ImageFilterView p_ifvPremium, ImageFilterView p_ifvSettings, RecyclerView p_recyclerViewHome, TextView p_tvTitleHome) {
        super(null, root, 0);
        ifvPremium = p_ifvPremium;
        ifvSettings = p_ifvSettings;
        recyclerViewHome = p_recyclerViewHome;
        tvTitleHome = p_tvTitleHome;
    }
}
