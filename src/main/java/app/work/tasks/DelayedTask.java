package app.work.tasks;

import com.velritia.analogclock.clocklivewallpaper.ui.fragments.appLanguage.FragmentAppLanguage;

/**
 * Polls a fragment, with ticks counting the remaining reposts.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public int ticks;

    public DelayedTask(FragmentAppLanguage fragment) {
        this.target = fragment;
        this.ticks = 30;
    }

    @Override
    public final void run() {
        Object target = this.target;
        int remaining = this.ticks;
        // Reposts every 12 s while ticks is positive. From 30 that is 30 reposts, about 6
        // minutes, before stage becomes 2.
        if (remaining > 0) {
            ((FragmentAppLanguage) target).getHandler().postDelayed(this, 12000L);
            this.ticks = remaining - 1;
        } else {
            FragmentAppLanguage fragment = (FragmentAppLanguage) target;
            fragment.setStage(2);
            fragment.showContinueButton();
        }
    }
}
