/*
 * Each time it is invoked, inflates the given layout as a data binding with the activity's
 * inflater, not attached to any parent.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.activities.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class BaseActivityBinding(private val activity: BaseActivity, private val layoutId: Int) : () -> ViewDataBinding {
    override fun invoke(): ViewDataBinding = DataBindingUtil.inflate(activity.layoutInflater, layoutId, null, false)
}
