/*
 * Exposes one shared instance and a static strict-mode policy slot that starts null.
 */
package app.fragment;

import androidx.fragment.app.strictmode.FragmentStrictMode;

public final class FragmentRegistry {
    public static final FragmentRegistry instance = new FragmentRegistry();
    public static FragmentStrictMode.Policy currentFragment = null;

}
