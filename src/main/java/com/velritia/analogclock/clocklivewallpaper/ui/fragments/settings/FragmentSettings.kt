/*
 * Binds the settings rows once, when the view is first created. Two rows navigate within the
 * graph, rating opens a store intent and sharing opens a plain-text chooser. Back, whether from
 * the button or the system, pops this screen.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment
import app.databinding.SettingsBinding
import logging.AppLogger
import utils.setOnClick

/**
 * Settings screen reached from the home settings icon: language, privacy policy, rating and
 * sharing the app.
 */
class FragmentSettings : BaseFragment<SettingsBinding>(R.layout.fragment_settings) {

    override fun onFirstViewCreated() {
        binding.mcvBack.setOnClick {
            popFrom(R.id.fragmentSettings)
        }
        binding.languageText.setOnClick {
            navigateTo(R.id.fragmentSettings, R.id.action_fragmentSettings_to_fragmentAppLanguageMain)
        }
        binding.privacyPolicyText.setOnClick {
            navigateTo(R.id.fragmentSettings, R.id.action_fragmentSettings_to_privacyPolicyFragment)
        }
        binding.rateAppText.setOnClick {
            // A tap that arrives after the fragment has left its activity does nothing.
            activity?.let { activity ->
                // Opens this app's page in the store app.
                try {
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                    )
                } catch (e: ActivityNotFoundException) {
                    // With no app to handle market links, startActivity throws. The error is
                    // logged, and the tap has no other effect.
                    AppLogger.logError("rateApp", e)
                }
            }
        }
        binding.shareAppText.setOnClick {
            activity?.let { activity ->
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // The text is the app name, a newline, then the web store link ending in this
                // package's id.
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + activity.packageName
                )
                // A null title lets the chooser use the system's default heading.
                activity.startActivity(Intent.createChooser(intent, null))
            }
        }
    }

    override fun onViewReady() {
    }

    override fun onNavigateBack() {
        popFrom(R.id.fragmentSettings)
    }
}
