package app.work.tasks;

import androidx.work.impl.foreground.SystemForegroundService;

import com.velritia.analogclock.clocklivewallpaper.ui.fragments.appLanguage.FragmentAppLanguage;

/**
 * One Runnable for two jobs chosen by mode. Mode 0 calls cancel on the service's k with ticks as
 * the id. Other modes poll a fragment, with ticks counting the remaining reposts.
 */
public final class DelayedTask implements Runnable {
    public final int mode;
    public final Object target;
    public int ticks;

    public DelayedTask(FragmentAppLanguage fragment) {
        this.mode = 1;
        this.target = fragment;
        this.ticks = 30;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                SystemForegroundService service = (SystemForegroundService) target;
                service.k.cancel(this.ticks);
                break;
            default:
                int remaining = this.ticks;
                // Reposts every 12 s while ticks is positive. From 30 that is 30 reposts, about 6
                // minutes, before loadState becomes 2.
                if (remaining > 0) {
                    ((FragmentAppLanguage) target).handler.postDelayed(this, 12000L);
                    this.ticks = remaining - 1;
                } else {
                    FragmentAppLanguage fragment = (FragmentAppLanguage) target;
                    fragment.loadState = 2;
                    fragment.onLoadStateChanged();
                }
                break;
        }
    }

    public DelayedTask(SystemForegroundService service, int notificationId) {
        this.mode = 0;
        this.target = service;
        this.ticks = notificationId;
    }
}
