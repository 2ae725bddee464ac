package com.velritia.analogclock.clocklivewallpaper.adsConfiguration.enums;

import kotlin.enums.a_2;

public enum NativeType {
    BANNER,
    SMALL, LARGE, LARGE_ADJUSTED, FIX,;

    /**
     * Built once from values(); reordering constants changes this order and ordinal().
     */
    private static final q5.a_2 $ENTRIES = a_2.a(values());

    public static q5.a_2 getEntries() {
        return $ENTRIES;
    }
}
