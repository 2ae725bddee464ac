/*
 * Provider chosen on API 26 and above so the extra-data callback exists; otherwise it behaves like
 * its base.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeProviderWrapperApi26 extends AccessibilityNodeProviderWrapperBase {
    public AccessibilityNodeProviderWrapperApi26(AccessibilityNodeProviderDelegate accessibilityNodeProviderDelegate) {
        super(accessibilityNodeProviderDelegate);
    }

    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        // No extra data is added; only the delegate is checked
        this.delegate.getClass();
    }
}
