/*
 * Runnable that opens MainActivity and then finishes the splash, so going back from the main
 * screen does not return to the splash.
 */
package runnables

import android.content.Intent
import com.velritia.analogclock.clocklivewallpaper.ui.activities.MainActivity
import com.velritia.analogclock.clocklivewallpaper.ui.activities.SplashActivity

/**
 * Leaves the splash for MainActivity, as FragmentAppLanguage.applyLanguage does. A second post for
 * the same splash finds it finishing and starts nothing.
 */
class PostNavigationRunnable(private val activity: SplashActivity) : Runnable {
    override fun run() {
        if (!activity.isFinishing) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
