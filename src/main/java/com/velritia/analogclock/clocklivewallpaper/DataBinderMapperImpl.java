/*
 * Turns layout resource ids into generated view binding objects for the data binding runtime.
 * getDataBinder looks the id up in layoutIdMap, checks that the root view carries the tag expected
 * for that layout, and constructs the matching binding class; an id not in the map yields null.
 * getLayoutId works the other way, turning a tag string into a layout id through LayoutIds. The
 * static map is filled once at class load, before any call, and all instances share it. The
 * multi-root overload and convertBrIdToString return null for every input.
 */
package com.velritia.analogclock.clocklivewallpaper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AppLanguageBinding;
import app.databinding.AppLanguageMainBinding;
import app.databinding.BackgroundBinding;
import app.databinding.ClockSettingsBinding;
import app.databinding.CustomizeClockBinding;
import app.databinding.DashboardBinding;
import app.databinding.ExitDialogBindingImpl;
import app.databinding.HomeBinding;
import app.databinding.HomeItemBinding;
import app.databinding.LanguageItemBinding;
import app.databinding.LoadingBindingImpl;
import app.databinding.MainFragmentBindingImpl;
import app.databinding.ManageSubscriptionBinding;
import app.databinding.NativeAdLoadingItemBinding;
import app.databinding.PremiumBinding;
import app.databinding.PremiumSheetBinding;
import app.databinding.PrivacyPolicyBindingImpl;
import app.databinding.ProgressBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.SplashBinding;
import app.databinding.SplashFragmentBindingImpl;
import app.databinding.SplashScreenBindingImpl;

import java.util.ArrayList;
import java.util.List;

import layouts.LayoutIds;

