/*
 * Shows the clock passed in from the previous screen and lets the user set it as the live
 * wallpaper, customize it or choose its background. The clock is read from the navigation
 * arguments in onFirstViewCreated and kept in a field that the click handlers read; while it is
 * null, the customize and background taps do nothing. Before opening the system live-wallpaper
 * screen, the set-wallpaper handler writes the current scale, position, color, media URI and clock
 * id to shared preferences. Back navigation, from the button or the system, pops this screen when
 * it was opened from home and otherwise navigates to home.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.clock

import adstate.AdsState
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import clocknav.ActionFragmentClockToBackground
import clocknav.ActionFragmentClockToCustomize
import app.ui.listeners.FragmentClockArgs
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock
import com.velritia.analogclock.clocklivewallpaper.helper.services.ClockWallPaperService
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment
import app.databinding.ClockSettingsBinding
import logging.AppLogger
import utils.setOnClick
import java.io.IOException

class FragmentClock : BaseFragment<ClockSettingsBinding>(R.layout.fragment_clock) {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    private var clock: Clock? = null

    private val navArgs by navArgs<FragmentClockArgs>()

    /**
     * System back and the on-screen back button follow the same rule: opened from home, the screen
     * is popped; opened from anywhere else, it moves to home through the fragment's action.
     */
    override fun onNavigateBack() {
        if (navArgs.fromHome) {
            popFrom(R.id.fragmentClock)
        } else {
            navigateTo(
                R.id.fragmentClock,
                ActionOnlyNavDirections(R.id.action_fragmentClock_to_fragmentHome)
            )
        }
    }

    override fun onViewReady() {

    }

    override fun onFirstViewCreated() {

        clock = navArgs.clock

        binding.titleText.text = component.titleSpanFormatter.styleText(getString(R.string.app_name))

        binding.apply {
            this.clock = this@FragmentClock.clock
        }

        binding.mcvBackClock.setOnClick {
            if (navArgs.fromHome) {
                popFrom(R.id.fragmentClock)
            } else {
                navigateTo(
                    R.id.fragmentClock,
                    ActionOnlyNavDirections(R.id.action_fragmentClock_to_fragmentHome)
                )
            }
        }

        binding.mbSetAsWallpaperClock.setOnClick {

            val brand = Build.BRAND
            val manufacturer = Build.MANUFACTURER
            // On devices whose brand or manufacturer contains OPPO or OnePlus and that run API 31
            // or 32, only a toast appears and the wallpaper screen is not opened.
            if (brand.contains("OPPO") || manufacturer.contains("OPPO") || brand.contains("OnePlus") || manufacturer.contains("OnePlus")) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S || Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) {
                    showToast("Oops! Something happened, Please try again.")
                    return@setOnClick

                }
            }

            try {
                // Set before the preferences are written, so it stays true even if the wallpaper
                // screen then fails to open.
                AdsState.clockChanged = true
                // Each setting is read through preferences() and written back under its own key
                // with apply(), which queues the write asynchronously; scale, position and color
                // come from preferences(), the media URI from preferenceHelper.
                val scalePreferences = component.preferences()
                val scale = component.preferences().scale
                val scaleEditor = scalePreferences.sharedPreferences.edit()
                scaleEditor.putFloat(scalePreferences.scaleKey, scale)
                scaleEditor.apply()
                val positionPreferences = component.preferences()
                val position = component.preferences().position
                val positionEditor = positionPreferences.sharedPreferences.edit()
                positionEditor.putInt(positionPreferences.positionKey, position)
                positionEditor.apply()
                val colorPreferences = component.preferences()
                val color = component.preferences().color
                val colorEditor = colorPreferences.sharedPreferences.edit()
                colorEditor.putInt(colorPreferences.colorKey, color)
                colorEditor.apply()
                val backgroundPreferences = component.preferences()
                val background = component.preferenceHelper.mediaUri
                val backgroundEditor = backgroundPreferences.sharedPreferences.edit()
                backgroundEditor.putString(backgroundPreferences.mediaKey, background)
                backgroundEditor.apply()
                clock?.let { clock -> component.preferences().saveClockId(clock.id) }
                try {
                    context?.let { context ->
                        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                        intent.putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            ComponentName(
                                context,
                                ClockWallPaperService::class.java
                            )
                        )
                        context.startActivity(intent)
                    }
                } catch (ioException: IOException) {
                    ioException.printStackTrace()
                    try {
                        WallpaperManager.getInstance(context).clear()
                    } catch (clearException: IOException) {
                        clearException.printStackTrace()
                    }
                    clock?.let { clock ->
                        component.preferences().saveClockId(clock.id)
                    }
                }
            } catch (activityNotFoundException: ActivityNotFoundException) {
                // Thrown when no activity on the device handles ACTION_CHANGE_LIVE_WALLPAPER; the
                // user sees a toast and the error is logged.
                Toast.makeText(
                    requireContext(),
                    "Your Device does not support Live Wallpaper",
                    Toast.LENGTH_SHORT
                ).show()
                AppLogger.logError("Fragment Clock - ActivityNotFoundException", activityNotFoundException)
            } catch (e: Exception) {
                AppLogger.logError("Fragment Clock - Exception", e)
            }
        }

        binding.mbCustomize.setOnClick {
            try {
                // With no clock from the arguments, the tap does nothing.
                clock?.let { clock ->
                    navigateTo(R.id.fragmentClock, ActionFragmentClockToCustomize(clock))
                }
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
        }

        binding.mbBackground.setOnClick {
            // The selected clock is passed on as the argument of the background screen.
            clock?.let { clock ->
                navigateTo(R.id.fragmentClock, ActionFragmentClockToBackground(clock))
            }
        }
    }
}
