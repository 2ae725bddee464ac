/*
 * Glide target that sets a loaded drawable as the background of the customize screen's container.
 * The kind value does not change how the image is shown, and clearing the load leaves the last
 * background in place.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.customize

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Sets the loaded image as the background of the customize container, behind the translucent
 * clock surface. Kind 0 is a built-in background, 1 a picked image; both are shown the same way.
 */
class PreviewTarget(val fragment: CustomizeFragment, val kind: Int) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        fragment.binding.clCustomize.background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
