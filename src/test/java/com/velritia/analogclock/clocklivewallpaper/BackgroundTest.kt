/*
 * Robolectric tests of the background screen, reached from the clock screen. They cover picking a
 * built-in tile or a gallery image, saving or discarding the choice, the values stored in
 * preferences and the pixels the wallpaper draws. A fake content provider supplies the picked
 * images. The screen's static state is reset after each test because it outlives any single test.
 */
package com.velritia.analogclock.clocklivewallpaper

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.background.BackgroundFragment
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.background.adapter.BackgroundAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.PreferenceHelper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException

/** Stands in for the gallery's provider: the type comes from the file name ("pic.png" -> image/png). */
class PickedImages : ContentProvider() {
    override fun onCreate() = true
    /**
     * Everything after the first dot becomes the subtype, so "photo.jpeg" reports "image/jpeg" and
     * "anim.gif" reports "image/gif".
     */
    override fun getType(uri: Uri) = "image/" + uri.lastPathSegment!!.substringAfter('.')
    /**
     * Only the type and the stream matter to these tests; the other operations return null or 0.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

/** Job 8: the background screen, reached from the clock screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEngineSurface::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundTest {
    @After
    fun tearDown() {
        // Koin is stopped so the next test's app can start it again without a clash.
        stopKoin()
        ShadowEngineSurface.holder = null
        // These statics belong to the screen class, not to any one activity, so they are set back
        // to their starting values here.
        BackgroundFragment.pendingMediaUri = "null"
        BackgroundFragment.savedMediaUri = "null"
        BackgroundFragment.pendingBackgroundId = R.color.black
        BackgroundFragment.savedBackgroundId = R.color.black
    }

    private fun openBackground(): Activity = openClockScreen(1).also { tap(it.findViewById(R.id.mb_background)) }

    private fun tiles(a: Activity) = a.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * The !! fails the test when the tile at that index has not been laid out.
     */
    private fun tile(a: Activity, index: Int) = tiles(a).findViewHolderForAdapterPosition(index)!!.itemView

    private fun save(a: Activity) {
        tap(a.findViewById(R.id.btn_save))
        // Saving asks for confirmation in a dialog, and that dialog's save button commits the
        // choice.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.buttonSave))
    }

    /** A picked image: a content URI the picker hands back, whose stream is a solid [color] PNG. */
    private fun pickedImage(name: String, color: Int): Uri {
        // Registers the fake provider under the authority the URI below uses, so the resolver
        // routes type queries for that URI to it.
        Robolectric.setupContentProvider(PickedImages::class.java, "t2.images")
        val uri = Uri.parse("content://t2.images/$name")
        val png = ByteArrayOutputStream().also {
            // A solid-color bitmap encoded as PNG, so every decoded pixel has the given color.
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The supplier creates a fresh stream for each open, so the screen and the wallpaper can
        // each read the image from its start.
        shadowOf(AppRunner.app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) }
        return uri
    }

