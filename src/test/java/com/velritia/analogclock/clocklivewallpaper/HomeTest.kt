/*
 * Checks Home after a normal launch. Tapping the clock grid hands the tapped clock to the clock
 * screen and stores its index. The crown leads to premium, or to manage-subscription once premium
 * is set, and the gear opens settings. Back exits only on the second press. nav and home look up
 * the current NavController and shown FragmentHome on every call rather than holding them across
 * navigation.
 */
package com.velritia.analogclock.clocklivewallpaper

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.home.FragmentHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import prefs.PreferenceHelper

/** Job 4: Home's clock grid, crown, gear and double back to exit. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @After
    fun tearDown() {
        // Each launch starts Koin globally; stopping it lets the next test start it again without
        // a clash.
        stopKoin()
    }

    private fun nav(a: Activity): NavController = AppRunner.navHost(a)!!.navController

    private fun home(a: Activity): FragmentHome = shownFragment(a) as FragmentHome

    @Test
    fun homeOpensClockPremiumAndSettings() {
        val main = AppRunner.launch(firstRun = false)
        val grid = home(main).binding.recyclerViewHome
        // The adapter must hold items before any row can be tapped.
        assertTrue(grid.adapter!!.itemCount > 0)

        // Tap the second clock: its index is stored and the clock screen opens with it.
        tap(grid.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("fragmentClock", AppRunner.destination(main))
        @Suppress("DEPRECATION")
        val clock = nav(main).currentBackStackEntry!!.arguments!!.getParcelable<Clock>("clockId")!!
        assertEquals(1, clock.id)
        assertEquals(1, PreferenceHelper(main).getClockIndex())

        // Popping the stack directly and idling returns to Home before the next tap reads the
        // shown fragment.
        nav(main).popBackStack()
        AppRunner.idle()
        tap(home(main).binding.ifvPremiumHome)
        assertEquals("fragmentPremium", AppRunner.destination(main))

        nav(main).popBackStack()
        AppRunner.idle()
        tap(home(main).binding.ifvSettingsHome)
        assertEquals("fragmentSettings", AppRunner.destination(main))
    }

    @Suppress("DEPRECATION")
    @Test
    fun clockTapWorksAgainAfterBackFromClockScreen() {
        val main = AppRunner.launch(firstRun = false)
        tap(home(main).binding.recyclerViewHome.findViewHolderForAdapterPosition(1)!!.itemView)
        // Unlike the first test, this returns through the activity's back handling, after which
        // row taps on Home must still navigate.
        main.onBackPressed()
        AppRunner.idle(1000)
        assertEquals("fragmentHome", AppRunner.destination(main))
        tap(home(main).binding.recyclerViewHome.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("fragmentClock", AppRunner.destination(main))
        // The second tap overwrites the stored index from 1 to 0.
        assertEquals(0, PreferenceHelper(main).getClockIndex())
    }

    @Test
    fun crownOpensManageSubscriptionForPremium() {
        val main = AppRunner.launch(firstRun = false)
        // Premium is read when the crown is tapped, so setting it after launch is enough to change
        // the route.
        PreferenceHelper(main).setPremium(true)
        tap(home(main).binding.ifvPremiumHome)
        assertEquals("fragmentManageSubscription", AppRunner.destination(main))
    }

    @Suppress("DEPRECATION")
    @Test
    fun backAtHomeExitsOnlyOnSecondPress() {
        val main = AppRunner.launch(firstRun = false)
        // Clearing earlier toasts makes the check see only the toast from this press.
        ShadowToast.reset()
        main.onBackPressed()
        AppRunner.idle()
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        assertEquals("fragmentHome", AppRunner.destination(main))
        main.onBackPressed()
        AppRunner.idle()
        // The second press finishes the activity instead of showing the toast again.
        assertTrue(main.isFinishing)
    }
}
