/*
 * Pairs app-side accessibility callbacks with a platform provider object: the no-argument
 * constructor builds a wrapper that calls back into this instance, while the other constructor
 * stores a given platform provider.
 */
package accessibility;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class AccessibilityNodeProviderDelegate {
    public final Object provider;

    /**
     * The wrapper keeps this instance, so its platform calls reach createNodeInfo, findFocus and
     * performAction here.
     */
    public AccessibilityNodeProviderDelegate() {
        Object obj;
        // API 26+ also receives extra-data requests
        if (Build.VERSION.SDK_INT >= 26) {
            obj = new AccessibilityNodeProviderWrapperApi26(this);
        } else {
            obj = new AccessibilityNodeProviderWrapperBase(this);
        }
        this.provider = obj;
    }

    /**
     * Defaults report no node, no focus and no handled action until a subclass overrides them.
     */
    public AccessibilityNodeInfoCompat createNodeInfo(int i) {
        return null;
    }

    public AccessibilityNodeInfoCompat findFocus(int i) {
        return null;
    }

    public boolean performAction(int i, int i2, Bundle bundle) {
        return false;
    }

    public AccessibilityNodeProviderDelegate(AccessibilityNodeProvider accessibilityNodeProvider) {
        this.provider = accessibilityNodeProvider;
    }
}
