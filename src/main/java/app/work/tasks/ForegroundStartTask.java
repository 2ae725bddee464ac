/*
 * Runnable that puts the captured foreground service in the foreground with a fixed notification
 * id, notification and service type, choosing the platform call by SDK level.
 */
package app.work.tasks;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStartTask implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundStartTask(SystemForegroundService service, int id, Notification notification, int type) {
        this.service = service;
        this.notificationId = id;
        this.notification = notification;
        this.foregroundServiceType = type;
    }

    @Override
    public final void run() {
        Service service = this.service;
        int notificationId = this.notificationId;
        Notification notification = this.notification;
        int type = this.foregroundServiceType;
        int sdkInt = Build.VERSION.SDK_INT;
        // On 31 and later the start can be refused, so it goes through ForegroundCompat, which
        // logs the refusal instead of crashing.
        if (sdkInt >= 31) {
            ForegroundCompat.startForegroundSafely(service, notificationId, notification, type);
        } else if (sdkInt >= 29) {
            // API 29 and 30 accept the service type but do not throw the refusal exception.
            service.startForeground(notificationId, notification, type);
        } else {
            // Below 29 the type overload is unavailable, so the type is ignored.
            service.startForeground(notificationId, notification);
        }
    }
}
