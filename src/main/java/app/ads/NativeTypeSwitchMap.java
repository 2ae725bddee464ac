/*
 * Maps each NativeType ordinal to a fixed case number from 1 to 5 for switches over NativeType;
 * for example LARGE is stored as 3 at index LARGE.ordinal(). Each store sits in its own try, so a
 * constant missing at run time leaves its slot 0 instead of failing class loading, and slots never
 * set also stay 0.
 */
package app.ads;

import com.velritia.analogclock.clocklivewallpaper.adsConfiguration.enums.NativeType;

public abstract class NativeTypeSwitchMap {
    public static final int[] $SwitchMap$com$clockstyle$analogclock$clocklivewallpaper$adsConfiguration$enums$NativeType;

    static {
        int[] is = new int[NativeType.values().length];
        try {
            is[NativeType.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[NativeType.SMALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[NativeType.LARGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[NativeType.LARGE_ADJUSTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[NativeType.FIX.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$clockstyle$analogclock$clocklivewallpaper$adsConfiguration$enums$NativeType = is;
    }
}
