/*
 * Handles a tap on a background item: moves the adapter's selection to this position, refreshes
 * the previous and the new row, then hands the chosen item and its position to the adapter's
 * listener.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.background.adapter

import kotlin.jvm.internal.Lambda

internal class BackgroundItemSelectAction(
    private val adapter: BackgroundAdapter,
    private val position: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val oldPosition = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(oldPosition)
        adapter.notifyItemChanged(adapter.selectedPosition)
        val item = adapter.items[position]
        adapter.listener.invoke(item, position)
    }
}
