/*
 * Describes the navigation step from the fragmentHomedashBoard screen to the clock screen, using
 * its own action id and packing the same two keys as the home-screen direction.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock
import java.io.Serializable

data class ActionFragmentHomedashBoardToFragmentClock(
    val clockId: Clock, val isFromHome: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.action_fragmentHomedashBoard_to_fragmentClock

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tried first; if Clock implements neither interface, arguments always throws.
        if (Parcelable::class.java.isAssignableFrom(Clock::class.java)) {
            result.putParcelable("clockId", this.clockId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Clock::class.java)) {
            result.putSerializable("clockId", this.clockId as Serializable)
        } else {
            throw UnsupportedOperationException(Clock::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both values are looked up by key name, so these key strings must stay in step with
        // whatever reads this Bundle.
        result.putBoolean("isFromHome", this.isFromHome)
        return result
    }
}
