package com.velritia.analogclock.clocklivewallpaper.ui.fragments.background.adapter

import kotlin.jvm.internal.Lambda

internal class BackgroundItemSelectAction(
    private val adapter: CustomAdapter,
    private val position: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Capture the old position before overwriting it, so both the previous and the new row
        // redraw.
        val oldPosition = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(oldPosition)
        adapter.notifyItemChanged(adapter.selectedPosition)
        val item = adapter.items[position]
        adapter.listener.invoke(item, position)
        return Unit
    }
}
