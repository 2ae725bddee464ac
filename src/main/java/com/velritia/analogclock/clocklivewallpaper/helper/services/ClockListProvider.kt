/*
 * Supplies a newly constructed ClockList each time it is invoked.
 */
package com.velritia.analogclock.clocklivewallpaper.helper.services

import app.language.ClockList

object ClockListProvider : () -> ClockList {

    override fun invoke() = ClockList()
}