/**
 * Maps the app's layout resources to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids, and the values 1 to 22 are the case labels in getDataBinder().
     * Zero is never used as a value, because SparseIntArray.get returns 0 for a missing key and
     * getDataBinder() treats that as not handled. The capacity of 22 matches the entries, so the
     * array need not grow.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(22);

    static {
        // Each value must match the case in getDataBinder() that checks this layout's tag. Swapping
        // two values would pair a view with the wrong binding class.
        layoutIdMap.put(R.layout.activity_main, 1);
        // Worked example: getDataBinder with R.layout.activity_splash reads 2, runs case 2,
        // requires the tag "layout/activity_splash_0" and builds SplashFragmentBindingImpl.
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

    /**
     * A new empty list is made on each call, so a caller that adds to it changes nothing shared.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // No layout of the app uses the base adapters, so there is no dependency to merge.
        return new ArrayList<>(0);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id this mapper does not know, such as one from another module, reads as 0 here and
        // falls through to the final null return.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Checked once before the switch, so a missing tag throws this RuntimeException rather
            // than the per-layout IllegalArgumentException below.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case from 1 to 22 either returns or throws, so control leaves this switch only
            // for a map value that has no case.
            switch (localizedLayoutId) {
                case 1:
                    // Each expected tag is "layout/" plus the layout name plus "_0"; here a view
                    // inflated from activity_main must carry "layout/activity_main_0".
                    if (!"layout/activity_main_0".equals(tag)) {
                        // The message includes the received tag, so a view whose tag is
                        // "layout/fragment_home_0" shows that tag when it is passed with the
                        // activity_main id.
                        String errorMessage = "The tag for activity_main is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    // Binding class names do not follow layout names, so this pairing must stay in
                    // step with map value 1 and the tag above.
                    return new MainFragmentBindingImpl(view);
                case 2:
                    if (!"layout/activity_splash_0".equals(tag)) {
                        String errorMessage = "The tag for activity_splash is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new SplashFragmentBindingImpl(view);
                case 3:
                    if (!"layout/bottom_sheet_exit_0".equals(tag)) {
                        String errorMessage = "The tag for bottom_sheet_exit is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new ExitDialogBindingImpl(view);
                case 4:
                    if (!"layout/fragment_app_language_0".equals(tag)) {
                        String errorMessage = "The tag for fragment_app_language is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    // Cases 4 to 22 repeat the same check-then-construct shape; only the tag
                    // literal, the layout name in the message and the binding class change.
                    return new AppLanguageBinding(view);
                case 5:
                    if (!"layout/fragment_app_language_main_0".equals(tag)) {
                        String errorMessage = "The tag for fragment_app_language_main is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new AppLanguageMainBinding(view);
                case 6:
                    if (!"layout/fragment_background_0".equals(tag)) {
                        String errorMessage = "The tag for fragment_background is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new BackgroundBinding(view);
                case 7:
                    if (!"layout/fragment_clock_0".equals(tag)) {
                        String errorMessage = "The tag for fragment_clock is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new ClockSettingsBinding(view);
                case 8:
                    if (!"layout/fragment_customize_0".equals(tag)) {
                        String errorMessage = "The tag for fragment_customize is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new CustomizeClockBinding(view);
                case 9:
                    if (!"layout/fragment_home_0".equals(tag)) {
                        String errorMessage = "The tag for fragment_home is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new HomeBinding(view);
                case 10:
                    if (!"layout/fragment_homedash_board_0".equals(tag)) {
                        String errorMessage = "The tag for fragment_homedash_board is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new DashboardBinding(view);
                case 11:
                    if (!"layout/fragment_new_splash_0".equals(tag)) {
                        String errorMessage = "The tag for fragment_new_splash is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    // Another pairing whose names differ: fragment_new_splash builds
                    // ProgressBinding, so only the number 11 links it to its map entry.
                    return new ProgressBinding(view);
                case 12:
                    if (!"layout/fragment_premium_0".equals(tag)) {
                        String errorMessage = "The tag for fragment_premium is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new PremiumBinding(view);
                case 13:
                    if (!"layout/fragment_premium_halloween_0".equals(tag)) {
                        String errorMessage = "The tag for fragment_premium_halloween is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new PremiumSheetBinding(view);
                case 14:
                    if (!"layout/fragment_premium_manage_0".equals(tag)) {
                        String errorMessage = "The tag for fragment_premium_manage is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new ManageSubscriptionBinding(view);
                case 15:
                    if (!"layout/fragment_privacy_policy_0".equals(tag)) {
                        String errorMessage = "The tag for fragment_privacy_policy is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new PrivacyPolicyBindingImpl(view);
                case 16:
                    if (!"layout/fragment_settings_0".equals(tag)) {
                        String errorMessage = "The tag for fragment_settings is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new SettingsBindingImpl(view);
                case 17:
                    if (!"layout/fragment_splash_0".equals(tag)) {
                        String errorMessage = "The tag for fragment_splash is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new SplashScreenBindingImpl(view);
                case 18:
                    if (!"layout/fragment_splash_second_0".equals(tag)) {
                        String errorMessage = "The tag for fragment_splash_second is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    // fragment_splash_second builds LoadingBindingImpl, so this tag and class must
                    // move together if either changes.
                    return new LoadingBindingImpl(view);
                case 19:
                    if (!"layout/fragment_splash_start_0".equals(tag)) {
                        String errorMessage = "The tag for fragment_splash_start is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new SplashBinding(view);
                case 20:
                    if (!"layout/list_item_app_language_0".equals(tag)) {
                        String errorMessage = "The tag for list_item_app_language is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new LanguageItemBinding(view);
                case 21:
                    if (!"layout/list_item_home_feature_0".equals(tag)) {
                        String errorMessage = "The tag for list_item_home_feature is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    return new HomeItemBinding(view);
                case 22:
                    if (!"layout/list_item_home_native_ad_0".equals(tag)) {
                        String errorMessage = "The tag for list_item_home_native_ad is invalid. Received: " + tag;
                        throw new IllegalArgumentException(errorMessage);
                    }
                    // This is the last entry; a new layout needs a put in the static block, a case
                    // here and its tag, all under the same new number.
                    return new NativeAdLoadingItemBinding(view);
            }
        }
        // Reached only for a layout id that is not in layoutIdMap, since every case above returns
        // or throws.
        return null;
    }

    /**
     * Returns null whatever the array holds, so a caller passing several root views gets no
     * binding from this mapper.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a merge root, so no multi-root binding exists.
        return null;
    }

    /**
     * Returns null for every id, so no id gets a readable name from this mapper.
     */
    @Override
    public final String convertBrIdToString(int id) {
        // The layouts declare no bindable ids the runtime would need to name.
        return null;
    }

    /**
     * The inverse of the tag checks in getDataBinder; 0 means an unknown tag here, both for a null
     * tag and for a tag not found in LayoutIds.layoutIds.
     */
    @Override
    public final int getLayoutId(String layoutTag) {
        // Declared before the checks because it is assigned inside the condition below.
        Integer layoutId;
        // A null tag returns 0 before the lookup, so the map is never queried with a null key.
        if (layoutTag == null) {
            return 0;
        }
        // The cast requires each value found in LayoutIds.layoutIds to be an Integer; any other
        // type throws ClassCastException here instead of returning 0.
        if ((layoutId = (Integer) LayoutIds.layoutIds.get(layoutTag)) != null) {
            return layoutId.intValue();
        }
        // A tag with no entry gives 0, the same result as a null tag, so callers cannot tell the
        // two cases apart.
        return 0;
    }

}
