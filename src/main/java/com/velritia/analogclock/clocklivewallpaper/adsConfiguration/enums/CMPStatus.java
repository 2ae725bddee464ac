package com.velritia.analogclock.clocklivewallpaper.adsConfiguration.enums;

import kotlin.enums.a_2;

public enum CMPStatus {
    REQUIRED,
    NOT_REQUIRED,
    OBTAINED,
    UNKNOWN,
    ;

    /**
     * Built once from values(), so it keeps the declaration order above.
     */
    private static final q5.a_2 $ENTRIES = a_2.a(values());

    public static q5.a_2 getEntries() {
        return $ENTRIES;
    }
}
