/*
 * Builds a table from each Kotlin LazyThreadSafetyMode ordinal to a small case number
 * (SYNCHRONIZED 1, PUBLICATION 2, NONE 3), so switches can branch on fixed numbers.
 */
package app.values;

import kotlin.LazyThreadSafetyMode;

/**
 * Maps each LazyThreadSafetyMode ordinal to a switch case index.
 */
public abstract class LazyModeMap {

    public static final int[] lazyModeSwitchMap;

    static {
        int[] indexes = new int[LazyThreadSafetyMode.values().length];
        // Each store is guarded separately, so a constant missing at runtime leaves its slot at
        // zero and does not stop class initialization.
        try {
            indexes[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[LazyThreadSafetyMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        lazyModeSwitchMap = indexes;
    }
}
