/*
 * Loads the wallpaper background off the main thread and stores it in engine.backgroundBitmap. The
 * source is either a content URI held in mediaLabel or the selected style decoded at the design
 * size. Whatever happens, a WallpaperTask carrying the result code is then posted to the main
 * looper.
 */
package com.velritia.analogclock.clocklivewallpaper.helper.services

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger
import java.io.IOException
import java.io.InputStream

/**
 * Loads the background in the given scope (the engine's scope); called by WallpaperTask.
 */
fun launchDraw(scope: CoroutineScope, engine: ClockWallpaperEngine) = scope.launch { DrawBitmapTask(engine).run() }

private class DrawBitmapTask(private val engine: ClockWallpaperEngine) {
    fun run() {
        var inputStream: InputStream? = null
        // 1: loaded, 2: failed with an exception, 3: failed with another throwable
        var result = 1
        try {
            // A usable mediaLabel takes priority over the style. With no media and style 0,
            // nothing is loaded and result stays 1.
            if (engine.mediaLabel.isNotEmpty() && engine.mediaLabel != "null" && engine.mediaLabel != "No media selected") {
                val imageUri: Uri = Uri.parse(engine.mediaLabel)
                inputStream = engine.service.contentResolver.openInputStream(imageUri)
                engine.backgroundBitmap = BitmapFactory.decodeStream(inputStream)
            } else if (engine.selectedStyle != 0) {
                engine.backgroundBitmap = engine.decodeSampledBitmap(
                    engine.selectedStyle,
                    engine.designWidth,
                    engine.designHeight
                )
            }
        } catch (e: Exception) {
            AppLogger.logError("loadAndDrawInBackground", e)
            result = 2
        } catch (e: Throwable) {
            // Throwables that are not Exceptions are rethrown, but the finally block still posts
            // result 3 before they leave.
            result = 3
            throw e
        } finally {
            // The stream is closed only when it was opened, and a failed close is logged without
            // changing result.
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    AppLogger.logError("loadAndDrawInBackground", e)
                }
            }
            Handler(Looper.getMainLooper()).post(WallpaperTask(engine, result))
        }
    }
}
