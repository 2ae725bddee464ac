/*
 * Runs the clock live-wallpaper engine under Robolectric with native graphics, drawing into a
 * plain Bitmap so tests can read its pixels. ShadowEngineSurface gives every engine the
 * BitmapSurfaceHolder kept in its companion. startWallpaper puts a fresh holder there before
 * creating the service, then takes one engine through create, surface and visibility. The tests
 * check which dial the engine loaded, where and how it drew that dial, and that it follows
 * preference changes while it is alive. They also check that onDestroy cancels its coroutine scope
 * and that hand angles come from the clock. tearDown clears the shared holder and
 * AdsState.clockChanged, which would otherwise outlive a test.
 */
package com.velritia.analogclock.clocklivewallpaper

import adstate.AdsState
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Color
import android.graphics.PixelFormat
import android.media.ImageReader
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import app.language.ClockList
import com.velritia.analogclock.clocklivewallpaper.helper.services.ClockWallPaperService
import com.velritia.analogclock.clocklivewallpaper.helper.services.ClockWallpaperEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import prefs.PreferenceHelper
import kotlinx.coroutines.isActive
import java.util.Calendar

/** A drawable surface: each lockCanvas hands out a cleared Canvas over [bitmap]. */
class BitmapSurfaceHolder(val bitmap: Bitmap) : SurfaceHolder {
    /**
     * A window-less ImageReader supplies a real Surface of the bitmap's size, so getSurface has
     * something to return.
     */
    private val surface = ImageReader.newInstance(bitmap.width, bitmap.height, PixelFormat.RGBA_8888, 1).surface
    /**
     * eraseColor(0) clears to transparent on every lock, so each frame starts empty and a black
     * pixel proves the engine painted its background.
     */
    override fun lockCanvas() = Canvas(bitmap.apply { eraseColor(0) })
    override fun lockCanvas(dirty: Rect?) = lockCanvas()
    /**
     * Nothing to post: the engine drew straight into the bitmap.
     */
    override fun unlockCanvasAndPost(canvas: Canvas) {}
    override fun getSurface() = surface
    override fun getSurfaceFrame() = Rect(0, 0, bitmap.width, bitmap.height)
    /**
     * Callbacks are dropped, so no surface events reach the engine; startWallpaper calls
     * onSurfaceCreated itself.
     */
    override fun addCallback(callback: SurfaceHolder.Callback) {}
    override fun removeCallback(callback: SurfaceHolder.Callback) {}
    override fun isCreating() = false
    @Deprecated("") override fun setType(type: Int) {}
    override fun setFixedSize(width: Int, height: Int) {}
    override fun setSizeFromLayout() {}
    override fun setFormat(format: Int) {}
    override fun setKeepScreenOn(screenOn: Boolean) {}
}

/** Gives every wallpaper engine the test's drawable surface (Robolectric's has none); needs native graphics. */
@Implements(WallpaperService.Engine::class)
class ShadowEngineSurface {
    companion object {
        /**
         * Shared by every engine in the process, so it must be set before an engine asks for its
         * holder and cleared after the test.
         */
        var holder: SurfaceHolder? = null
    }

    @Implementation
    fun getSurfaceHolder(): SurfaceHolder? = holder
}

/**
 * Creates the service as Android does, takes an engine and runs it as the system would (create,
 * surface, visible), drawing into [bitmap] for [millis] of ticks.
 */
internal fun startWallpaper(bitmap: Bitmap = Bitmap.createBitmap(320, 640, Bitmap.Config.ARGB_8888), millis: Long = 1500): ClockWallpaperEngine {
    // Set before the service exists, so the engine's first surfaceHolder call already gets the
    // bitmap.
    ShadowEngineSurface.holder = BitmapSurfaceHolder(bitmap)
    val engine = Robolectric.setupService(ClockWallPaperService::class.java).onCreateEngine() as ClockWallpaperEngine
    // Same order as the system: create, then surface created, then visible, each with the shadowed
    // holder.
    engine.onCreate(engine.surfaceHolder)
    engine.onSurfaceCreated(engine.surfaceHolder)
    engine.onVisibilityChanged(true)
    // With millis 0 the engine is started but no tick has run, which is enough for tests that read
    // only the loaded dial or the first angles.
    if (millis > 0) AppRunner.idle(millis)
    return engine
}

