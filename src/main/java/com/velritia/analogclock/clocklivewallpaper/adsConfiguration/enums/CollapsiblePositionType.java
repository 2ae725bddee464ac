/*
 * Defines three placements, TOP, BOTTOM or NONE, for a collapsible element, and exposes them as a
 * Kotlin entries list.
 */
package com.velritia.analogclock.clocklivewallpaper.adsConfiguration.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CollapsiblePositionType {
    TOP, BOTTOM, NONE;

    /**
     * Built once when the class initializes, so getEntries returns the same list on every call
     * rather than a new values() array.
     */
    private static final EnumEntries<CollapsiblePositionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<CollapsiblePositionType> getEntries() {
        return $ENTRIES;
    }
}
