/*
 * Renders an analog clock face on a SurfaceView and lets the user drag it. The background, hour
 * and minute images for the clock at the saved index are decoded in parallel. The background is
 * drawn as a square scaled by `scale` at `positionX`/`positionY`, and each hand is rotated to the
 * current time around that square's center. The call order is surfaceCreated → setUI → setBitmap →
 * resizeAndDraw → drawFrame; drawFrame returns early until the surface exists. Each frame reposts
 * a refresh task one second later. Position, scale and center are shared mutable fields, written
 * by drawFrame, the touch coroutines and the hand drawing, and the position is saved to
 * preferences when the finger lifts.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.clock

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.hardware.display.DisplayManager
import android.util.AttributeSet
import android.util.Log
import android.view.Display
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.SurfaceHolder
import android.view.SurfaceView

import androidx.core.content.ContextCompat

import di.DiComponent

import app.language.ClockList

import logging.AppLogger

import app.ui.listeners.ScaleListener
import app.ui.listeners.ViewHeightListener
import app.ui.listeners.ViewRefreshTask

import com.velritia.analogclock.clocklivewallpaper.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Calendar

class AnalogCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : SurfaceView(context, attrs, defStyle), SurfaceHolder.Callback {

    companion object {
        const val INITIAL_OFFSET = 0

    }

    private val diComponent by lazy { DiComponent() }
    private val dpHome by lazy { ClockList() }
    /**
     * Created once and reused, so the `removeCallbacks` calls in drawFrame and surfaceDestroyed
     * match the same instance that was posted.
     */
    private val runnable: Runnable by lazy {
        ViewRefreshTask(this, 1)
    }

    val paint: Paint = Paint()
    private val surfaceHolder: SurfaceHolder = holder
    private val mySurface by lazy { surfaceHolder }
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; drawFrame does nothing while it is
     * false.
     */
    private var surfaceReady = false
    /**
     * Touch handling launches its work here, so position updates and drawFrame calls from touches
     * run off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val scaleDetector = ScaleGestureDetector(context, ScaleListener(this))
    private val paintAlpha = 255
    private var centerX = 0f
    private var centerY = 0f
    var hideProgress = false
    /**
     * A saved value of exactly 1f on both axes means "not placed yet"; the first drawFrame with a
     * background replaces it with centered coordinates.
     */
    private var positionX = 0f
    private var positionY = 0f
    /**
     * Exposed as a field so the scale listener and other callers can read and write it directly.
     * It multiplies the dial size and both hand bitmaps.
     */
    @JvmField
    var scale: Float = 1.0f
    @JvmField
    var reservedFloat = 0f
    /**
     * Distance from the dial's top-left corner to the finger, captured on ACTION_DOWN so dragging
     * keeps the grab point under the finger.
     */
    private var touchOffsetX: Float = 0.0f
    private var touchOffsetY: Float = 0.0f
    private var viewWidth = 0f
    /**
     * Upper bounds for clamping the position in resizeAndDraw and ACTION_MOVE. The width comes
     * from display metrics in init; the height is public for the layout listener.
     */
    @JvmField
    var viewHeight = 0f
    lateinit var progressDialog: LoadingDialog
    @JvmField
    var backgroundBitmap: Bitmap? = null
    var hourBitmap: Bitmap? = null
    var minuteBitmap: Bitmap? = null
    lateinit var bitmapHrCustomized: Bitmap
    lateinit var bitmapMinCustomized: Bitmap
    private var bitmapToDraw: Bitmap? = null
    /**
     * Guards the one-time size calculation from the first locked canvas.
     */
    private var sizeInitialized = false
    /**
     * Side of the unscaled dial square, used for touch hit-testing. It starts at 200, becomes 70%
     * of the canvas width on the first frame, then 70% of the screen width once a background
     * exists.
     */
    private var bitmapSize = 200
    private var hourAngle = 0f
    private var minuteAngle = 0f
    /**
     * HOUR is 0–11. The hour hand also moves half a degree per minute. At 3:30 the hour angle is
     * 3·30 + 30·0.5 = 105° and the minute angle is 180°. Angles are set on surface creation and
     * on every frame, so the hands follow the time.
     */
    private fun getInitialAllAngle() {
        val currentTime = Calendar.getInstance()
        val hour = currentTime.get(Calendar.HOUR)
        val minute = currentTime.get(Calendar.MINUTE)

        hourAngle = hour * (360f / 12f) + minute * (30f / 60f)
        minuteAngle = minute * (360f / 60f)
    }

    /**
     * Runs once at construction and loads the saved scale and position. The defaults of 1f make
     * the first frame center the dial.
     */
    init {
        paint.isAntiAlias = true
        paint.alpha = paintAlpha
        try {
            viewWidth = context.resources.displayMetrics.widthPixels.toFloat()
            viewTreeObserver.addOnGlobalLayoutListener(ViewHeightListener(this))
            surfaceHolder.addCallback(this)
            progressDialog = LoadingDialog(context)
            scale = diComponent.preferenceHelper.scale
            val savedScalePercent =
                diComponent.preferenceHelper.preferences.getInt(
                    diComponent.preferenceHelper.keyScalePercent, 0
                )

            positionX =
                diComponent.preferenceHelper.preferences.getFloat(
                    diComponent.preferenceHelper.keyPositionX, 1f
                )
            positionY =
                diComponent.preferenceHelper.preferences.getFloat(
                    diComponent.preferenceHelper.keyPositionY, 1f
                )

            holder.addCallback(this)

        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    /**
     * Translucent format lets whatever lies behind the surface show through the cleared areas.
     * Angles are computed before setUI starts loading images.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        holder.setFormat(PixelFormat.TRANSLUCENT)
        getInitialAllAngle()
        try {
            setUI()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }


    /**
     * Clearing surfaceReady first makes any later drawFrame return before locking a canvas.
     * Removing the runnable stops the one-second redraw loop.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        handler.removeCallbacks(runnable)
        val progressDialog = progressDialog.dialog
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /**
     * Entry point after the images finish loading. Bitmap errors are logged here and do not reach
     * the coroutine that called it.
     */
    private fun setBitmap(bitmap: Bitmap) {
        try {
            bitmapToDraw = bitmap
            resizeAndDraw()
        }catch (e:OutOfMemoryError){
            e.printStackTrace()

        }catch (e:IllegalArgumentException){
            e.printStackTrace()


        }
    }

    // Width of the default display in pixels, 350 when it cannot be read
    private fun getScreenWidth(context: Context): Int {
        return try {
            // Reads metrics through a context bound to the default display rather than this view's
            // resources.
            val displayManager = ContextCompat.getSystemService(context, DisplayManager::class.java)
            val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
            if (display != null) {
                context.createDisplayContext(display).resources.displayMetrics.widthPixels
            } else {
                350
            }
        } catch (e: Exception) {
            AppLogger.logError("getScreenWidth", e)
            350
        }
    }

    /**
     * Draws one full frame onto the surface and schedules the next one. If the surface is not
     * ready or lockCanvas returns null, it neither draws nor reschedules. Hand angles are
     * recomputed here each frame, so the clock follows the time.
     */
    public fun drawFrame() {
        try {


            if (!surfaceReady) return
            val canvas: Canvas = surfaceHolder.lockCanvas()
                ?: return
            getInitialAllAngle()
            try {
                canvas.save()
                val p = Paint()
                if (!sizeInitialized) {
                    sizeInitialized = true
                    bitmapSize = canvas.width * 70 / 100
                    val startX = canvas.width / 2 - bitmapSize / 2
                    val startY = canvas.height / 2 - bitmapSize / 2
                }
                // SRC mode replaces every pixel instead of blending, wiping the previous frame
                // before redrawing.
                canvas.drawColor(Color.parseColor("#00535353"), PorterDuff.Mode.SRC)
                p.style = Paint.Style.FILL
                p.color = Color.CYAN
                p.alpha = paintAlpha
                val screenWidth = getWidth()
                val screenHeight = getHeight()

                val w = context?.let { getScreenWidth(it) } ?: 350

                // Calculate the new width based on the screen width
                val newWidth = w * 70 / 100

                // Without a background, only the hands are drawn, around whatever centerX/centerY
                // already hold.
                if (backgroundBitmap != null) {

                    // Example on a 1080×1920 view with a 1080 px screen and scale 1: newWidth =
                    // 756, left = (1080−756)/2 = 162, top = (1920−756)/2 = 582, and the center
                    // becomes (540, 960).
                    bitmapSize = newWidth
                    val scaledSize = (newWidth * scale).toInt()

                    val left = (screenWidth - scaledSize) / 2
                    val top = (screenHeight - scaledSize) / 2

                    val scaledBitmap = Bitmap.createScaledBitmap(
                        backgroundBitmap!!, scaledSize,
                        scaledSize, false
                    )
                    if (positionX == 1f && positionY == 1f) {
                        positionX = left.toFloat()
                        positionY = top.toFloat()
                        canvas.drawBitmap(scaledBitmap, positionX, positionY, paint)
                    } else {
                        canvas.drawBitmap(scaledBitmap, positionX, positionY, paint)
                    }
                    if (positionX == -1f && positionY == -1f) {
                        Log.e("AnalogCustomDrawXY", "AnalogCustom: $positionX $positionY")
                    }

                    // The hands are positioned from these values, so they must be set before
                    // prepareHourHand and prepareMinuteHand run.
                    centerX = positionX + (scaledSize / 2).toFloat()
                    centerY = positionY + (scaledSize / 2).toFloat()
                }
                try {
                    prepareHourHand(canvas)
                    prepareMinuteHand(canvas)
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
                canvas.restore()

            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("MyTag", "Unknown Class: draw: Exception: ${e.message}")
                Log.e("AnalogCustomDraw", "AnalogCustom: ${e.message}")

                AppLogger.logError("PegasusWallpaperService > canvas", e)
            } finally {
                // The canvas is posted in finally so a locked canvas is released even when drawing
                // throws. The validity check skips posting once the surface is gone.
                try {
                    if (mySurface.surface.isValid) {
                        mySurface.unlockCanvasAndPost(canvas)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d("MyTag", "Unknown Class: unlockCanvasAndPost: Exception: ${e.message}")

                    AppLogger.logError("PegasusWallpaperService > unlockCanvasAndPost", e)
                }
            }
            // Removing before posting keeps at most one pending refresh of this runnable, giving
            // about one redraw per second.
            handler?.removeCallbacks(runnable)
            handler?.postDelayed(runnable, 1000)

        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    /**
     * Scaling and rotation are applied in a single createBitmap call. The result is the bounding
     * box of the rotated image, so its size depends on the angle. For example, a 756×756 hand at
     * 45° becomes about 1069×1069.
     */
    fun prepareHourHand(canvas: Canvas) {
        try {
            if (hourBitmap != null) {
                val bitmapMatrix = Matrix()
                bitmapMatrix.postScale(scale, scale)
                bitmapMatrix.postRotate(hourAngle)

                bitmapHrCustomized = Bitmap.createBitmap(
                    hourBitmap!!, 0, 0, hourBitmap!!.width, hourBitmap!!.height, bitmapMatrix, true
                )
                drawHourHand(canvas)
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()

        }
    }

    /**
     * Subtracting half the rotated bitmap's size puts the image's middle on the dial center
     * whatever the bounding box size. The temporary bitmap is recycled right after drawing, since
     * a new one is built every frame.
     */
    fun drawHourHand(canvas: Canvas) {
        try {
            canvas.drawBitmap(
                bitmapHrCustomized,
                centerX - (bitmapHrCustomized.width / 2),
                centerY - (bitmapHrCustomized.height / 2),
                null
            )
            bitmapHrCustomized.recycle()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

    }



    /**
     * Styles the shared LoadingDialog and shows it as non-cancelable. setUI dismisses it once the
     * bitmaps are loaded, or surfaceDestroyed does if it is still showing.
     */
    private fun showProgress() {
        try {
            progressDialog.layout.setPadding(50, 50, 50, 50)
            progressDialog.textView.setTextSize(18f)
            progressDialog.layout.setBackgroundColor(Color.BLACK)
            progressDialog.textView.setTextColor(Color.WHITE)
            progressDialog.progressBar.setPadding(10, 10, 10, 10)
            val progressDrawable =
                ContextCompat.getDrawable(context?.applicationContext ?: context, R.drawable.rotating_image)
            progressDialog.progressBar.indeterminateDrawable = progressDrawable
            progressDialog.textView.text = "Loading..."
            progressDialog.dialog.setCancelable(false)
            progressDialog.dialog.show()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

    }

    /**
     * Same pipeline as the hour hand, using minuteAngle (6° per minute), so the minute hand is
     * rebuilt and centered on the dial each frame.
     */
    fun prepareMinuteHand(canvas: Canvas) {
        try {
            if (minuteBitmap != null) {
                val bitmapMatrix = Matrix()
                bitmapMatrix.postScale(scale, scale)
                bitmapMatrix.postRotate(minuteAngle)


                bitmapMinCustomized = Bitmap.createBitmap(
                    minuteBitmap!!,
                    0,
                    0,
                    minuteBitmap!!.width,
                    minuteBitmap!!.height,
                    bitmapMatrix,
                    true
                )

                drawMinuteHand(canvas)
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

    }

    /**
     * Centers the rotated minute bitmap on centerX/centerY, then recycles it; prepareMinuteHand
     * creates a fresh one on the next frame.
     */
    fun drawMinuteHand(canvas: Canvas) {
        try {
            canvas.drawBitmap(
                bitmapMinCustomized,
                centerX - (bitmapMinCustomized.width / 2),
                centerY - (bitmapMinCustomized.height / 2),
                null
            )
            bitmapMinCustomized.recycle()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

    }

    /**
     * Pulls the position back so the scaled image's right and bottom edges stay within the view,
     * then redraws. Example: positionX 500, width 756, viewWidth 1080 gives an overflow of 176, so
     * positionX becomes 324. Left and top are not clamped here.
     */
    private fun resizeAndDraw() {
        try {
            bitmapToDraw?.let { original ->
                val copiedBitmap: Bitmap = original.copy(original.config, true)

                val width: Int = (original.width * scale).toInt()
                val height: Int = (original.height * scale).toInt()

                if (positionX + width > viewWidth) {
                    positionX -= (positionX + width - viewWidth)
                }

                if (positionY + height > viewHeight) {
                    positionY -= (positionY + height - viewHeight)
                }

                if (width != 0 && height != 0) {
                    Bitmap.createScaledBitmap(copiedBitmap, width, height, true)
                }

                drawFrame()
            }
        } catch (e: OutOfMemoryError) {
            AppLogger.logError("resizeAndDrawBitmap", e)
        }
    }

    /**
     * A scale of zero or below throws and is caught right away. The stack trace is printed and the
     * previous scale is kept.
     */
    fun setScale(scale: Float) {
        try {
            try {
                if (scale <= 0) {
                    throw IllegalArgumentException("Scale must be bigger than 0")
                }
                this.scale = scale
                postInvalidate()
                Log.e("AnalogCustomsetScale", "AnalogCustom: $scale")
                resizeAndDraw()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    /**
     * The Canvas passed in is not used; drawFrame locks and paints the surface's own canvas
     * instead.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.d("CheckPostInvalidate", "onDraw: Invalidating")
        try {
            drawFrame()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }


    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)

        // Coordinates are copied into locals before the coroutines launch, because the MotionEvent
        // object can be reused after this method returns.
        val touchX = event.x
        val touchY = event.y
        val scaledSize = (bitmapSize.toFloat() * scale).toInt()

        // Touches outside the scaled dial square return false and are not consumed. Example:
        // positionX 162 with size 756 accepts x from 162 to 918.
        if (touchX < positionX || touchX > positionX + scaledSize ||
            touchY < positionY || touchY > positionY + scaledSize
        ) {
            return false
        }
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                scope.launch {
                    try {


                        if (backgroundBitmap != null) {
                            val startX = touchX
                            val startY = touchY
                            val size = (bitmapSize.toFloat() * scale).toInt()

                            if (startX in positionX..positionX + size &&
                                startY >= positionY && startY <= positionY + size
                            ) {
                                touchOffsetX = startX - positionX
                                touchOffsetY = startY - positionY
                            }
                        }
                        drawFrame()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                true
            }

            // The new top-left is the finger position minus the grab offset. It is clamped only on
            // the right and bottom; with viewWidth 1080 and a size of 756, x can be at most 324.
            // All pending handler work is cleared, and a single refresh task is posted 50 ms
            // later.
            MotionEvent.ACTION_MOVE -> {
                scope.launch {
                    try {

                        val newX = touchX - touchOffsetX
                        val newY = touchY - touchOffsetY

                        val adjustedX = newX.coerceAtMost(viewWidth - scaledSize)
                        val adjustedY = newY.coerceAtMost(viewHeight - scaledSize)

                        positionX = adjustedX
                        positionY = adjustedY
                        postInvalidate()
                        handler.removeCallbacksAndMessages(null)
                        handler.postDelayed(ViewRefreshTask(this@AnalogCustomView, 0), 50)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                true
            }

            // Saves the final position so init restores it next time, then redraws with it.
            MotionEvent.ACTION_UP -> {
                scope.launch {
                    try {

                        savePosition(this@AnalogCustomView, positionX, positionY)
                        drawFrame()
                        postInvalidate()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                true
            }

            else -> false
        }
    }

    /**
     * Writes the value twice: as a float, and as a whole percentage truncated toward zero (for
     * example 1.25 becomes 125).
     */
    fun saveScale(scale: Float) {
        try {
            diComponent.preferenceHelper.preferences.edit()
                .putFloat(diComponent.preferenceHelper.keyScale, scale).apply()
            diComponent.preferenceHelper.preferences.edit()
                .putInt(diComponent.preferenceHelper.keyScalePercent, (scale * 100).toInt())
                .apply()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

    }

    /**
     * Stores the dial opacity (0..255) under the alpha key the live wallpaper reads.
     */
    fun updateClock(alpha: Float) {
        diComponent.preferenceHelper.sharedPreferences.edit()
            .putInt(diComponent.preferenceHelper.alphaKey, alpha.toInt()).apply()
    }

    /**
     * A clockIndex of −1 is reset to 0. An index past the end of the clock list returns before the
     * dialog is shown or anything loads.
     */
    private fun setUI() {
        try {


            if (diComponent.preferenceHelper.clockIndex == -1) {
                diComponent.preferenceHelper.clockIndex = 0
            }
            val dataIndex = diComponent.preferenceHelper.clockIndex
            val filesList = dpHome.buildClocks()
            if (dataIndex == -1 || dataIndex >= filesList.size) return
            val currentClk = filesList[dataIndex]
            showProgress()
            // The three decodes start concurrently and are awaited in order. The assignments
            // happen on the IO thread, but the dialog and the first draw are moved to Main.
            GlobalScope.launch(Dispatchers.IO) {
                val loadBackground = async {
                    getBMP(currentClk.imgBg)
                }
                val loadHour = async {
                    getBMP(currentClk.imgHr)
                }
                val loadMinutes = async {
                    getBMP(currentClk.imgMin)
                }

                Log.e("AnalogCustomDraw", "DrawBgStart")
                backgroundBitmap = loadBackground.await()

                Log.e("AnalogCustomDraw", "DrawBgComplete")

                hourBitmap = loadHour.await()
                Log.e("AnalogCustomDraw", "DrawHRComplete")


                minuteBitmap = loadMinutes.await()
                Log.e("AnalogCustomDraw", "DrawMinComplete")
                Log.e("AnalogCustomDraw", "DrawSecComplete")


                withContext(Dispatchers.Main) {

                    hideProgress = true
                    progressDialog.dialog.dismiss()
                    progressDialog.dialog.hide()
                    try {
                        setBitmap(backgroundBitmap!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    /**
     * Decodes a resource as a square bitmap 70% of the screen width wide. If there is no context
     * or an OutOfMemoryError occurs, it returns a blank 200×200 ARGB_8888 bitmap instead.
     */
    private suspend fun getBMP(id: Int): Bitmap = withContext(Dispatchers.IO) {
        val context = context
        if (context != null) {
            try {
// Calculate the new width based on the screen width
                val newWidth = getScreenWidth(context) * 70 / 100
                val bitmapOptions = BitmapFactory.Options()
                // This first pass reads only the image dimensions and allocates no pixels, so
                // inSampleSize can be chosen before the full decode.
                bitmapOptions.inJustDecodeBounds = true
                BitmapFactory.decodeResource(context.resources, id, bitmapOptions)
                var bitmapWidth = bitmapOptions.outWidth
                var bitmapHeight = bitmapOptions.outHeight
                var scale = 1
                // Doubles the sample size while both halved dimensions still reach the target.
                // Example: a 4000×4000 image with a 756 target gives 2000 ≥ 756 (size 2), then
                // 1000 ≥ 756 (size 4), then 500 < 756, so it stops at 4 and decodes about
                // 1000×1000.
                if (bitmapHeight > newWidth || bitmapWidth > newWidth) {
                    val halfHeight = bitmapHeight / 2
                    val halfWidth = bitmapWidth / 2
                    while (halfHeight / scale >= newWidth && halfWidth / scale >= newWidth) {
                        scale *= 2
                    }
                }
                bitmapOptions.inSampleSize = scale
                bitmapOptions.inJustDecodeBounds = false
                val loadedBitmap = BitmapFactory.decodeResource(context.resources, id, bitmapOptions)


                // Forces an exact newWidth square. The aspect ratio is ignored, so a non-square
                // source is stretched.
                val bitmap = Bitmap.createScaledBitmap(loadedBitmap, newWidth, newWidth, false)
                if (bitmap != loadedBitmap) {
                    loadedBitmap.recycle() // Recycle the original bitmap if it has been replaced
                }

                return@withContext bitmap

            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
        }
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
    }

    /**
     * Takes the view as a parameter and writes each coordinate with its own apply(). These are the
     * keys init reads the position from.
     */
    private fun savePosition(view: AnalogCustomView, x: Float, y: Float) {
        view.diComponent.preferenceHelper.preferences.edit()
            .putFloat(view.diComponent.preferenceHelper.keyPositionX, x)
            .apply()
        view.diComponent.preferenceHelper.preferences.edit()
            .putFloat(view.diComponent.preferenceHelper.keyPositionY, y)
            .apply()
    }


}