/** The solid dial, 10 px (before scaling) below its top edge: no hand reaches it. */
internal fun dialPixel(bitmap: Bitmap, x: Float, y: Float, scale: Float) =
    bitmap.getPixel((x + 112 * scale).toInt(), (y + 10 * scale).toInt())

/** Job 6: the live wallpaper. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEngineSurface::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperEngineTest {
    // Indexed like the stored clock index, as the tests compare clocks[5] with index 5.
    private val clocks = ClockList().buildClocks()

    @After
    fun tearDown() {
        stopKoin()
        ShadowEngineSurface.holder = null
        // The engine spends this static flag; resetting it keeps a raised but unspent flag from
        // reaching the next test.
        AdsState.clockChanged = false
    }

    // Scaled by the engine itself, so sameAs compares bitmaps of the same size.
    private fun dial(engine: ClockWallpaperEngine, index: Int) = engine.loadScaledBitmap(clocks[index].imgBg)

    @Test
    fun wallpaperSetFromClockScreenDrawsThatClockAndFollowsPreferenceChanges() {
        val main = openClockScreen(1)
        // Tapping this on clock 1 is what lets the engine apply clock 1 instead of the first
        // clock.
        tap(main.findViewById(R.id.mb_set_as_wallpaper_Clock))
        val bitmap = Bitmap.createBitmap(320, 640, Bitmap.Config.ARGB_8888)
        val engine = startWallpaper(bitmap)

        assertTrue(engine.faceBitmap!!.sameAs(dial(engine, 1)))
        // The check against clock 0 shows the two dials really differ, so the first check means
        // something.
        assertFalse(engine.faceBitmap!!.sameAs(dial(engine, 0)))
        // Not placed yet: the 224 px dial (70 % of the 320 px display) is centred on the surface.
        val face = engine.faceBitmap!!.getPixel(112, 10)
        // (320 − 224) / 2 = 48 and (640 − 224) / 2 = 208 give the dial's top-left corner.
        // dialPixel adds 112 (half the dial) and 10, so it reads (160, 218), which must match the
        // face's own pixel at (112, 10).
        assertEquals(face, dialPixel(bitmap, 48f, 208f, 1f))
        // Corner (2, 2) lies outside the dial, so it shows the engine's background over the
        // transparent erase.
        assertEquals(Color.BLACK, bitmap.getPixel(2, 2))

        val prefs = PreferenceHelper(main)
        // apply, then 1.5 s of idle, so the engine has heard the change and drawn again before any
        // pixel is read.
        prefs.sharedPreferences.edit().putInt(prefs.alphaKey, 100).putFloat(prefs.scaleKey, 0.5f)
            .putFloat(prefs.keyPositionX, 10f).putFloat(prefs.keyPositionY, 20f).apply()
        AppRunner.idle(1500)
        assertEquals(100, engine.paint.alpha)
        assertEquals(0.5f, engine.scale)
        // Moved, halved and faded to 100/255 over the black background.
        assertEquals(Color.red(face) * 100 / 255f, Color.red(dialPixel(bitmap, 10f, 20f, 0.5f)).toFloat(), 1f)
        // The old centred spot now shows plain background.
        assertEquals(Color.BLACK, dialPixel(bitmap, 48f, 208f, 1f))
    }

    @Test
    fun appliedClockChangesOnlyThroughSetAsWallpaper() {
        val prefs = PreferenceHelper(AppRunner.app)
        // Selecting a clock without raising the flag is the browsing case.
        prefs.setClockIndex(5)
        // Never applied: the first clock.
        assertTrue(startWallpaper(millis = 0).let { it.faceBitmap!!.sameAs(dial(it, 0)) })
        // "Set as wallpaper" raised the flag: the selected clock is applied and the flag is spent.
        AdsState.clockChanged = true
        assertTrue(startWallpaper(millis = 0).let { it.faceBitmap!!.sameAs(dial(it, 5)) })
        // The applied index has its own key, so later engines keep clock 5 after the selected
        // index moves on.
        assertEquals(5, prefs.sharedPreferences.getInt(prefs.appliedClockKey, -1))
        assertFalse(AdsState.clockChanged)
        // Another clock only browsed on Home: the wallpaper keeps the applied one.
        prefs.setClockIndex(7)
        assertTrue(startWallpaper(millis = 0).let { it.faceBitmap!!.sameAs(dial(it, 5)) })
    }

    @Test
    fun eachEngineOfOneServiceFollowsPreferencesUntilItGoes() {
        // Both engines of one service share this holder and, through it, one bitmap.
        ShadowEngineSurface.holder = BitmapSurfaceHolder(Bitmap.createBitmap(320, 640, Bitmap.Config.ARGB_8888))
        val service = Robolectric.setupService(ClockWallPaperService::class.java)
        val engines = List(2) { service.onCreateEngine() as ClockWallpaperEngine }
        engines.forEach { it.onCreate(it.surfaceHolder); it.onSurfaceCreated(it.surfaceHolder); it.onVisibilityChanged(true) }
        AppRunner.idle(500)
        val prefs = PreferenceHelper(service)
        // Alpha is read right after commit with no idle, so each engine has to take the change
        // from its preference listener at once.
        prefs.sharedPreferences.edit().putInt(prefs.alphaKey, 100).commit()
        assertEquals(listOf(100, 100), engines.map { it.paint.alpha })
        // The first engine (say, a closed preview) loses its surface and goes; the other keeps listening.
        val orientation = AppRunner.app.resources.configuration.orientation
        engines[0].onSurfaceDestroyed(engines[0].surfaceHolder)
        engines[0].onDestroy()
        prefs.sharedPreferences.edit().putInt(prefs.alphaKey, 50).commit()
        // The surviving engine still gets the new alpha after its sibling was destroyed.
        assertEquals(50, engines[1].paint.alpha)
        assertEquals(orientation, AppRunner.app.resources.configuration.orientation)
    }

    @Test
    fun engineGoneBeforeItsFirstFrameStillStopsItsWork() {
        val engine = startWallpaper(millis = 0)
        assertTrue(engine.scope.isActive)
        // No tick ran, yet the scope is active until onDestroy, which has to cancel it.
        engine.onSurfaceDestroyed(engine.surfaceHolder)
        engine.onDestroy()
        assertFalse(engine.scope.isActive)
    }

    @Test
    fun handAnglesComeFromTheTimeAndAdvanceEachTick() {
        lateinit var engine: ClockWallpaperEngine
        lateinit var before: Calendar
        do {
            before = Calendar.getInstance()
            engine = startWallpaper(millis = 0)
        } while (Calendar.getInstance().get(Calendar.SECOND) != before.get(Calendar.SECOND))
        val minute = before.get(Calendar.MINUTE)
        // HOUR runs 0 to 11: 30° per hour plus 0.5° per minute, so 3:20 gives 90 + 10 = 100.
        assertEquals(before.get(Calendar.HOUR) * 30f + minute * 0.5f, engine.hourAngle)
        assertEquals(minute * 6f, engine.minuteAngle)
        // 6° per minute and 6° per second: 20 minutes give 120, 45 seconds give 270.
        assertEquals(before.get(Calendar.SECOND) * 6f, engine.secondAngle)

        engine.hourAngle = 90f
        engine.minuteAngle = 120f
        engine.secondAngle = 360f
        // From 90, 120 and 360, one update adds 0.5 to the hour, 6 to the minute and 6 to the
        // second, and the second wraps from 366 to 6. A bare Canvas is enough because only the
        // angles are checked.
        engine.updateAngles(Canvas())
        assertEquals(listOf(90.5f, 126f, 6f), listOf(engine.hourAngle, engine.minuteAngle, engine.secondAngle))
    }
}
