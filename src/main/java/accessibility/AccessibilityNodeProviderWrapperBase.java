/*
 * Adds focus lookup to the forwarding provider and is used as is below API 26.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class AccessibilityNodeProviderWrapperBase extends AccessibilityNodeProviderWrapper {
    public AccessibilityNodeProviderWrapperBase(AccessibilityNodeProviderDelegate accessibilityNodeProviderDelegate) {
        super(accessibilityNodeProviderDelegate);
    }

    /**
     * Unwraps the delegate's focused node, or returns null when the delegate reports none.
     */
    public final AccessibilityNodeInfo findFocus(int i) {
        AccessibilityNodeInfoCompat findFocus = this.delegate.findFocus(i);
        if (findFocus == null) {
            return null;
        }
        return findFocus.unwrap();
    }
}
