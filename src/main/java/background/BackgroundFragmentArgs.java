/*
 * Carries the single Clock navigation argument for the background screen. fromBundle reads it from
 * a Bundle under the key "clockIdBack" and rejects a missing key or a null value. equals, hashCode
 * and toString all depend only on that Clock.
 */
package background;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundFragmentArgs implements NavArgs {
    public final Clock clock;

    public BackgroundFragmentArgs(Clock clock) {
        this.clock = clock;
    }

    public static final BackgroundFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading, so the stored Clock can be rebuilt with the
        // app's own classes.
        bundle.setClassLoader(BackgroundFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("clockIdBack")) {
            throw new IllegalArgumentException("Required argument \"clockIdBack\" is missing and does not have an android:defaultValue");
        } else {
            Clock clock;
            // Bundle.get can only return the Clock if Clock is Parcelable or Serializable; any
            // other type ends in UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Clock.class) || Serializable.class.isAssignableFrom(Clock.class)) {
                clock = (Clock)bundle.get("clockIdBack");
                // A key that is present but holds null still fails, because the argument is
                // declared non-null.
                if (clock == null) {
                    throw new IllegalArgumentException("Argument \"clockIdBack\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Clock.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            return new BackgroundFragmentArgs(clock);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BackgroundFragmentArgs)) {
            return false;
        } else {
            BackgroundFragmentArgs args = (BackgroundFragmentArgs)other;
            // Intrinsics.areEqual treats two null clocks as equal and otherwise defers to
            // Clock.equals.
            if (!Intrinsics.areEqual(this.clock, args.clock)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Matches equals: args with equal clocks produce the same hash.
        return this.clock.hashCode();
    }

    @Override
    public final String toString() {
        return "BackgroundFragmentArgs(clockIdBack=" + this.clock + ")";
    }
}
