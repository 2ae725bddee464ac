/*
 * Reaches the dashboard by navigating to its destination id and shows the exit sheet by hand, then
 * checks what their buttons do. The dashboard's clocks and customize buttons open Home and the
 * clock screen. With the dashboard interstitial flag on, only premium users skip the wait. The
 * exit sheet handles rating, cancel and exit. AdsState.callBack and AdFlags.interDashboard are
 * process-wide, so tearDown resets both along with Koin.
 */
package com.velritia.analogclock.clocklivewallpaper

import android.app.Activity
import android.view.View
import android.widget.RatingBar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import adstate.AdsState
import config.AdFlags
import com.velritia.analogclock.clocklivewallpaper.ui.bottomSheet.BottomSheetExit
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.home.FragmentHomedashBoard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import prefs.PreferenceHelper

/** Job 13: the dashboard and the exit sheet, which have no route in this version, shown directly. */
@RunWith(RobolectricTestRunner::class)
class OtherVersionScreensTest {
    @After
    fun tearDown() {
        stopKoin()
        AdsState.callBack = null
        AdFlags.interDashboard = 0
    }

    /**
     * Navigates, idles and checks the destination before casting, so a failed navigation reports
     * the wrong destination instead of a cast error.
     */
    private fun dashboard(a: Activity, nav: NavController): FragmentHomedashBoard {
        nav.navigate(R.id.fragmentHomedashBoard)
        AppRunner.idle()
        assertEquals("fragmentHomedashBoard", AppRunner.destination(a))
        return shownFragment(a) as FragmentHomedashBoard
    }

    @Test
    fun dashboardButtonsOpenHomeAndClock() {
        val main = AppRunner.launch(firstRun = false)
        val nav = AppRunner.navHost(main)!!.navController
        tap(dashboard(main, nav).binding.dasboardClocks)
        assertEquals("fragmentHome", AppRunner.destination(main))
        // The dashboard is opened again because the first tap left it.
        tap(dashboard(main, nav).binding.dasboardCustomize)
        assertEquals("fragmentClock", AppRunner.destination(main))
    }

    @Test
    fun withDashboardInterstitialOnlyPremiumSkipsTheFiveSecondWait() {
        val main = AppRunner.launch(firstRun = false)
        AdFlags.interDashboard = 1 // after the splash's remote-config fetch
        val nav = AppRunner.navHost(main)!!.navController
        tap(dashboard(main, nav).binding.dasboardCustomize)
        // With the flag at 1 and no premium, the tap keeps the dashboard on screen at first.
        assertEquals("fragmentHomedashBoard", AppRunner.destination(main))
        // After 4500 ms of looper time the clock screen is shown.
        AppRunner.idle(4500)
        assertEquals("fragmentClock", AppRunner.destination(main))
        // Premium is read on each tap, so the next tap reaches the clock screen with no idle at
        // all.
        PreferenceHelper(main).setPremium(true)
        tap(dashboard(main, nav).binding.dasboardCustomize)
        assertEquals("fragmentClock", AppRunner.destination(main))
    }

    @Test
    fun exitSheetCancelDismissesAndExitFinishes() {
        val main = AppRunner.launch(firstRun = false) as FragmentActivity
        val cancelSheet = BottomSheetExit()
        cancelSheet.show(main.supportFragmentManager, "exit")
        AppRunner.idle()
        // Three stars is not yet a good rating; four is.
        val rating = cancelSheet.requireView().findViewById<RatingBar>(R.id.ratingBar_Bottom_Sheet_Exit)
        val thanks = cancelSheet.requireView().findViewById<View>(R.id.ratingGood)
        rating.rating = 3f
        // Below the threshold the thank-you view is INVISIBLE rather than GONE, so it keeps its
        // place in the layout.
        assertEquals(View.INVISIBLE, thanks.visibility)
        rating.rating = 4f
        assertEquals(View.VISIBLE, thanks.visibility)
        tap(cancelSheet.requireView().findViewById(R.id.mb_cancel_Bottom_Sheet_Exit))
        // Cancel removes the sheet but leaves the activity running.
        assertFalse(cancelSheet.isAdded)
        assertFalse(main.isFinishing)

        // Any non-null object works here; the check is only that exit sets callBack back to null
        // before the activity finishes.
        AdsState.callBack = Any()
        val exitSheet = BottomSheetExit()
        exitSheet.show(main.supportFragmentManager, "exit")
        AppRunner.idle()
        tap(exitSheet.requireView().findViewById(R.id.mb_exit_Bottom_Sheet_Exit))
        assertNull(AdsState.callBack)
        assertTrue(main.isFinishing)
    }
}
