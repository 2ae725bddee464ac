/*
 * Navigation action to the background screen. Its Bundle carries the clock as a Parcelable under
 * "clockIdBack", the key BackgroundFragmentArgs reads.
 */
package clocknav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock

/**
 * Opens the background screen with the clock under "clockIdBack" (read back by
 * BackgroundFragmentArgs).
 */
data class ActionFragmentClockToBackground(val clock: Clock) : NavDirections {
    override val actionId: Int = R.id.action_fragmentClock_to_backgroundFragment

    /**
     * A new Bundle is built on every read, so changes made to one returned bundle never reach the
     * next.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("clockIdBack", clock) }
}
