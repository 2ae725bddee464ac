/*
 * Maps options to values. getValue falls back to an option's default, and updateDiskCacheKey feeds
 * each entry's key bytes and value through that option's updater.
 */
package app.imageload.core;

import com.bumptech.glide.load.Key;
import java.security.MessageDigest;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * Holds option values; compared by value and included in key digests.
 */
public final class Options implements Key {
    public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = (Option<?>) values.keyAt(i);
            Object value = values.valueAt(i);

            KeyUpdater updater = option.updater;
            // Caches the key bytes on the shared Option so later digests reuse them.
            if (option.cachedKeyBytes == null) {
                option.cachedKeyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.cachedKeyBytes, value, messageDigest);
        }
    }

    /**
     * Uses containsKey rather than a null check, so a stored null is returned as null; an absent
     * option yields its default, for example an option with default 5 that is not in the map gives
     * 5.
     */
    public <T> T getValue(Option<T> option) {
        //noinspection unchecked,SuspiciousMethodCalls
        return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = ((Options) o);
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
