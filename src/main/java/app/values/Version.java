/*
 * Represents the single version 1.9.0, whose packed integer drives ordering, equality and hashing,
 * while toString returns fixed text.
 */
package app.values;

import kotlin.ranges.IntRange;

/**
 * Fixed version 1.9.0, ordered by its packed value.
 */
public final class Version implements Comparable {
    /**
     * The constructor takes no arguments, so every instance equals this one.
     */
    public static final Version CURRENT = new Version();
    public final int encodedVersion;

    public Version() {
        super();
        final IntRange versionRange = new IntRange(0, 255);
        // Each component must fit one byte, 0 to 255, so that packing it into 8 bits stays
        // lossless; these fixed components always pass.
        if (!versionRange.contains(1) || !versionRange.contains(9) || !versionRange.contains(0)) {
            // Concatenating this calls toString, which gives the fixed text.
            throw new IllegalArgumentException(("Version components are out of range: " + this).toString());
        }
        // 1.9.0 packed as (major << 16) | (minor << 8) | patch
        encodedVersion = 67840;
    }

    @Override
    public int compareTo(Object other) {
        Version otherVersion = (Version) other;
        // Every instance holds 67840, so any two versions compare as zero; a non-Version argument
        // fails the cast with ClassCastException.
        return this.encodedVersion - otherVersion.encodedVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            Version otherVersion;
            checkType: {
                if (other instanceof Version) {
                    otherVersion = (Version)other;
                    if (otherVersion != null) {
                        break checkType;
                    }
                }

                return false;
            }

            boolean result;
            if (this.encodedVersion != otherVersion.encodedVersion) {
                result = false;
                return result;
            } else {
                result = true;
                return result;
            }
        }
    }

    @Override
    public int hashCode() {
        // Equal versions share a packed value, so the hash stays consistent with equals.
        return this.encodedVersion;
    }

    @Override
    public String toString() {
        return "1.9.0";
    }
}
