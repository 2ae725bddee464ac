/*
 * Starts a service in the foreground with a service type, and when the system refuses the start it
 * logs a warning under the SystemFgService tag instead of letting the exception escape.
 */
package app.work.tasks;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.Logger;

public abstract class ForegroundCompat {
    public static void startForegroundSafely(Service service, int id, Notification notification, int type) {
        try {
            service.startForeground(id, notification, type);
        } catch (ForegroundServiceStartNotAllowedException e) {
            Logger logger = Logger.get();
            String LOG_TAG = Logger.tagWithPrefix("SystemFgService");
            logger.warning(LOG_TAG, "Unable to start foreground service", e);
        }
    }
}
