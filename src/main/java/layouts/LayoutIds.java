/*
 * Registers a fixed table from data-binding layout tag strings to generated layout resource ids,
 * filled once by the static initializer when the class loads. Each key is a layout path with a
 * trailing _0, and each value is the matching R.layout constant, so code holding a tag finds its
 * id in one map lookup.
 */
package layouts;

import com.velritia.analogclock.clocklivewallpaper.R;

import java.util.HashMap;

/**
 * Maps data binding layout tags to their layout resource ids.
 */
public abstract class LayoutIds {

    /**
     * The capacity argument equals the number of entries put below; with the raw type, lookups
     * return Object and callers must cast the boxed Integer.
     */
    public static final HashMap layoutIds = new HashMap<>(22);

    static {
        // Keys are all distinct, so no put overwrites another; a new layout needs one line pairing
        // its tag with its id.
        layoutIds.put("layout/activity_main_0", R.layout.activity_main);
        layoutIds.put("layout/activity_splash_0", R.layout.activity_splash);
        layoutIds.put("layout/bottom_sheet_exit_0", R.layout.bottom_sheet_exit);
        layoutIds.put("layout/fragment_app_language_0", R.layout.fragment_app_language);
        layoutIds.put("layout/fragment_app_language_main_0", R.layout.fragment_app_language_main);
        layoutIds.put("layout/fragment_background_0", R.layout.fragment_background);
        layoutIds.put("layout/fragment_clock_0", R.layout.fragment_clock);
        layoutIds.put("layout/fragment_customize_0", R.layout.fragment_customize);
        layoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
        layoutIds.put("layout/fragment_homedash_board_0", R.layout.fragment_homedash_board);
        layoutIds.put("layout/fragment_new_splash_0", R.layout.fragment_new_splash);
        layoutIds.put("layout/fragment_premium_0", R.layout.fragment_premium);
        layoutIds.put("layout/fragment_premium_halloween_0", R.layout.fragment_premium_halloween);
        layoutIds.put("layout/fragment_premium_manage_0", R.layout.fragment_premium_manage);
        layoutIds.put("layout/fragment_privacy_policy_0", R.layout.fragment_privacy_policy);
        layoutIds.put("layout/fragment_settings_0", R.layout.fragment_settings);
        layoutIds.put("layout/fragment_splash_0", R.layout.fragment_splash);
        layoutIds.put("layout/fragment_splash_second_0", R.layout.fragment_splash_second);
        layoutIds.put("layout/fragment_splash_start_0", R.layout.fragment_splash_start);
        layoutIds.put("layout/list_item_app_language_0", R.layout.list_item_app_language);
        layoutIds.put("layout/list_item_home_feature_0", R.layout.list_item_home_feature);
        // An unknown tag simply gets null from the map.
        layoutIds.put("layout/list_item_home_native_ad_0", R.layout.list_item_home_native_ad);
    }
}
