/*
 * Process-wide remote-config switches. The static ints start at 0, so every ad stays off until
 * something writes a value.
 */
package config;

/** Ad switches from remote config; 0 turns an ad off. */
public final class AdFlags {
    public static int interSplash;
    public static int interDashboard;
    public static int nativeSplash;
    public static int nativeDash;
    public static int nativeHome;
    public static int nativeExit;
    public static int counterInterHome;

    private AdFlags() {
    }
}
