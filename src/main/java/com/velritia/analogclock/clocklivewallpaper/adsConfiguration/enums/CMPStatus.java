/*
 * Four states, REQUIRED through UNKNOWN, in declaration order; getEntries returns one list of them
 * built once from values() at class load.
 */
package com.velritia.analogclock.clocklivewallpaper.adsConfiguration.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CMPStatus {
    REQUIRED,
    NOT_REQUIRED,
    OBTAINED,
    UNKNOWN,
    ;

    private static final EnumEntries<CMPStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CMPStatus> getEntries() {
        return $ENTRIES;
    }
}
