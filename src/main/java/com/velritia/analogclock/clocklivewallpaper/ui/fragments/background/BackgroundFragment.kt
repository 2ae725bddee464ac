/*
 * Lets the user choose a background for the clock passed in navigation args, either one of twelve
 * built-in drawables or an image from the system photo picker, and previews the choice before
 * anything is stored. Tile taps and picker results change only the pending values in the companion
 * object, while the stored choice lives in the preference helper and is copied into the saved
 * values when the view is first created. Leaving the screen or pressing the save button both go
 * through showUnsavedDialog, which exits at once when nothing differs and otherwise asks the user
 * to save or discard. Throughout, the string "null" means no picked image and R.color.black means
 * no built-in background.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.background

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.MimeTypeFilter
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.background.adapter.BackgroundAdapter
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.background.model.MediaType
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment

import app.databinding.BackgroundBinding

import background.BackgroundFragmentArgs
import background.BackgroundImageTarget

import models.ImageBackground

import app.ads.NativeAd2

import logging.AppLogger

import utils.setOnClick

import java.io.InputStream

/**
 * BaseFragment inflates fragment_background into the binding; onFirstViewCreated wires the list
 * and buttons and ends by calling onViewReady.
 */
class BackgroundFragment :
    BaseFragment<BackgroundBinding>(R.layout.fragment_background)  {
    lateinit var clock: Clock
    val admobBannerAds by lazy { NativeAd2() }
    /**
     * Registered as a property initializer because an activity-result launcher must be registered
     * while the fragment is being created, before it is started; the picked URI, or null on
     * cancel, goes to handlePickerResponse.
     */
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            handlePickerResponse(uri)
        }

    /**
     * Stays -1 until a tile is tapped; on save it is written under positionKey and, for built-in
     * backgrounds, under backgroundPositionKey too.
     */
    var selectedPosition: Int = -1
    /**
     * Chooses the dialog wording, and is reset as soon as that wording is shown.
     */
    var justSaved = false
    /**
     * A getter, so each use reads component again rather than caching it.
     */
    private val diComponent get() = component

    /**
     * As companion members these values are shared by every instance of this fragment and outlive
     * any one of them; pending holds the unsaved choice and saved holds the snapshot read from
     * preferences.
     */
    companion object {
        var pendingMediaUri: String? = "null"
        var savedMediaUri: String? = "null"
        var pendingBackgroundId: Int = R.color.black
        var savedBackgroundId: Int = R.color.black
    }

    override fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        Log.d("MainActivity", message)
    }

    override fun onNavigateBack() {
        showUnsavedDialog()
    }

    /**
     * Each pending value counts as unchanged when it is still its sentinel or equals the saved
     * one. For example, with wallpaper_3 saved, tapping wallpaper_5 makes pendingBackgroundId
     * differ from both, so the dialog opens; tapping the picker tile and then cancelling leaves
     * pendingBackgroundId at black, so the fragment exits without asking.
     */
    fun showUnsavedDialog() {
        // Nothing changed: leave without asking
        if ((pendingMediaUri == "null" || pendingMediaUri == savedMediaUri) &&
            (pendingBackgroundId == R.color.black || pendingBackgroundId == savedBackgroundId)
        ) {
            navigateBack(R.id.backgroundFragment)
            // Touches the lazily created ads helper
            admobBannerAds.javaClass
            return
        }
        Dialog(requireActivity(), R.style.AlertDialogCustom).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and outside touches cannot dismiss the dialog, so it closes only
            // through Save or Discard.
            setCancelable(false)
            setContentView(R.layout.save_alert_dailog)

            val heading = findViewById<View>(R.id.textView_unsaved) as TextView
            val gap = findViewById<View>(R.id.textView_detail) as TextView
            val nativeContainer = findViewById<View>(R.id.fl_native_container_save) as FrameLayout
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


            // The saved wording is shown once, then the flag is cleared so the next opening shows
            // the unsaved wording.
            if (justSaved) {
                heading.text = getString(R.string.saved_changes)
                gap.text = getString(R.string.you_have_save_made_change)
                justSaved = false
            } else {
                heading.text = getString(R.string.unsaved_changes)
                gap.text = getString(R.string.you_have_made_changes)
            }

            val saveButton = findViewById<View>(R.id.buttonSave) as Button
            val discardButton = findViewById<View>(R.id.buttonDiscard) as Button
            val adsLoading = findViewById<View>(R.id.adsLoading) as TextView

            // The image block and the color block are independent; if both pending values were
            // set, the color block runs second and its preference writes win.
            saveButton.setOnClick {
                if (pendingMediaUri != "null") {
                    val mediaUri = pendingMediaUri
                    val position =
                        diComponent.preferenceHelper().sharedPreferences.getInt(diComponent.preferenceHelper().positionKey, -1)
                    // Null and the "No media selected" text are both skipped, so the dialog still
                    // navigates back but nothing is stored.
                    if (mediaUri != "No media selected" && mediaUri != null) {
                        diComponent.preferenceHelper().setMediaUri(mediaUri)
                        // Writing black as the background id marks the picked image as the active
                        // choice, so only one kind of background is stored at a time.
                        diComponent.preferenceHelper().sharedPreferences.edit()
                            .putInt(diComponent.preferenceHelper().backgroundKey, R.color.black)
                            .putInt(diComponent.preferenceHelper().positionKey, selectedPosition).apply()
                    }
                    navigateBack(R.id.backgroundFragment)
                }
                if (pendingBackgroundId != R.color.black) {
                    val clrId = pendingBackgroundId
                    if (clrId != R.color.black) {
                        // Clearing the stored URI keeps onViewReady from loading the old image
                        // over the newly chosen built-in background.
                        diComponent.preferenceHelper().setMediaUri("null")
                        diComponent.preferenceHelper().sharedPreferences.edit()
                            .putInt(diComponent.preferenceHelper().backgroundKey, clrId)
                            .putInt(diComponent.preferenceHelper().backgroundPositionKey, selectedPosition).apply()
                        diComponent.preferenceHelper().sharedPreferences.edit()
                            .putInt(diComponent.preferenceHelper().positionKey, selectedPosition).apply()
                    }

                    navigateBack(R.id.backgroundFragment)
                }
                admobBannerAds.javaClass
                dismiss()

            }

            // Discard stores nothing; it only reloads the pending values from preferences, so the
            // next comparison in showUnsavedDialog sees no change.
            discardButton.setOnClick {
                val mediaUri = pendingMediaUri
                // Calling toString on a null stored value yields the text "null", which matches
                // the no-image sentinel.
                pendingMediaUri = diComponent.preferenceHelper().getMediaUri().toString()
                pendingBackgroundId = diComponent.preferenceHelper().getBackgroundId()
                navigateBack(R.id.backgroundFragment)
                admobBannerAds.javaClass
                dismiss()
            }
            show()
        }
    }

    /**
     * Reloads the stored picked image, if there is one, into the preview with target mode 1, the
     * same mode handlePickerResponse uses.
     */
    override fun onViewReady() {
        var iStream: InputStream? = null
        try {
            // A null stored value makes the !! throw, and the outer generic catch logs it.
            val mediaUri = diComponent.preferenceHelper().getMediaUri()!!
            // Returns before the clock id is stored, so the clock id is saved only when an image
            // URI is present.
            if (mediaUri == "null") return
            diComponent.preferenceHelper().setClockId(clock.id)
            val selectedImageUri = Uri.parse(mediaUri)
            if (!selectedImageUri.equals("null"))
                // Keeps read access to the picker URI after a restart; this throws
                // SecurityException when no persistable grant was offered, and the outer catch
                // logs it.
                context?.contentResolver?.takePersistableUriPermission(
                    selectedImageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )

            iStream = context?.contentResolver?.openInputStream(selectedImageUri)


            try {
                // use closes the stream even when decoding throws; decodeStream returns null for
                // data it cannot decode, and that null bitmap is still wrapped and loaded.
                iStream.use { inputStream ->
                    val bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream)
                    val drawable = BitmapDrawable(resources, bitmap)

                    Glide.with(this).load(drawable)
                        .into(BackgroundImageTarget(this, 1))
                }
            } catch (se: SecurityException) {
                AppLogger.logError("Security", se)
            } catch (e: Exception) {
                AppLogger.logError("ImageUri", e)
            }
        } catch (se: SecurityException) {
            AppLogger.logError("Security", se)
        } catch (e: Exception) {
            AppLogger.logError("ImageUri", e)
        }
    }

    override fun onFirstViewCreated() {
        val args: BackgroundFragmentArgs by navArgs()
        clock = args.clock
        binding.clock = clock
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)

        // Each item's index equals its position in the list, so the callback's position check and
        // selectedPosition agree; item 0 is the add tile.
        val list = arrayListOf(
            ImageBackground(R.drawable.ic_add, 0),
            ImageBackground(R.drawable.wallpaper_13, 1),
            ImageBackground(R.drawable.wallpaper_12, 2),
            ImageBackground(R.drawable.wallpaper_15, 3),
            ImageBackground(R.drawable.wallpaper_1, 4),
            ImageBackground(R.drawable.wallpaper_3, 5),
            ImageBackground(R.drawable.wallpaper_4, 6),
            ImageBackground(R.drawable.wallpaper_5, 7),
            ImageBackground(R.drawable.wallpaper_6, 8),
            ImageBackground(R.drawable.wallpaper_7, 9),
            ImageBackground(R.drawable.wallpaper_8, 10),
            ImageBackground(R.drawable.wallpaper_9, 11),
            ImageBackground(R.drawable.wallpaper_10, 12)
        )
        binding.recyclerView.adapter = BackgroundAdapter(list) { imageBackground, position ->
            val index = imageBackground.index
            // The first tile opens the photo picker
            if (position  == 0) {

                // Choosing the picker drops a pending built-in background; the stored image and
                // background change only on save.
                pendingBackgroundId = R.color.black

                // The picker is launched only when this lookup returns a MediaType; otherwise
                // tapping the tile just clears the pending background.
                if(MediaType.fromMimeType("image/*") != null){
                    try {
                        pickImageLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                    } catch (e: ActivityNotFoundException) {
                        showToast(e.localizedMessage ?: "error")
                    }
                }
                // Set even when the picker is cancelled, so a later save records tile 0.
                selectedPosition = index
            } else {
                // Choosing a built-in tile drops any pending picked image, so at most one pending
                // kind is set after a tap.
                pendingMediaUri = "null"
                pendingBackgroundId = imageBackground.resId as Int

                selectedPosition = index

                Glide.with(this)
                    .load(pendingBackgroundId)
                    .into(BackgroundImageTarget(this, 0))

            }
        }

        // Snapshot of the stored choice, read before the check below.
        savedBackgroundId = component.preferenceHelper.getBackgroundId()
        // toString turns a null stored URI into "null", so the check below and showUnsavedDialog
        // compare against the same sentinel.
        savedMediaUri = component.preferenceHelper.getMediaUri().toString()

        // With no stored background or image, the tile mark is cleared. Runs before any tile is
        // tapped, so selectedPosition is still -1 unless set earlier by this instance.
        if(savedBackgroundId == R.color.black && savedMediaUri == "null"){
            diComponent.preferenceHelper().sharedPreferences.edit()
                .putInt(diComponent.preferenceHelper().positionKey, selectedPosition).apply()
        }

        // The stored built-in background is previewed first; onViewReady, called last, then
        // requests the stored picked image over it when one exists.
        val clrId = component.preferenceHelper.getBackgroundId()
        Glide.with(this)
            .load(clrId)
            .into(BackgroundImageTarget(this, 0))

        // Only sets the wording flag; nothing is stored until the Save button inside the dialog is
        // pressed.
        binding.btnSave.setOnClick {
            justSaved = true
            showUnsavedDialog()
        }

        binding.mcvBackClock.setOnClick {
            justSaved = false
            showUnsavedDialog()
        }

        onViewReady()
    }

    /**
     * A null URI, meaning the picker was cancelled, does nothing, and so does a URI whose type the
     * resolver cannot report.
     */
    fun handlePickerResponse(currentUri: Uri?) {
        Log.d("BackgroundFragment", "handlePickerResponse: currentUri: $currentUri")
        currentUri?.let {
            var mimeType: MediaType? = null
            // The type comes from the content resolver, not from the URI text, and
            // MediaType.fromMimeType maps it; an IllegalArgumentException from that mapping is
            // shown as a toast and leaves mimeType null.
            val selectedMimeType = context?.contentResolver?.getType(it)
            if (selectedMimeType != null) {
                Log.d(
                    "BackgroundFragment",
                    "type: $selectedMimeType mimeType: ${
                        MimeTypeMap.getSingleton().getExtensionFromMimeType(selectedMimeType)
                    }"
                )
                try {
                    Log.d(
                        "BackgroundFragment",
                        "MimeTypeFilter.matches ${MimeTypeFilter.matches(selectedMimeType, arrayOf("image/*"))}"
                    )
                    mimeType = MediaType.fromMimeType(selectedMimeType)
                } catch (e: IllegalArgumentException) {
                    showToast(e.localizedMessage ?: "error")
                }
                mimeType?.let { nnType ->
                    Log.d("BackgroundFragment", "getMimeType: ${nnType.type}")
                }
            }

            mimeType?.let { nnMimeType ->
                when (nnMimeType) {
                    MediaType.IMAGE_PNG,
                    MediaType.IMAGE_JPG -> {
                        // Opening the stream before recording the URI means a URI the resolver
                        // cannot open throws here, before pendingMediaUri changes.
                        val ims = context?.contentResolver?.openInputStream(it)
                        ims?.close()
                        // The picked image is kept for Save and shown behind the clock.
                        pendingMediaUri = it.toString()
                        Glide.with(this).load(it).into(BackgroundImageTarget(this, 1))
                    }

                    MediaType.IMAGE_GIF -> {
                        // TODO: Process the gif file here!
                        showToast("TODO Process the gif file!")
                    }

                    else -> {
                        // Types other than PNG, JPG and GIF only show a toast and leave the
                        // pending values unchanged.
                        showToast("TODO Process the ${nnMimeType.type} file!")
                    }
                }
            }
        }
    }
}
