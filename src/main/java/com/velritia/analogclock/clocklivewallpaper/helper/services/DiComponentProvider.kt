/*
 * Supplies a newly constructed DiComponent each time it is invoked.
 */
package com.velritia.analogclock.clocklivewallpaper.helper.services

import di.DiComponent

object DiComponentProvider : () -> DiComponent {

    override fun invoke() = DiComponent()
}
