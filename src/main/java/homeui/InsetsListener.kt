/*
 * Setting this listener replaces the view's own inset handling, and the insets pass on unconsumed.
 */
package homeui

import android.view.View
import android.view.WindowInsets

/**
 * Hands the window insets back unchanged.
 */
class InsetsListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets = insets
}
