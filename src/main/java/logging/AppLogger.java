/*
 * Sends every error to Logcat at error level under the tag "AppLogger", with the caller's tag as
 * the message. logException makes the same call.
 */
package logging;

import android.util.Log;

public final class AppLogger {
    private AppLogger() {
    }

    public static void logError(String tag, Throwable error) {
        Log.e("AppLogger", tag, error);
    }

    public static void logException(String tag, Throwable error) {
        logError(tag, error);
    }
}
