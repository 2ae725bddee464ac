/*
 * Wraps another Glide key with an integer, so one inner key can yield distinct cache entries per
 * identifier; equality, hashing and the digest all combine both parts.
 */
package app.cache.keys;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

public final class IdentifiedKey implements Key {
    public final Key inner;
    public final int identifier;

    public IdentifiedKey(int identifier, Key inner) {
        this.identifier = identifier;
        this.inner = inner;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.inner.updateDiskCacheKey(messageDigest);
        // The identifier goes in as 4 big-endian bytes after the inner key's bytes, so identifiers
        // 1 and 2 on the same inner key give different digests.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.identifier).array());
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other instanceof IdentifiedKey) {
            IdentifiedKey key = (IdentifiedKey) other;
            // Requires a non-null inner key, since its equals is called directly.
            if (this.identifier == key.identifier && this.inner.equals(key.inner)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Util.hashCode(this.inner, this.identifier);
    }
}
