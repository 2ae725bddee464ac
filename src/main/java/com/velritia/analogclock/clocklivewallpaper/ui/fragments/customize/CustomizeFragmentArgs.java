/*
 * Copies the customize screen's navigation arguments from a Bundle into an immutable holder.
 * fromBundle is the only path that checks them; the constructor accepts any clock.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.customize;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock;

/**
 * Arguments of the customize screen: the required clock under "clock".
 */
public final class CustomizeFragmentArgs implements NavArgs {
    public final Clock clock;

    public CustomizeFragmentArgs(Clock clock) {
        this.clock = clock;
    }

    /**
     * Throws IllegalArgumentException if the key is absent or its value is null.
     */
    public static CustomizeFragmentArgs fromBundle(Bundle bundle) {
        // Set before reading so the Bundle can rebuild Clock with the app's class loader.
        bundle.setClassLoader(CustomizeFragmentArgs.class.getClassLoader());
        // The key is checked separately from the null test below, so a missing key and a key
        // stored with null give different messages.
        if (!bundle.containsKey("clock")) {
            throw new IllegalArgumentException("Required argument \"clock\" is missing and does not have an android:defaultValue");
        }
        Clock clock = bundle.getParcelable("clock");
        if (clock == null) {
            throw new IllegalArgumentException("Argument \"clock\" is marked as non-null but was passed a null value.");
        }
        return new CustomizeFragmentArgs(clock);
    }
}
