/*
 * Builds a dialog whose content is a progress bar followed by a text view. The views are created
 * and attached at construction, and nothing appears until the caller shows the dialog.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.clock

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The "Loading..." dialog AnalogCustomView shows while it decodes the clock images: a progress
 * bar and a text in a horizontal layout. AnalogCustomView styles and shows it.
 */
class LoadingDialog(context: Context) {
    val dialog = Dialog(context)
    val layout = LinearLayout(context)
    val textView = TextView(context)
    val progressBar = ProgressBar(context)

    init {
        layout.addView(progressBar)
        layout.addView(textView)
        dialog.setContentView(layout)
    }
}
