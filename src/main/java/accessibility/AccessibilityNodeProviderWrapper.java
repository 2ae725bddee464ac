/*
 * Platform AccessibilityNodeProvider that forwards queries to an AccessibilityNodeProviderDelegate
 * and unwraps the compat nodes it returns.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.List;

public abstract class AccessibilityNodeProviderWrapper extends AccessibilityNodeProvider {
    public final AccessibilityNodeProviderDelegate delegate;

    public AccessibilityNodeProviderWrapper(AccessibilityNodeProviderDelegate accessibilityNodeProviderDelegate) {
        this.delegate = accessibilityNodeProviderDelegate;
    }

    /**
     * A null node from the delegate stays null; otherwise the platform node inside it is returned.
     */
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        AccessibilityNodeInfoCompat createNodeInfo = this.delegate.createNodeInfo(i);
        if (createNodeInfo == null) {
            return null;
        }
        return createNodeInfo.unwrap();
    }

    /**
     * Text search is not forwarded: the delegate is only touched, and null is always returned.
     */
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        this.delegate.getClass();
        return null;
    }

    /**
     * Passed straight through, including the delegate's default result of false.
     */
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return this.delegate.performAction(i, i2, bundle);
    }
}
