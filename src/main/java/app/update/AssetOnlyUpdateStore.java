/*
 * Answers whether updates are asset-only from a settings map that is seeded with false on the
 * first read. Both methods synchronize on the store, and a value that is absent or not a Boolean
 * reads as false.
 */
package app.update;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AssetOnlyUpdateStore {

    // ---- mutable state ----
    public final HashMap settings = new HashMap();
    public final AtomicBoolean loaded =
            new AtomicBoolean(false);

    // ---- public API ----
    public final synchronized boolean isAssetOnlyUpdates() {
        // compareAndSet lets only the first call seed the defaults; later calls read whatever the
        // map holds.
        if (loaded.compareAndSet(false, true)) {
            initDefaults();
        }

        Object value = settings.get("assetOnlyUpdates");
        if (!(value instanceof Boolean)) {
            return false;
        }

        return (Boolean) value;
    }

    // ---- defaults ----
    public final synchronized void initDefaults() {
        settings.put("assetOnlyUpdates", false);
    }
}
