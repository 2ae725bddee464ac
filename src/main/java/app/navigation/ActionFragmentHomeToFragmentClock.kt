/*
 * Describes the navigation step from the home screen to the clock screen: actionId picks the graph
 * action, and arguments packs the chosen Clock and the isFromHome flag into a Bundle under fixed
 * keys.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock
import java.io.Serializable

data class ActionFragmentHomeToFragmentClock(
    val clockId: Clock, val isFromHome: Boolean = true
) : NavDirections {
    override val actionId: Int = R.id.action_fragmentHome_to_fragmentClock

    /**
     * A fresh Bundle is built on each read, so edits to a returned Bundle never change this
     * object.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Clock::class.java)) {
            result.putParcelable("clockId", this.clockId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Clock::class.java)) {
            result.putSerializable("clockId", this.clockId as Serializable)
        } else {
            throw UnsupportedOperationException(Clock::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromHome", this.isFromHome)
        return result
    }
}
