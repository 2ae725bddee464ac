/*
 * Handles a tap on a clock. It calls FragmentHome.navigateTo with the home destination id and an
 * ActionFragmentHomeToFragmentClock built from the tapped clock, then stores the clock's id
 * through the component's preferenceHelper.setClockIndex.
 */
package app.navigation

import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.home.FragmentHome

/**
 * Handles a tap on a clock row of the home grid.
 */
class ClockRepository(val homeFragment: FragmentHome) {
    fun onClick(clock: Clock) {
        // Navigation is requested before the chosen clock id is stored.
        homeFragment.navigateTo(R.id.fragmentHome, ActionFragmentHomeToFragmentClock(clock))
        homeFragment.component.preferenceHelper.setClockIndex(clock.id)
    }
}
