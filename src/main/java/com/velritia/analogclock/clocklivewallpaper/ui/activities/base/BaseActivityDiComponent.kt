/*
 * Each invocation builds a new DiComponent; nothing is cached.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.activities.base

import di.DiComponent

object BaseActivityDiComponent : () -> DiComponent {
    override fun invoke(): DiComponent = DiComponent()
}
