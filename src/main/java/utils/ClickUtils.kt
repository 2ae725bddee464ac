/*
 * Kotlin click helper, visible to Java as ClickUtils, that runs a no-argument lambda on each
 * click.
 */
@file:JvmName("ClickUtils")

package utils

import android.view.View

fun View.setOnClick(action: () -> Unit) {
    setOnClickListener { action() }
}
