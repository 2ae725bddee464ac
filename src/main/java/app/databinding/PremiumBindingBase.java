package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * PremiumBinding passes every view by position. Reordering parameters of the same type, such as
 * the five TextViews or three ConstraintLayouts, compiles and silently swaps the fields.
 */
public abstract class PremiumBindingBase extends ViewDataBinding {
	// views
    public final CheckBox cbLifeTime;
    public final CheckBox circularCheckBoxV2;
    public final CheckBox circularCheckBoxV3;
    public final ConstraintLayout clNormalPremium;
    public final ImageFilterView ifvCrossPremium;
    public final RelativeLayout purchaseLayout;
    public final NestedScrollView scrollView;
    public final TextView tvPrivacy;
    public final TextView tvMonth;
    public final TextView tvPriceLifetime;
    public final TextView tvPriceMonthly;
    public final TextView tvPriceYearly;
    public final TextView tvYear;
    public final ConstraintLayout separatorOne;
    public final ConstraintLayout separatorTwo;
    public final ConstraintLayout separatorThree;

    public PremiumBindingBase(View root, CheckBox p_cbLifeTime, CheckBox p_circularCheckBoxV2, CheckBox p_circularCheckBoxV3, ConstraintLayout p_clNormalPremium, ImageFilterView p_ifvCrossPremium, RelativeLayout p_purchaseLayout, NestedScrollView p_scrollView, TextView p_tvPrivacy, TextView p_tvMonth, TextView p_tvPriceLifetime, TextView p_tvPriceMonthly, TextView p_tvPriceYearly, TextView p_tvYear, ConstraintLayout p_separatorOne, ConstraintLayout p_separatorTwo, ConstraintLayout p_separatorThree) {
        // No binding component and zero observed local fields are passed.
        super(null, root, 0);
        cbLifeTime = p_cbLifeTime;
        circularCheckBoxV2 = p_circularCheckBoxV2;
        circularCheckBoxV3 = p_circularCheckBoxV3;
        clNormalPremium = p_clNormalPremium;
        ifvCrossPremium = p_ifvCrossPremium;
        purchaseLayout = p_purchaseLayout;
        scrollView = p_scrollView;
        tvPrivacy = p_tvPrivacy;
        tvMonth = p_tvMonth;
        tvPriceLifetime = p_tvPriceLifetime;
        tvPriceMonthly = p_tvPriceMonthly;
        tvPriceYearly = p_tvPriceYearly;
        tvYear = p_tvYear;
        separatorOne = p_separatorOne;
        separatorTwo = p_separatorTwo;
        separatorThree = p_separatorThree;
    }
}
