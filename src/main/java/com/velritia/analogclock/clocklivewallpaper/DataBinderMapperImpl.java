package com.velritia.analogclock.clocklivewallpaper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityMainBindingImpl;
import databinding.ActivitySplashBindingImpl;
import databinding.BottomSheetExitBindingImpl;
import databinding.FragmentAppLanguageBindingImpl;
import databinding.FragmentAppLanguageMainBindingImpl;
import databinding.FragmentBackgroundBindingImpl;
import databinding.FragmentClockBindingImpl;
import databinding.FragmentCustomizeBindingImpl;
import databinding.FragmentHomeBindingImpl;
import databinding.FragmentHomedashBoardBindingImpl;
import databinding.FragmentNewSplashBindingImpl;
import databinding.FragmentPremiumBindingImpl;
import databinding.FragmentPremiumHalloweenBindingImpl;
import databinding.FragmentPremiumManageBindingImpl;
import databinding.FragmentPrivacyPolicyBindingImpl;
import databinding.FragmentSettingsBindingImpl;
import databinding.FragmentSplashBindingImpl;
import databinding.FragmentSplashSecondBindingImpl;
import databinding.FragmentSplashStartBindingImpl;
import databinding.ListItemAppLanguageBindingImpl;
import databinding.ListItemHomeFeatureBindingImpl;
import databinding.ListItemHomeNativeAdBindingImpl;

import text.StringConcat;

import j2.i_2;

import java.util.ArrayList;
import java.util.List;

import layouts.LayoutIds;