    @Test
    fun builtInBackgroundIsSavedMarkedAgainAndDrawnByTheWallpaper() {
        val main = openBackground()
        assertEquals("backgroundFragment", AppRunner.destination(main))
        // The adapter has 13 items: tile 0 opens the picker and tile 1 is wallpaper_13.
        assertEquals(13, tiles(main).adapter!!.itemCount)
        tap(tile(main, 1))
        save(main)
        assertEquals("fragmentClock", AppRunner.destination(main))
        val prefs = PreferenceHelper(main)
        assertEquals(R.drawable.wallpaper_13, prefs.getBackgroundId())
        // The saved position is the tile index, so tapping tile 1 stores 1.
        assertEquals(1, prefs.getPosition())

        // As after a restart: the screen's static snapshot holds a new process's values.
        BackgroundFragment.savedBackgroundId = R.color.black
        BackgroundFragment.savedMediaUri = "null"
        BackgroundFragment.pendingBackgroundId = R.color.black
        BackgroundFragment.pendingMediaUri = "null"
        tap(main.findViewById(R.id.mb_background))
        assertEquals(1, prefs.getPosition())
        // The reopened screen takes its selection from preferences, since the statics were just
        // reset.
        assertEquals(1, (tiles(main).adapter as BackgroundAdapter).selectedPosition)
        assertEquals(View.VISIBLE, tile(main, 1).findViewById<View>(R.id.selected_image).visibility)
        // The picker opened from the add tile and cancelled: the saved background stays.
        tap(tile(main, 0))
        // Answers the picker request with a cancel and no data.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        back(main)
        assertEquals(R.drawable.wallpaper_13, prefs.getBackgroundId())

        val bitmap = Bitmap.createBitmap(320, 640, Bitmap.Config.ARGB_8888)
        startWallpaper(bitmap)
        val art = BitmapFactory.decodeResource(main.resources, R.drawable.wallpaper_13)
        // Row 320 is the middle of the 640-pixel-high bitmap, compared with the middle row of the
        // drawable.
        assertEquals(art.getPixel(0, art.height / 2), bitmap.getPixel(2, 320))
    }

    @Test
    fun pickedImageIsSavedAndDrawnByTheWallpaper() {
        val main = openBackground()
        val uri = pickedImage("pic.png", Color.GREEN)
        tap(tile(main, 0))
        val request = shadowOf(main).nextStartedActivityForResult
        // The add tile launches the system photo picker.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, request.intent.action)
        // The picker returns the fake content URI as its data.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Lets the work posted by the result run before saving.
        AppRunner.idle()
        save(main)
        val prefs = PreferenceHelper(main)
        assertEquals(uri.toString(), prefs.getMediaUri())
        assertEquals(0, prefs.getPosition())
        // A built-in tile tapped, then discarded: the saved image stays.
        tap(main.findViewById(R.id.mb_background))
        tap(tile(main, 1))
        back(main)
        // Leaving with an unsaved change asks whether to save; discarding keeps the stored values.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.buttonDiscard))
        assertEquals(uri.toString(), prefs.getMediaUri())

        val bitmap = Bitmap.createBitmap(320, 640, Bitmap.Config.ARGB_8888)
        val engine = startWallpaper(bitmap)
        assertEquals(Color.GREEN, bitmap.getPixel(2, 320))
        // The image is deleted from the gallery: the wallpaper goes on, on black.
        shadowOf(AppRunner.app.contentResolver).registerInputStreamSupplier(uri) { throw FileNotFoundException() }
        // Lets the looper run so the wallpaper draws again after the failed read.
        AppRunner.idle(1000)
        assertEquals(Color.BLACK, bitmap.getPixel(2, 320))
        // The face bitmap's pixel still appears in the drawn dial, so the clock is drawn over the
        // black.
        assertEquals(engine.faceBitmap!!.getPixel(112, 10), dialPixel(bitmap, 48f, 208f, 1f))
    }

    @Test
    fun onlyJpegAndPngImagesAreTaken() {
        val main = openBackground()
        val screen = shownFragment(main) as BackgroundFragment
        // Calls the result handler directly, without launching the picker.
        screen.handlePickerResponse(pickedImage("anim.gif", Color.RED))
        assertEquals("TODO Process the gif file!", ShadowToast.getTextOfLatestToast())
        // MediaType.fromMimeType throws for a type it does not list; the screen shows the message.
        screen.handlePickerResponse(pickedImage("photo.webp", Color.RED))
        assertEquals("Unsupported media type: image/webp", ShadowToast.getTextOfLatestToast())
        // After both the gif and the webp picks, the pending URI is still the unset "null".
        assertEquals("null", BackgroundFragment.pendingMediaUri)
        screen.handlePickerResponse(pickedImage("photo.jpeg", Color.RED))
        // A JPEG is accepted and becomes the pending choice before any save.
        assertEquals("content://t2.images/photo.jpeg", BackgroundFragment.pendingMediaUri)
    }
}
