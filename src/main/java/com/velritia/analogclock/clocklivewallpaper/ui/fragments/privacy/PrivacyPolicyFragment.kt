/*
 * Runs the privacy settings screen. It has a back button, a link that opens the privacy policy in
 * a browser, and a bottom sheet with ad personalisation options, including the consent privacy
 * options form. The navigationEnabled flag from BaseFragment tracks whether the sheet is open.
 * Opening the sheet clears the flag and hideBottomSheet sets it again. onNavigateBack reads the
 * flag to choose between leaving the screen and closing the sheet.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.privacy

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment
import com.google.android.ump.UserMessagingPlatform
import adstate.AdsState
import app.databinding.PrivacyPolicyBinding
import listeners.ConsentFormCallback
import logging.AppLogger
import utils.setOnClick

class PrivacyPolicyFragment : BaseFragment<PrivacyPolicyBinding>(R.layout.fragment_privacy_policy) {

    override fun onFirstViewCreated() {
        // AdsState.showConsentForm is read only when the view is first created, so a later change
        // does not show or hide the button.
        if (AdsState.showConsentForm) {
            binding.btnShowConsentForm.visibility = View.VISIBLE
        } else {
            binding.btnShowConsentForm.visibility = View.GONE
        }
        binding.mcvBackSettings.setOnClick {
            navigateBack(R.id.privacyPolicyFragment)
        }
        binding.btnPrivacyPolicy.setOnClick {
            // Nothing happens if there is no activity. The catch logs failures such as a missing
            // browser for ACTION_VIEW instead of crashing.
            activity?.let { activity ->
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse(activity.getString(R.string.privacy_policy_link)) // URL to load in a browser

                    activity.startActivity(intent)
                } catch (e: Exception) {
                    AppLogger.logError("privacyPolicy", e)
                }
            }


        }
        binding.btnPersonalizeAds.setOnClickListener {
            // While the sheet is open, back closes it; hideBottomSheet turns navigation back on.
            navigationEnabled = false
            binding.bottomSheetView.visibility = View.VISIBLE
        }



        binding.btnShowConsentForm.setOnClick {
            activity?.let {
                UserMessagingPlatform.showPrivacyOptionsForm(it, ConsentFormCallback())
            }
            // The sheet closes right after the form is requested. The form's outcome goes to
            // ConsentFormCallback, not to this fragment.
            binding.bottomSheetView.hideBottomSheet()
        }
        binding.btnClose.setOnClick {
            binding.bottomSheetView.hideBottomSheet()
        }
        // A tap on the sheet's own view, outside its buttons, also closes it.
        binding.bottomSheetView.setOnClick {
            binding.bottomSheetView.hideBottomSheet()
        }
    }

    /**
     * With the sheet open, back only closes the sheet and leaves the fragment in place.
     */
    override fun onNavigateBack() {
        if (navigationEnabled) {
            popFrom(R.id.privacyPolicyFragment)
        } else {
            binding.bottomSheetView.hideBottomSheet()
        }
    }

    override fun onViewReady() {
    }

    /**
     * Sets the view to GONE and then starts a 200 ms slide from 0 down to its measured height. For
     * example, a 600 px tall sheet slides 600 px down.
     */
    fun ConstraintLayout.hideBottomSheet() {
        navigationEnabled = true
        visibility = View.GONE
        val start = 0.0f
        val end: Float = this.height.toFloat()
        val animate: Animation = TranslateAnimation(0.0f, 0.0f, start, end).apply {
            duration = 200
        }
        startAnimation(animate)
    }
}
