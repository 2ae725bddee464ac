/*
 * Lets the user adjust a clock received as a navigation argument, using an opacity seek bar, a
 * second seek bar that defaults to the screen width, and a background preview loaded through
 * Glide. onFirstViewCreated saves window measurements to shared preferences, restores stored
 * values into the views and attaches a CustomizeSeekBarListener to each bar, passing this
 * fragment. The back card, the save button and system back all go through showDialog. It compares
 * selectedIndex and currentAlpha with their baselines and either pops back from
 * customPreviewFragment at once or shows a save/discard dialog. Saving writes the index to
 * preferences and passes the alpha to analogClock.updateClock.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.customize

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import app.ads.NativeAd2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.clock.AnalogCustomView
import app.databinding.CustomizeClockBindingBase
import utils.setOnClick
import logging.AppLogger

class CustomizeFragment : BaseFragment<CustomizeClockBindingBase>(R.layout.fragment_customize) {
    /**
     * Filled from the navigation arguments in onFirstViewCreated and bound to the layout; reading
     * it before then throws because it is lateinit.
     */
    lateinit var clock: Clock

    /**
     * Built in onFirstViewCreated from the application context and not added to any layout in this
     * class; the visible preview is binding.analogView, and this instance is used only for
     * updateClock when saving.
     */
    lateinit var analogClock: AnalogCustomView
    val handler = Handler(Looper.getMainLooper())
    /**
     * Draws on binding.analogView, not analogClock; posting through the main-looper handler keeps
     * the draw on the UI thread.
     */
    val updateRunnable = Runnable { binding.analogView.drawFrame() }
    private val timerHandler = Handler()
    private val uiHandler = Handler()
    /**
     * -1f marks an opacity bar that has not been moved; both showDialog and the save button treat
     * it as no change.
     */
    var currentAlpha = -1f
    var savedAlpha = 0.0f
    /**
     * savedIndex receives its baseline in onFirstViewCreated; selectedIndex is written under
     * selectedIndexKey on save unless it is still -1.
     */
    var savedIndex = -1
    var selectedIndex = -1
    /**
     * The string "null", not a Kotlin null, marks that no background image URI is stored, and the
     * background code compares against that literal.
     */
    var imageUri = "null"
    /**
     * The save button sets this to true and the back card sets it to false; showDialog reads it
     * only to pick the dialog text and then clears it.
     */
    var isSaving = false

    companion object {
        // Define the default value here
        const val DEFAULT_VALUE = 0
    }


    /**
     * Lazy, so NativeAd2 is created only when showDialog first reads value, whichever exit path is
     * taken.
     */
    val admobBannerAds = lazy { NativeAd2() }

    /**
     * System back runs the same change check as the buttons but leaves isSaving alone, so the
     * dialog title follows whatever value was last left there.
     */
    override fun onNavigateBack() {
        this.showDialog()

    }

    /**
     * Posts one frame draw each time the fragment resumes; the removals in onStop and onDestroy
     * drop a draw that is still queued when the fragment stops.
     */
    override fun onResume() {
        super.onResume()
        handler.post(updateRunnable)
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(updateRunnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(updateRunnable)
    }

    override fun onViewReady() {

    }

    /**
     * The navArgs delegate is local, so the arguments are read only once, here.
     */
    override fun onFirstViewCreated() {
        val args: CustomizeFragmentArgs by navArgs()
        clock = args.clock
        binding.clock = clock
        try {
            // The top edge of the activity window's visible display frame is stored as
            // StatusBarValue; with no activity attached, 700 is stored instead.
            val windowHeight = this.activity?.let { activity ->
                val rectangle = Rect()
                val window = activity.window
                window.decorView.getWindowVisibleDisplayFrame(rectangle)
                rectangle.top
            } ?: 700 // Default value when there is no activity
            val statusBarHeight = windowHeight
            val preferences = component.preferences()
            val editor = preferences.sharedPreferences.edit()
            editor.putInt("StatusBarValue", statusBarHeight)
            editor.apply()


            val preferencess = component.preferences()
            // Looks up the platform dimen navigation_bar_height by name; a missing identifier (id
            // 0) or a NotFoundException both lead to 0 being stored under NavBarValue.
            val navbarHeight: Int = try {
                val res: Resources = requireActivity().resources
                val resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    res.getDimensionPixelSize(resourceId)
                } else {
                    0
                }
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                0 // Default value in case of an exception
            }
            val editors = preferencess.sharedPreferences.edit()
            editors.putInt("NavBarValue", navbarHeight)
            editors.apply()
        }catch (e : NullPointerException){
            e.printStackTrace()
        }




        // Create the clock view
         analogClock = AnalogCustomView(context?.applicationContext ?: requireContext(), null, 0)
        // analogView's surface is placed above the window here and again each time it is made
        // visible.
        binding.analogView.setZOrderOnTop(true)
        val screenWidth = analogClock.width
        val preferences = component.preferences()
        val isMinuteSeekBarVisibleKey = preferences.minuteSeekBarVisibleKey

        // The flag defaults to true, so on a first visit the top panel and the static preview show
        // and analogView is hidden until tvOk clears the flag; when it is false, the layout's own
        // visibilities are kept.
        val isMinuteSeekBarVisible = preferences.sharedPreferences.getBoolean(isMinuteSeekBarVisibleKey, true)

        // Toggle visibility based on the current state
        if (isMinuteSeekBarVisible) {
            binding.clTop.visibility = View.VISIBLE
            binding.preview.visibility = View.VISIBLE
            binding.analogView.visibility = View.GONE
            binding.analogView.setZOrderOnTop(true)
        }
        // These are the baseline values showDialog compares against to decide whether anything
        // changed. At this point they are -1 and -1f.
        savedIndex = selectedIndex
        savedAlpha = currentAlpha
        binding.mcvBackClock.setOnClick {
            isSaving = false
            showDialog()
        }
        binding.saveButton.setOnClick {
            isSaving = true
            showDialog()
        }
        // closeButton and openButton swap clBackground and clBottom, showing one panel and hiding
        // the other.
        binding.closeButton.setOnClick {
            binding.clBackground.visibility = GONE
            binding.clBottom.visibility = VISIBLE
        }
        binding.openButton.setOnClick {
            binding.clBackground.visibility = VISIBLE
            binding.clBottom.visibility = GONE
        }
        // Writes false so later visits skip the top panel, then switches from the static preview
        // to the live analogView.
        binding.tvOk.setOnClick {

            binding.clCustomize.visibility = VISIBLE
            val preferenceHelper = component.preferences()
            val editor = preferenceHelper.sharedPreferences.edit()
            editor.putBoolean(preferenceHelper.minuteSeekBarVisibleKey, false)
            editor.apply()
            binding.analogView.visibility = View.VISIBLE
            binding.preview.visibility = View.GONE
            binding.clTop.visibility = View.GONE
            binding.analogView.setZOrderOnTop(true)

        }
        binding.apply {
            val preferences = component.preferences()
            // A stored URI takes precedence; the stored resource id is loaded only when the URI is
            // the literal "null".
            imageUri = preferences.backgroundImageUri()

            if (imageUri != "null") {
                try {
                    if (imageUri == "null" && component.preferences().backgroundImageId() != DEFAULT_VALUE) {
                        val id = component.preferences().backgroundImageId()
                        Glide.with(this@CustomizeFragment).load(id)
                            .into(PreviewTarget(this@CustomizeFragment, 0))
                    } else {
                        val str = component.preferences().backgroundImageUri()
                        val uri = Uri.parse(str!!)

                        // Request persistent permission to access the URI
                        if (uri != null) {
                            // The read grant is persisted before the stream is opened and decoded
                            // into a BitmapDrawable for Glide; if the URI has no persistable grant
                            // this call throws, the catch below logs it, and the preview stays
                            // unloaded.
                            context?.contentResolver?.takePersistableUriPermission(
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        }

                        // Open an InputStream for the specified URI
                        context?.contentResolver?.openInputStream(uri).use { stream ->
                            // Decode the bitmap from the InputStream
                            val bitmap = BitmapFactory.decodeStream(stream)

                            // Create a BitmapDrawable from the decoded bitmap
                            val drawable = BitmapDrawable(resources, bitmap)

                            // Load the BitmapDrawable into the preview target
                            Glide.with(this@CustomizeFragment)
                                .load(drawable)
                                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(PreviewTarget(this@CustomizeFragment, 1))
                        }
                    }
                } catch (e: Exception) {
                    // Handle exceptions while loading the image
                    AppLogger.logError("ImageUri", e)
                }

            } else {
                // The resource id goes straight to Glide; PreviewTarget receives 0 here and 1 on
                // the URI path.
                val id = component.preferences().backgroundImageId()
                Glide.with(this@CustomizeFragment).load(id)
                    .into(PreviewTarget(this@CustomizeFragment, 0))
            }
            val pref = component.preferences()
            // The stored alpha is applied to the seek bar, its label and analogView's paint, then
            // drawn once so the preview matches before the bar is touched; an OutOfMemoryError
            // during that draw is printed and skipped.
            val minute = pref.clockAlpha()
            seekBarMinute.progress = minute
            titleText.text = minute.toString()
            try {
                analogView.apply {
                    paint.alpha = minute
                    drawFrame()

                }
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }

            // The opacity bar gets listener mode 0 and the other bar gets mode 1; both receive
            // this fragment.
            seekBarMinute.setOnSeekBarChangeListener(CustomizeSeekBarListener(this@CustomizeFragment, 0))

            val pref2 = component.preferences()
            val hourKey = pref2.hourKey
            val hour = pref2.sharedPreferences.getInt(hourKey, DEFAULT_VALUE)
            // A stored 0 is getInt's default and means nothing was saved. The bar then starts at
            // the screen width in pixels (for example 1080 on a 1080-pixel-wide display), or 350
            // if the display can't be read. SeekBar clamps that value to its max, and labelHour is
            // left unchanged.
            if (hour == 0) {
                // Falls back to this width when the display can't be read
                var deviceWidth = 350
                val currentContext = context
                if (currentContext != null) {
                    try {
                        val windowManager = currentContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                        val display: Display? = windowManager?.defaultDisplay
                        val metrics = DisplayMetrics()
                        display?.getMetrics(metrics)
                        deviceWidth = metrics.widthPixels
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                seekBarHour.progress = deviceWidth
            } else {
                seekBarHour.progress = hour
                labelHour.text = hour.toString()

            }

            seekBarHour.setOnSeekBarChangeListener(CustomizeSeekBarListener(this@CustomizeFragment, 1))
        }


    }



    /**
     * Example: if selectedIndex is 3 and savedIndex is -1, the outer test fails and the dialog
     * opens even when the opacity bar was never moved. If selectedIndex is -1 and currentAlpha is
     * -1f, it pops straight back.
     */
    fun showDialog() {
        val admobBannerAds2 = admobBannerAds

        // The dialog is skipped only if neither the index nor the alpha differs from its baseline.
        // -1 (bar not moved) counts as "unchanged"; an opacity of 0 is a change.
        if (selectedIndex == -1 || selectedIndex == savedIndex) {
            if (currentAlpha == -1f || currentAlpha == savedAlpha) {



                    popFrom(R.id.customPreviewFragment)
                // Makes sure the ad helper is created
                admobBannerAds.value


                return
            }
        }
        // The dialog is not cancelable, so it closes only through the save or discard button, and
        // each of those dismisses it and pops back.
        val d = Dialog(requireActivity(), R.style.AlertDialogCustom)

        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setCancelable(false)
        d.setContentView(R.layout.save_alert_dailog)

        d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val saveBtn = d.findViewById<View>(R.id.buttonSave) as Button
        val discardBtn = d.findViewById<View>(R.id.buttonDiscard) as Button
        val textView1 = d.findViewById<View>(R.id.adsLoading) as TextView
        val title = d.findViewById<View>(R.id.textView_unsaved) as TextView
        val detail = d.findViewById<View>(R.id.textView_detail) as TextView
        val admobContainer = d.findViewById<View>(R.id.fl_native_container_save) as FrameLayout




        // Only the wording differs; the save and discard actions are the same whichever control
        // opened the dialog.
        if (isSaving) {
            title.text = getString(R.string.saved_changes)
            detail.text = getString(R.string.you_have_save_made_change)
            isSaving = false
        } else {
            title.text = getString(R.string.unsaved_changes)
            detail.text = getString(R.string.you_have_made_changes)
        }

        saveBtn.setOnClick {
            d.dismiss()
            if (selectedIndex != -1) {
                val preferences = component.preferences()
                val editor = preferences.sharedPreferences.edit()
                editor.putInt(
                    preferences.selectedIndexKey,
                    selectedIndex
                )
                editor.apply()
            }
            // -1 means the opacity bar was not moved, and the stored alpha is left as is.
            if (currentAlpha != -1f) {
                analogClock.updateClock(currentAlpha)
            }


            popFrom(R.id.customPreviewFragment)
            admobBannerAds2.value

        }

        // Discard pops back without writing anything, so the preferences keep the values that were
        // restored when the view was created.
        discardBtn.setOnClick {
            d.dismiss()


            popFrom(R.id.customPreviewFragment)
        }

        d.show()
        // Reading the lazy value after show creates the ad helper if no earlier path has done so.
        admobBannerAds2.value
    }


}
