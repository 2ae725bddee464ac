/*
 * Holds a dialog and its text view. Both are lateinit, so reading either before it is assigned
 * throws.
 */
package app.navigation

import android.app.Dialog
import android.widget.TextView

/**
 * The "Please Wait..." dialog of the dashboard and its title view.
 */
class ProgressDialogHolder {
    lateinit var textView: TextView
    lateinit var dialog: Dialog
}
