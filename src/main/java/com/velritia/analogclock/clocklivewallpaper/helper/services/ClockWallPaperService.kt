/*
 * Wallpaper service that builds a ClockWallpaperEngine whenever the system asks for one.
 */
package com.velritia.analogclock.clocklivewallpaper.helper.services

import android.service.wallpaper.WallpaperService

class ClockWallPaperService : WallpaperService() {
    @JvmField
    var engine: ClockWallpaperEngine? = null

    override fun onCreateEngine(): Engine {
        // Only the latest engine stays referenced in this field.
        engine = ClockWallpaperEngine(this)
        return engine!!
    }
}
