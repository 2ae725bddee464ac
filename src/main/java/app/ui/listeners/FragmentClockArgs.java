/*
 * Holds navigation arguments for the clock screen: a required Clock and a flag for arriving from
 * home. fromBundle reads them from a Bundle under the keys "clockId" and "isFromHome", failing
 * fast on a missing or null clock; the constructor can also build them directly.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClockArgs implements NavArgs {
    public final Clock clock;
    public final boolean fromHome;

    public FragmentClockArgs(Clock clock, boolean fromHome) {
        this.clock = clock;
        this.fromHome = fromHome;
    }

    public static final FragmentClockArgs fromBundle(Bundle bundle) {
        boolean fromHome;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader lets the Clock stored in the bundle be unmarshalled with the
        // app's own classes.
        bundle.setClassLoader(FragmentClockArgs.class.getClassLoader());
        if (!bundle.containsKey("clockId")) {
            throw new IllegalArgumentException("Required argument \"clockId\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(Clock.class) && !Serializable.class.isAssignableFrom(Clock.class)) {
            throw new UnsupportedOperationException(Clock.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        } else {
            Clock clock = (Clock) bundle.get("clockId");
            if (clock == null) {
                throw new IllegalArgumentException("Argument \"clockId\" is marked as non-null but was passed a null value.");
            } else {
                // isFromHome is optional and defaults to false when the key is absent.
                if (bundle.containsKey("isFromHome")) {
                    fromHome = bundle.getBoolean("isFromHome");
                } else {
                    fromHome = false;
                }
                return new FragmentClockArgs(clock, fromHome);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FragmentClockArgs)) {
            return false;
        }
        FragmentClockArgs other2 = (FragmentClockArgs) other;
        return Intrinsics.areEqual(this.clock, other2.clock) && this.fromHome == other2.fromHome;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: a clock hash of 5 with fromHome true gives 5 * 31 + 1 = 156.
        return (this.clock.hashCode() * 31) + (this.fromHome ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints the bundle key names, not the field names.
        return "FragmentClockArgs(clockId=" + this.clock + ", isFromHome=" + this.fromHome + ')';
    }
}
