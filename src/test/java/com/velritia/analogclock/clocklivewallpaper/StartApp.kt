/*
 * Runs the app's start path once under Robolectric, prints where it landed and fails if no
 * navigation destination was reached.
 */
package com.velritia.analogclock.clocklivewallpaper

import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The README's start command: `-Dstart.run=first` or `later` (default). */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @After
    fun tearDown() {
        // The app starts Koin globally, so it must be stopped between runs.
        stopKoin()
    }

    @Test
    fun start() {
        val activity = AppRunner.launch(firstRun = System.getProperty("start.run") == "first")
        println(AppRunner.describe(activity))
        assertNotNull(AppRunner.destination(activity))
    }
}
