/*
 * Draws one clock frame onto the wallpaper surface and reschedules itself through the engine's
 * handler. Each frame gets a black fill and then, if present, the background bitmap inset by the
 * stored status and navigation bar heights. The scaled face and the hands follow. The task reads
 * and writes many engine fields, and the face step sets centerX, centerY, hourScale and
 * minuteScale before the hand drawers run.
 */
package com.velritia.analogclock.clocklivewallpaper.helper.services

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * Draws one frame in the given scope; called by ClockWallpaperEngine.startUpdateUI.
 */
fun launchUpdateUi(scope: CoroutineScope, engine: ClockWallpaperEngine, service: ClockWallPaperService) =
    scope.launch { UpdateUiTask(engine, service).run() }

private class UpdateUiTask(private val engine: ClockWallpaperEngine, private val service: ClockWallPaperService) {
    fun run() {
        val holder = engine.surfaceHolder
        val handler = engine.handler
        // These early returns sit outside the try, so the finally reschedule is skipped and no
        // next frame is posted from here.
        if (!holder.surface.isValid) {
            val data = "Surface: Surface is not Valid (created yet)"
            Log.d(       "MyTag", "Unknown Class: draw: $data")
            AppLogger.logError("PegasusWallpaperService > Draw", IllegalStateException("Surface is not Valid (created yet)"))
            return
        }
        if (engine.faceBitmap == null || engine.hourHandBitmap == null || engine.minuteHandBitmap == null || engine.secondHandBitmap == null) {
            Log.d(       "MyTag", "Unknown Class: draw: Clock: object is null")
            return
        }
        try {
            // When the surface is not ready or lockCanvas yields null, nothing is drawn, but the
            // finally block still reschedules.
            if (engine.surfaceReady) {
                val canvas = holder.lockCanvas()
                if (canvas != null) {
                    canvas.save()
                    // This value is replaced by the display-based clockSize in the face step
                    // below.
                    engine.fallbackSize = canvas.width * 70 / 100

                    canvas.drawColor(Color.BLACK, PorterDuff.Mode.SRC)
                    // Style 0 with mediaLabel equal to the string "null" keeps the plain black
                    // fill and leaves any backgroundBitmap in place.
                    if (engine.selectedStyle == 0 && engine.mediaLabel == "null") {
                        canvas.drawColor(Color.BLACK, PorterDuff.Mode.SRC)

                    } else if (engine.backgroundBitmap != null) {
                        val bitmap: Bitmap = engine.backgroundBitmap!!
                        //the destination of image
                        val dest = Rect(
                            0, engine.getDiComponent().preferenceHelper.sharedPreferences.getInt("StatusBarValue", 0),
                            canvas.width, canvas.height - engine.getDiComponent().preferenceHelper.sharedPreferences.getInt("NavBarValue", 0)
                        )
                        val src = Rect(0, 0, bitmap.width, bitmap.height)
                        canvas.drawBitmap(bitmap, src, dest, null)
                        bitmap.recycle()
                        // Each frame's background is decoded again first; a frame whose decode
                        // failed draws none.
                        engine.backgroundBitmap = null
                    }
                    // width used when the display can't be queried
                    var screenWidth = 350
                    // The 350 remains only if an exception is thrown before the assignment.
                    try {
                        val wm = service.getSystemService(
                            Context.WINDOW_SERVICE
                        ) as? WindowManager
                        val display = wm?.defaultDisplay
                        val displayMetrics = DisplayMetrics()
                        display?.getMetrics(displayMetrics)
                        screenWidth = displayMetrics.widthPixels
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The clock takes 70 percent of the display width, for example 1080 px gives
                    // 756.
                    val clockSize = screenWidth * 70 / 100
                    try {
                        if (engine.faceBitmap != null) {
                            engine.fallbackSize = clockSize

                            // With scale 1.2 and clockSize 756, the face is resized to 907 by 907
                            // px; a new scaled bitmap is created every frame.
                            val newWidth = (engine.fallbackSize * engine.scale).toInt()
                            val newHeight = (engine.fallbackSize * engine.scale).toInt()
                            val backAsset: Bitmap = Bitmap.createScaledBitmap(
                                engine.faceBitmap!!, newWidth, newHeight, false
                            )

                            // The scale is stored as a whole percentage, so 1.2 becomes 120, and
                            // it is saved to preferences on every frame.
                            engine.handColorIndex = (engine.scale * 100).toInt()
                            val preferenceHelper = engine.getDiComponent().preferenceHelper
                            val editor = preferenceHelper.preferences.edit()
                            editor.putInt(preferenceHelper.handColorIndexKey, engine.handColorIndex)
                            editor.apply()

                            // hourScale and minuteScale act as the face's top-left offsets here.
                            // While both are still 1f, they are computed once to centre the face:
                            // a 1080 px canvas and a 756 px face give x = 162. After that they are
                            // kept as they are.
                            if (engine.hourScale == 1f && engine.minuteScale == 1f) {
                                engine.hourScale = ((canvas.width - newWidth) / 2).toFloat()
                                engine.minuteScale = ((canvas.height - newHeight) / 2).toFloat()

                                canvas.drawBitmap(backAsset, engine.hourScale, engine.minuteScale, engine.paint)
                            } else {
                                canvas.drawBitmap(
                                    backAsset,
                                    engine.hourScale,
                                    engine.minuteScale,
                                    engine.paint
                                )
                            }
                            // The centre is the offset plus half the face: 162 + 378 = 540 in the
                            // example above.
                            engine.centerX =
                                (engine.hourScale + newWidth / 2).toFloat()
                            engine.centerY =
                                (engine.minuteScale + newHeight / 2).toFloat()
                        }
                    } catch (oom: OutOfMemoryError) {
                        oom.printStackTrace()
                    }
                    engine.drawHourHand(canvas)
                    engine.drawMinuteHand(canvas)
                    // Samsung devices on API 34 take the updateAngles path instead of
                    // drawSecondHand.
                    if (Build.MANUFACTURER == "samsung" && Build.VERSION.SDK_INT == 34) {
                        engine.updateAngles(canvas)
                    } else {
                        ClockWallpaperEngine.drawSecondHand(engine, canvas)
                    }
                    canvas.restore()
                    // The canvas is posted only while the surface is still valid.
                    if (holder.surface.isValid) {
                        holder.unlockCanvasAndPost(canvas)
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is absorbed; other exceptions still run the finally
            // reschedule and then leave the coroutine.
            e.printStackTrace()
        } finally {
            reschedule(handler)
        }
    }

    private fun reschedule(handler: Handler) {
        // Removing pending posts first keeps at most one scheduled draw, even if frames were
        // started from elsewhere.
        handler.removeCallbacks(engine.drawRunnable)
        if (engine.visible) {
            // Frames repeat about once a second, and only while the wallpaper is visible.
            handler.postDelayed(engine.drawRunnable, 1000L)
        }
    }
}
