/*
 * Five constants, BANNER first and FIX last; getEntries returns one shared list of them, built
 * once from values() when the enum loads.
 */
package com.velritia.analogclock.clocklivewallpaper.adsConfiguration.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NativeType {
    BANNER,
    SMALL, LARGE, LARGE_ADJUSTED, FIX,;

    private static final EnumEntries<NativeType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NativeType> getEntries() {
        return $ENTRIES;
    }
}
