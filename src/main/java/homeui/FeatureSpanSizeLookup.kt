/*
 * Returns a span of 1 for every position, so in a one-column grid each item fills its own row.
 */
package homeui

import androidx.recyclerview.widget.GridLayoutManager
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.home.FragmentHome

/**
 * The home grid has one column, so every row, the ad row too, takes one span.
 */
class FeatureSpanSizeLookup(fragment: FragmentHome) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = 1
}
