/*
 * Has no instance members; its static initializer only builds one instance that is thrown away.
 */
package com.velritia.analogclock.clocklivewallpaper.helper.models;

public final class DPClock {
    static {
        new DPClock();
    }

    private DPClock() {}
}