/**
 * Maps the app's layout resources to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids, and the values 1 to 22 are the case labels in b(). Zero is
     * never used as a value, because SparseIntArray.get returns 0 for a missing key and b() treats
     * that as not handled. The capacity of 22 matches the entries, so the array need not grow.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(22);

    static {
        // Each value must match the case in b() that checks this layout's tag. Swapping two values
        // would pair a view with the wrong binding class.
        layoutIdMap.put(R.layout.activity_main, 1);
        layoutIdMap.put(R.layout.activity_splash, 2);
        layoutIdMap.put(R.layout.bottom_sheet_exit, 3);
        layoutIdMap.put(R.layout.fragment_app_language, 4);
        layoutIdMap.put(R.layout.fragment_app_language_main, 5);
        layoutIdMap.put(R.layout.fragment_background, 6);
        layoutIdMap.put(R.layout.fragment_clock, 7);
        layoutIdMap.put(R.layout.fragment_customize, 8);
        layoutIdMap.put(R.layout.fragment_home, 9);
        layoutIdMap.put(R.layout.fragment_homedash_board, 10);
        layoutIdMap.put(R.layout.fragment_new_splash, 11);
        layoutIdMap.put(R.layout.fragment_premium, 12);
        layoutIdMap.put(R.layout.fragment_premium_halloween, 13);
        layoutIdMap.put(R.layout.fragment_premium_manage, 14);
        layoutIdMap.put(R.layout.fragment_privacy_policy, 15);
        layoutIdMap.put(R.layout.fragment_settings, 16);
        layoutIdMap.put(R.layout.fragment_splash, 17);
        layoutIdMap.put(R.layout.fragment_splash_second, 18);
        layoutIdMap.put(R.layout.fragment_splash_start, 19);
        layoutIdMap.put(R.layout.list_item_app_language, 20);
        layoutIdMap.put(R.layout.list_item_home_feature, 21);
        layoutIdMap.put(R.layout.list_item_home_native_ad, 22);
    }

    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(1);
        // The base adapters mapper is returned as a dependency so the layouts it knows are also
        // resolved. The list holds exactly one entry.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding b(View view, int layoutId) {
        // A layout absent from the map gives 0, skips the tag checks and reaches return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts. A known layout whose root has no tag throws
            // RuntimeException rather than returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch. The map holds only 1 to 22, so every id that reaches
            // here has a case.
            switch (localizedLayoutId) {
                case 1:
                    // Each case accepts exactly one tag string. A view inflated from another
                    // layout, or with a suffix other than _0, throws IllegalArgumentException
                    // naming the tag received.
                    if (!"layout/activity_main_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for activity_main is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new ActivityMainBindingImpl(view);
                case 2:
                    if (!"layout/activity_splash_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for activity_splash is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new ActivitySplashBindingImpl(view);
                case 3:
                    if (!"layout/bottom_sheet_exit_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for bottom_sheet_exit is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new BottomSheetExitBindingImpl(view);
                case 4:
                    if (!"layout/fragment_app_language_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for fragment_app_language is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new FragmentAppLanguageBindingImpl(view);
                case 5:
                    if (!"layout/fragment_app_language_main_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for fragment_app_language_main is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new FragmentAppLanguageMainBindingImpl(view);
                case 6:
                    if (!"layout/fragment_background_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for fragment_background is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new FragmentBackgroundBindingImpl(view);
                case 7:
                    if (!"layout/fragment_clock_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for fragment_clock is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new FragmentClockBindingImpl(view);
                case 8:
                    if (!"layout/fragment_customize_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for fragment_customize is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new FragmentCustomizeBindingImpl(view);
                case 9:
                    if (!"layout/fragment_home_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for fragment_home is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new FragmentHomeBindingImpl(view);
                case 10:
                    if (!"layout/fragment_homedash_board_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for fragment_homedash_board is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new FragmentHomedashBoardBindingImpl(view);
                case 11:
                    if (!"layout/fragment_new_splash_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for fragment_new_splash is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new FragmentNewSplashBindingImpl(view);
                case 12:
                    if (!"layout/fragment_premium_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for fragment_premium is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new FragmentPremiumBindingImpl(view);
                case 13:
                    if (!"layout/fragment_premium_halloween_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for fragment_premium_halloween is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new FragmentPremiumHalloweenBindingImpl(view);
                case 14:
                    if (!"layout/fragment_premium_manage_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for fragment_premium_manage is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new FragmentPremiumManageBindingImpl(view);
                case 15:
                    if (!"layout/fragment_privacy_policy_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for fragment_privacy_policy is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new FragmentPrivacyPolicyBindingImpl(view);
                case 16:
                    if (!"layout/fragment_settings_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for fragment_settings is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new FragmentSettingsBindingImpl(view);
                case 17:
                    if (!"layout/fragment_splash_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for fragment_splash is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new FragmentSplashBindingImpl(view);
                case 18:
                    if (!"layout/fragment_splash_second_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for fragment_splash_second is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new FragmentSplashSecondBindingImpl(view);
                case 19:
                    if (!"layout/fragment_splash_start_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for fragment_splash_start is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new FragmentSplashStartBindingImpl(view);
                case 20:
                    if (!"layout/list_item_app_language_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for list_item_app_language is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new ListItemAppLanguageBindingImpl(view);
                case 21:
                    if (!"layout/list_item_home_feature_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for list_item_home_feature is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new ListItemHomeFeatureBindingImpl(view);
                case 22:
                    if (!"layout/list_item_home_native_ad_0".equals(tag)) {
                        String errorMessage = StringConcat.concat("The tag for list_item_home_native_ad is invalid. Received: ", tag);
                        throw new IllegalArgumentException(errorMessage);
                    }
                    // Unlike the other cases, this one builds its binding here rather than passing
                    // only the view. bindings[0] is cast to FrameLayout, and bindings[1] may be
                    // null, so i_2.e runs only when it is present.
                    Object[] bindings = ViewDataBinding.A(view, 2, ListItemHomeNativeAdBindingImpl.sViewsWithIds);
                    FrameLayout frameLayout = (FrameLayout) bindings[0];
                    Object includedView = bindings[1];
                    if (includedView != null) {
                        i_2.e((View) includedView);
                    }
                    ListItemHomeNativeAdBindingImpl binding = new ListItemHomeNativeAdBindingImpl(view, frameLayout);
                    // -1L sets every bit of mDirtyFlags. It is then replaced by 1L under the
                    // binding's lock, so only the lowest bit is set when B() runs.
                    binding.mDirtyFlags = -1L;
                    binding.frameLayout.setTag(null);
                    // The binding is stored on the root under R.id.dataBinding before B() is
                    // called, so the view already refers to it then.
                    view.setTag(R.id.dataBinding, binding);
                    synchronized (binding) {
                        binding.mDirtyFlags = 1L;
                    }
                    binding.B();
                    return binding;
            }
        }
        // null tells the caller this mapper does not handle the layout; unknown ids never throw.
        return null;
    }

    /**
     * A null tag and a tag missing from LayoutIds.layoutIds both give 0, so callers cannot tell
     * the two apart.
     */
    @Override
    public final int getLayoutId(String layoutTag) {
        Integer layoutId;
        if (layoutTag == null) {
            return 0;
        }
        if ((layoutId = (Integer) LayoutIds.layoutIds.get(layoutTag)) != null) {
            return layoutId.intValue();
        }
        return 0;
    }

}
