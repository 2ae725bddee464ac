/*
 * Maps each MediaType ordinal to a small switch index: IMAGE_GIF to 1, IMAGE_PNG to 2, IMAGE_JPG
 * to 3, and any other constant to 0.
 */
package background;

import com.velritia.analogclock.clocklivewallpaper.ui.fragments.background.model.MediaType;

public abstract class MediaTypeMap {
    public static final int[] $SwitchMap$com$clockstyle$analogclock$clocklivewallpaper$ui$fragments$background$model$MediaType;

    static {
        int[] is = new int[MediaType.values().length];
        try {
            // A NoSuchFieldError is swallowed, so a constant that no longer exists leaves its slot
            // at 0 instead of failing class initialization.
            is[MediaType.IMAGE_GIF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MediaType.IMAGE_PNG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MediaType.IMAGE_JPG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$clockstyle$analogclock$clocklivewallpaper$ui$fragments$background$model$MediaType = is;
    }
}
