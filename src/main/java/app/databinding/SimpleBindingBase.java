/*
 * Forwards component, root and observed-field count to ViewDataBinding, giving subclasses a
 * binding base without view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBindingBase extends ViewDataBinding {

    public SimpleBindingBase(Object DBC, View root, int localFieldCount) {
        super(DBC, root, localFieldCount);
    }
}
