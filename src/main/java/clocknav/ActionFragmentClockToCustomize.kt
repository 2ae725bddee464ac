/*
 * Navigation action to the customize screen. The clock travels as a Parcelable under the key
 * "clock", which must match the key CustomizeFragmentArgs reads.
 */
package clocknav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock

/**
 * Opens the customize screen with the clock under "clock" (read back by CustomizeFragmentArgs).
 */
data class ActionFragmentClockToCustomize(val clock: Clock) : NavDirections {
    override val actionId: Int = R.id.action_fragmentClock_to_customPreviewFragment

    /**
     * Rebuilt on each access, so every caller gets its own Bundle.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("clock", clock) }
}
