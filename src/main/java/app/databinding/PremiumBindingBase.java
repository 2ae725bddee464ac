/*
 * Holds sixteen premium-screen views as public final fields, each assigned once from the
 * constructor arguments. Callers reach the three checkboxes, mbPurchasePremium, ifvCrossPremium,
 * the price and period texts, privacy and three option containers, and the root NestedScrollView
 * is exposed as scrollView. A subclass must pass views in exactly the parameter order, because
 * each cast in its super call lines up by position, not by id.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class PremiumBindingBase extends ViewDataBinding {
	// views
    public final CheckBox cbLifeTime;
    public final CheckBox circularCheckBoxv2;
    public final CheckBox circularCheckBoxv3;
    public final ConstraintLayout clNormalPremium;
    public final ImageFilterView ifvCrossPremium;
    /**
     * Declared as a RelativeLayout, so the subclass's cast of slot 19 must match the view type in
     * the layout or fail with a ClassCastException.
     */
    public final RelativeLayout mbPurchasePremium;
    /**
     * This is the layout root, which the subclass fills from slot 0.
     */
    public final NestedScrollView scrollView;
    public final TextView privacy;
    public final TextView tvMonth;
    public final TextView tvPriceLifetime;
    public final TextView tvPriceMonthly;
    public final TextView tvPriceYearly;
    public final TextView tvYear;
    public final ConstraintLayout view1Premium;
    public final ConstraintLayout view2Premium;
    public final ConstraintLayout view3Premium;

    /**
     * Parameters are matched only by position and class, so two swapped TextViews would still
     * compile but bind the wrong views. For example, tvMonth is the ninth view parameter and comes
     * after privacy.
     */
    public PremiumBindingBase(View root, CheckBox p_cbLifeTime, CheckBox p_circularCheckBoxv2, CheckBox p_circularCheckBoxv3, ConstraintLayout p_clNormalPremium, ImageFilterView p_ifvCrossPremium, RelativeLayout p_mbPurchasePremium, NestedScrollView p_scrollView, TextView p_privacy, TextView p_tvMonth, TextView p_tvPriceLifetime, TextView p_tvPriceMonthly, TextView p_tvPriceYearly, TextView p_tvYear, ConstraintLayout p_view1Premium, ConstraintLayout p_view2Premium, ConstraintLayout p_view3Premium) {
        // Passes no component and no observable local fields, so this base tracks nothing that
        // could mark it dirty.
        super(null, root, 0);
        cbLifeTime = p_cbLifeTime;
        circularCheckBoxv2 = p_circularCheckBoxv2;
        circularCheckBoxv3 = p_circularCheckBoxv3;
        clNormalPremium = p_clNormalPremium;
        ifvCrossPremium = p_ifvCrossPremium;
        mbPurchasePremium = p_mbPurchasePremium;
        scrollView = p_scrollView;
        privacy = p_privacy;
        tvMonth = p_tvMonth;
        tvPriceLifetime = p_tvPriceLifetime;
        tvPriceMonthly = p_tvPriceMonthly;
        tvPriceYearly = p_tvPriceYearly;
        tvYear = p_tvYear;
        view1Premium = p_view1Premium;
        view2Premium = p_view2Premium;
        view3Premium = p_view3Premium;
    }
}
