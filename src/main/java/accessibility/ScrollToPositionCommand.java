/*
 * Argument type stored as the command class of the scroll-to-position action; it adds nothing to
 * its parent.
 */
package accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public abstract class ScrollToPositionCommand extends AccessibilityViewCommand.CommandArguments {
}
