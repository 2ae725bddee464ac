/*
 * Exercises the customize screen reached from clock row 1. The tests cover the first-visit
 * tutorial, the opacity and size seek bars, the save and discard dialogs, and dragging and
 * pinching the dial. Each checks that the stored values reach the wallpaper engine built by
 * startWallpaper. The class runs with native graphics and the ShadowEngineSurface shadow. tearDown
 * clears that shadow's static holder along with Koin, so every test begins with a fresh surface
 * and container.
 */
package com.velritia.analogclock.clocklivewallpaper

import android.app.Activity
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.clock.AnalogCustomView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import prefs.PreferenceHelper

/** Job 7: the customize screen, reached from the clock screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEngineSurface::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomizeTest {
    @After
    fun tearDown() {
        stopKoin()
        // holder is static on the shadow class, so it outlives the test that set it unless cleared
        // here.
        ShadowEngineSurface.holder = null
    }

    /**
     * also returns the activity after tapping customize, so callers get main rather than the tap's
     * result.
     */
    private fun openCustomize(): Activity = openClockScreen(1).also { tap(it.findViewById(R.id.mb_customize)) }

    /**
     * Reads from the most recently shown dialog, so it must be called only after the dialog for
     * the current step has opened.
     */
    private fun dialogButton(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun opacityAndSizeChangeThePreviewAndSaveReachesTheWallpaper() {
        val main = openCustomize()
        val prefs = PreferenceHelper(main)
        // First visit: the tutorial overlay; OK stores that it was seen.
        assertTrue(main.findViewById<View>(R.id.cl_first_time).isShown)
        tap(main.findViewById(R.id.tv_ok))
        assertFalse(main.findViewById<View>(R.id.cl_first_time).isShown)
        // The tutorial's seen flag lives under minuteSeekBarVisibleKey; reading it with default
        // true proves OK wrote false rather than leaving it unset.
        assertFalse(prefs.sharedPreferences.getBoolean(prefs.minuteSeekBarVisibleKey, true))

        val preview = main.findViewById<AnalogCustomView>(R.id.analogClock)
        // Setting progress in code still fires the change listener, which updates both the label
        // and the preview's paint alpha.
        main.findViewById<SeekBar>(R.id.seekBarOpacity).progress = 0
        assertEquals("0", main.findViewById<TextView>(R.id.alpha_progress).text.toString())
        assertEquals(0, preview.paint.alpha)
        val width = main.resources.displayMetrics.widthPixels
        // Size progress is in pixels of screen width, so half the width gives a preview scale of
        // 0.5; on a 1080 px wide screen, progress 540 gives scale 0.5.
        main.findViewById<SeekBar>(R.id.sb_scaling).progress = width / 2
        assertEquals("${width / 2}", main.findViewById<TextView>(R.id.scaling_progress).text.toString())
        assertEquals(0.5f, preview.scale)

        tap(main.findViewById(R.id.saveButton))
        // Saving goes through a confirm dialog; only its Save button writes the values and returns
        // to the clock screen.
        tap(dialogButton(R.id.buttonSave))
        assertEquals("fragmentClock", AppRunner.destination(main))
        assertEquals(0, prefs.getAlpha())
        // The size is stored under selectedIndexKey as the raw pixel progress, not as the scale.
        assertEquals(width / 2, prefs.sharedPreferences.getInt(prefs.selectedIndexKey, 0))
        // The engine starts at a fixed time of 0 ms and reads the same preferences, so opacity 0
        // and scale 0.5 appear there too.
        val engine = startWallpaper(millis = 0)
        assertEquals(0, engine.paint.alpha)
        assertEquals(0.5f, engine.scale)

        // The overlay shows once.
        tap(main.findViewById(R.id.mb_customize))
        assertFalse(main.findViewById<View>(R.id.cl_first_time).isShown)
        assertTrue(main.findViewById<View>(R.id.analogClock).isShown)
    }

    @Test
    fun discardLeavesTheStoredOpacity() {
        val main = openCustomize()
        main.findViewById<SeekBar>(R.id.seekBarOpacity).progress = 40
        tap(main.findViewById(R.id.mcv_back_Clock))
        tap(dialogButton(R.id.buttonDiscard))
        assertEquals("fragmentClock", AppRunner.destination(main))
        val prefs = PreferenceHelper(main)
        // Discard leaves alphaKey unwritten, so the engine falls back to full opacity, 255.
        assertFalse(prefs.sharedPreferences.contains(prefs.alphaKey))
        assertEquals(255, startWallpaper(millis = 0).paint.alpha)
    }

    @Test
    fun draggingTheDialStoresItsPositionOnFingerUp() {
        val main = openCustomize()
        tap(main.findViewById(R.id.tv_ok))
        val view = main.findViewById<AnalogCustomView>(R.id.analogClock)
        val prefs = PreferenceHelper(main)
        // All events share one down time, which is what makes them a single gesture.
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0))
            // Real time and looper time both pass after each event, so any work it posts has run
            // before the next event arrives.
            Thread.sleep(200)
            AppRunner.idle(100)
        }
        touch(MotionEvent.ACTION_DOWN, 20f, 20f)
        touch(MotionEvent.ACTION_MOVE, 40f, 30f)
        // The down and move events alone write nothing; the position is stored only on finger up.
        assertFalse(prefs.sharedPreferences.contains(prefs.keyPositionX))
        touch(MotionEvent.ACTION_UP, 40f, 30f)
        val x = prefs.sharedPreferences.getFloat(prefs.keyPositionX, 1f)
        val y = prefs.sharedPreferences.getFloat(prefs.keyPositionY, 1f)
        // The stored position is the up event's raw coordinates, 40 and 30, not an offset from the
        // down point.
        assertEquals(40f, x)
        assertEquals(30f, y)
        // The wallpaper places its dial there.
        val engine = startWallpaper(millis = 0)
        // The engine keeps the stored x and y in its fields named hourScale and minuteScale.
        assertEquals(listOf(x, y), listOf(engine.hourScale, engine.minuteScale))
    }

    @Test
    fun spreadingTwoFingersEnlargesThePreview() {
        val main = openCustomize()
        tap(main.findViewById(R.id.tv_ok))
        val view = main.findViewById<AnalogCustomView>(R.id.analogClock)
        // The listener scales only once the background (loaded off the main thread) is there.
        view.backgroundBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        // before is the scale loaded for the screen; the gesture only has to raise it.
        val before = view.scale
        val start = SystemClock.uptimeMillis()
        // Two fingers either side of the centred dial, [half] px from its middle.
        fun fingers(action: Int, count: Int, half: Float, after: Long) {
            // Pointer ids 0 and 1 stay the same across every event so the gesture detector can
            // follow both fingers.
            val props = Array(count) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(count) { i ->
                MotionEvent.PointerCoords().apply { x = view.width / 2f + if (i == 0) -half else half; y = view.height / 2f; pressure = 1f; size = 1f }
            }
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + after, action, count, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        fingers(MotionEvent.ACTION_DOWN, 1, 90f, 0)
        // The second finger's down carries pointer index 1 in the action's pointer-index bits.
        fingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 90f, 10)
        // The fingers spread from 90 to 110, 130 and 150 px on each side, so the span grows from
        // 180 to 300 px over events at 20, 30 and 40 ms.
        listOf(110f, 130f, 150f).forEachIndexed { i, half -> fingers(MotionEvent.ACTION_MOVE, 2, half, 20L + 10 * i) }
        AppRunner.idle(100)
        assertTrue("scale ${view.scale} after $before", view.scale > before)
    }
}
