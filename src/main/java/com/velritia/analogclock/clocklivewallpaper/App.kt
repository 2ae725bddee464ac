/*
 * Starts Koin in Application.onCreate, which runs once per process. This matters because startKoin
 * throws if it is called a second time.
 */
package com.velritia.analogclock.clocklivewallpaper

import android.app.Application
import com.velritia.analogclock.clocklivewallpaper.helper.di.DiModuleLoader
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** Starts Koin with the app's modules before any screen or the wallpaper service asks for them. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            // DiModuleLoader receives the same Application that androidContext registers, and it
            // builds the module list from it.
            modules(DiModuleLoader(this@App).modules)
        }
    }
}
