/*
 * Drives the clock screen through the real app start under Robolectric. openClockScreen launches a
 * normal run and taps a Home grid row. The tests then check the shown FragmentClock, the
 * live-wallpaper intent and its manifest entry, and navigation to customize and background and
 * back. They also check the toast shown when no wallpaper picker exists. Each launch starts Koin
 * and may set the global AdsState.clockChanged, so tearDown stops the one and clears the other
 * before the next test.
 */
package com.velritia.analogclock.clocklivewallpaper

import adstate.AdsState
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.service.wallpaper.WallpaperService
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.velritia.analogclock.clocklivewallpaper.helper.services.ClockWallPaperService
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.clock.FragmentClock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.PreferenceHelper

/** App start -> Home -> tap the clock row at [row]: the clock screen (shared by the clock-area tests). */
internal fun openClockScreen(row: Int): Activity {
    // firstRun = false skips the first-run path, so the launch lands on Home, where the clock grid
    // is present.
    val main = AppRunner.launch(firstRun = false)
    // The row must already have a bound view holder; the !! fails the test at once rather than
    // tapping nothing when that position is not laid out.
    tap(main.findViewById<RecyclerView>(R.id.recyclerView_Home).findViewHolderForAdapterPosition(row)!!.itemView)
    return main
}

/** Job 5: the clock screen, reached from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ClockScreenTest {
    @After
    fun tearDown() {
        stopKoin()
        // AdsState is a process-wide object, so a clock choice made in one test would otherwise
        // carry into the next.
        AdsState.clockChanged = false
    }

    @Test
    fun clockScreenSetsWallpaperOpensCustomizeAndBackgroundAndGoesBack() {
        val main = openClockScreen(1)
        assertEquals("fragmentClock", AppRunner.destination(main))
        val screen = shownFragment(main) as FragmentClock
        // Row 1 of the grid carries the clock with id 1, which reaches the screen's binding as its
        // clock argument.
        assertEquals(1, screen.binding.clock!!.id)
        assertTrue(screen.binding.clockPreview.isShown)
        assertEquals(main.getString(R.string.app_name), screen.binding.titleText.text.toString())

        tap(main.findViewById(R.id.mb_set_as_wallpaper_Clock))
        // nextStartedActivity removes the recorded intent it returns, so each later read gets the
        // next intent started.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.action)
        val service = ComponentName(main, ClockWallPaperService::class.java)
        // The extra must name this app's ClockWallPaperService so the system picker opens on it;
        // the class-less getParcelableExtra overload is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals(service, started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        // The manifest declares it as a live wallpaper the system may bind.
        val info = main.packageManager.getServiceInfo(service, PackageManager.GET_META_DATA)
        // Both checks read the service entry through the package manager, so they fail if either
        // the permission or the wallpaper meta-data is removed from it.
        assertEquals(android.Manifest.permission.BIND_WALLPAPER, info.permission)
        assertNotNull(info.metaData.get(WallpaperService.SERVICE_META_DATA))

        tap(main.findViewById(R.id.mb_customize))
        assertEquals("customPreviewFragment", AppRunner.destination(main))
        back(main)
        assertEquals("fragmentClock", AppRunner.destination(main))
        tap(main.findViewById(R.id.mb_background))
        assertEquals("backgroundFragment", AppRunner.destination(main))
        back(main)
        assertEquals("fragmentClock", AppRunner.destination(main))
        back(main)
        assertEquals("fragmentHome", AppRunner.destination(main))
        // Going back through customize, background and the clock screen keeps the index stored
        // when row 1 was tapped.
        assertEquals(1, PreferenceHelper(main).getClockIndex())
    }

    @Test
    fun noLiveWallpaperPickerGivesTheToast() {
        val main = openClockScreen(0)
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // the tap takes the branch that shows the unsupported-device toast.
        shadowOf(AppRunner.app).checkActivities(true)
        tap(main.findViewById(R.id.mb_set_as_wallpaper_Clock))
        assertEquals("Your Device does not support Live Wallpaper", ShadowToast.getTextOfLatestToast())
    }
}
