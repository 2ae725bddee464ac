/*
 * Robolectric helpers that start the app from its launcher intent, advance the main looper in
 * steps while following each activity the app starts, and read the resulting screen: its nav
 * destination, shown fragment and visible texts. tap and back also let the looper run afterwards,
 * so their effects have finished before the test checks anything.
 */
package com.velritia.analogclock.clocklivewallpaper

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import prefs.PreferenceHelper
import java.time.Duration

/** Starts the app as the launcher does, and follows the activities it starts. */
object AppRunner {
    val app: App get() = ApplicationProvider.getApplicationContext()

    fun launch(firstRun: Boolean, seconds: Long = 10): Activity {
        // The first-run flag is cleared only when asked; with firstRun true, the stored state is
        // left as it is.
        if (!firstRun) PreferenceHelper(app).markFirstRunDone()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return follow(Robolectric.buildActivity(cls, intent).setup().get(), seconds)
    }

    /** Lets time pass on the main looper, then moves on to any activity that was started. */
    fun follow(activity: Activity, seconds: Long = 10): Activity {
        var current = activity
        // Runs four 250 ms steps per second, so the default of 10 gives 40 steps and 10 seconds of
        // looper time.
        repeat(seconds.toInt() * 4) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS)
            // The check runs after every step, so a chain of starts, such as splash then main, is
            // followed one activity per step.
            val next: Intent? = shadowOf(current).nextStartedActivity
            if (next?.component != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                // The started intent is built into a new activity and taken through setup, and the
                // remaining steps then follow that activity.
                current = Robolectric.buildActivity(cls, next).setup().get()
            }
        }
        return current
    }

    fun idle(millis: Long = 500) = ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)

    fun navHost(activity: Activity): NavHostFragment? =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()

    fun destination(activity: Activity): String? {
        val host = navHost(activity) ?: return null
        val id = host.navController.currentDestination?.id ?: return null
        return activity.resources.getResourceEntryName(id)
    }

    fun visibleTexts(view: View): List<String> {
        // isShown is false when any parent is hidden, so whole hidden branches are skipped; blank
        // texts are dropped.
        if (!view.isShown) return emptyList()
        if (view is TextView) return listOf(view.text.toString()).filter { it.isNotBlank() }
        if (view is ViewGroup) return (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        return emptyList()
    }

    fun describe(activity: Activity): String =
        "activity: ${activity.javaClass.simpleName}\n" +
            "destination: ${destination(activity)}\n" +
            "texts: ${visibleTexts(activity.window.decorView)}"
}

internal fun tap(view: View) {
    view.performClick()
    AppRunner.idle(1000)
}

@Suppress("DEPRECATION")
internal fun back(a: Activity) {
    a.onBackPressed()
    AppRunner.idle(1000)
}

/** The fragment the activity's nav host shows. */
internal fun shownFragment(a: Activity): Fragment = AppRunner.navHost(a)!!.childFragmentManager.primaryNavigationFragment!!
