/*
 * Names a setting by a non-empty key with a default value and an updater that feeds it into a
 * digest; equality and hashing use only the key.
 */
package app.imageload.core;

import android.text.TextUtils;

@SuppressWarnings("rawtypes")
public final class Option<T> {

    public final T value;
    public final KeyUpdater updater;
    public final String key;
    // Bytes of the key, filled in on first digest update.
    public volatile byte[] cachedKeyBytes;

    public static final KeyUpdater EMPTY_UPDATER =
            (keyBytes, value, messageDigest) -> {
                // Do nothing.
            };


    public Option(String key, T value, KeyUpdater updater) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.updater = updater;
        this.value = value;
    }


    /**
     * The value comes first and the key second; the result uses EMPTY_UPDATER, so it adds nothing
     * to a digest.
     */
    public static <T> Option<T> of(T value, String key) {
        return new Option<>(key, value, EMPTY_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        // Two options with the same key are equal even if their defaults or updaters differ, so
        // one replaces the other as a map key.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }
}
