/*
 * Applies a customize seek bar's progress to the fragment's state, its label and the analog
 * preview on every change, whether the user or code moved the bar.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.customize

import android.widget.SeekBar

/**
 * Type 0 is the opacity bar: the dial alpha follows it at once. Type 1 is the size bar: the
 * progress divided by the screen width is the dial scale (the bar starts at the screen width, so
 * scale 1), applied and stored at once.
 */
class CustomizeSeekBarListener(val fragment: CustomizeFragment, val type: Int) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val binding = fragment.binding
        if (type == 0) {
            // The fragment keeps a float copy of the progress, while the paint below gets the int
            // value.
            fragment.currentAlpha = progress.toFloat()
            binding.titleText.text = progress.toString()
            binding.analogView.paint.alpha = progress
            binding.analogView.drawFrame()
        } else {
            fragment.selectedIndex = progress
            binding.labelHour.text = progress.toString()
            // setScale keeps the current scale for a progress of 0, so the view's scale is stored.
            binding.analogView.setScale(progress.toFloat() / fragment.resources.displayMetrics.widthPixels)
            binding.analogView.saveScale(binding.analogView.scale)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
