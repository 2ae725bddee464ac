/*
 * Runs the first-run language picker hosted by SplashActivity. The list marks the stored language,
 * and a row tap moves the check mark. Continue either shows a loaded interstitial or calls
 * applyLanguage directly; applyLanguage saves any choice and starts MainActivity. The Continue
 * button stays hidden until stage reaches 2, which onFirstViewCreated sets once an interstitial is
 * loaded or its load ends. A DelayedTask is posted on the handler when the view is ready and
 * removed in onStop, onDestroyView and onDestroy, and AdStateObservable drives the native ad
 * container for the life of the view.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.appLanguage

import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import ui.adapter.LanguageAdapter
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.adsConfiguration.enums.NativeType
import com.velritia.analogclock.clocklivewallpaper.helper.models.AppLanguage
import com.velritia.analogclock.clocklivewallpaper.ui.activities.MainActivity
import com.velritia.analogclock.clocklivewallpaper.ui.activities.SplashActivity
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment
import config.AdFlags
import app.language.AppLanguages
import app.databinding.ListBinding
import adobservers.AdStateObservable
import ads.AdLoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import app.work.tasks.DelayedTask
import language.languageRowTap
import utils.setOnClick

class FragmentAppLanguage : BaseFragment<ListBinding>(R.layout.fragment_app_language) {

    private lateinit var adapterAppLanguage: LanguageAdapter
    private val dpAppLanguages by lazy { AppLanguages() }
    private var selectedLanguage: AppLanguage? = null
    /**
     * Stays 1 while the interstitial wait is pending. showContinueButton reveals the button only
     * at 2 or more.
     */
    var stage = 1

    /**
     * The DelayedTask is posted on this handler, and pendingRunnable keeps a reference so the
     * lifecycle callbacks can remove it if it has not run yet.
     */
    val handler = Handler()

    var pendingRunnable: Runnable? = null

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override fun onViewReady() {
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                if (context != null) {
                    Log.d(
                        "MyTag",
                        "Unknown Class: setCoroutineLan: " + "CoroutineLang: CalledLang"
                    )
                }
                // The reference is stored before posting, so a stop or destroy that follows can
                // still cancel the task.
                val delayedTask = DelayedTask(this@FragmentAppLanguage)
                pendingRunnable = delayedTask
                handler.post(delayedTask)
            }
        } catch (e: ClassNotFoundException) {
            // Only ClassNotFoundException is caught and logged here. Any other exception from
            // launch propagates.
            AppLogger.logError("HandlerLanguage", e)
        }

        // A tap on the checked row only shows a toast. Any other tap records the choice and
        // resubmits the list so the check mark moves. Nothing is saved until applyLanguage.
        adapterAppLanguage = LanguageAdapter(languageRowTap { language ->
            selectedLanguage = language
            adapterAppLanguage.submitList(dpAppLanguages.buildLanguages(language.languageCode))
        })
        binding.recyclerView.adapter = adapterAppLanguage

        AppCompatDelegate.getApplicationLocales().toLanguageTags()

        val dn = dpAppLanguages
        val prefs = component.preferenceHelper()
        // Preselects the stored code and falls back to "en" when the key is absent or holds null.
        val selectedCode = prefs.prefs.getString(prefs.LANGUAGE_KEY, "en") ?: "en"
        adapterAppLanguage.submitList(dn.buildLanguages(selectedCode))

        binding.btnContinueInAppLanguage.setOnClick {
            // Continue acts after a 300 ms delay. A loaded interstitial is shown with a callback
            // that holds this fragment; otherwise the language is applied at once.
            runDelayed(300L) {
                val Ads = component.adsManager()
                if (Ads.isInterstitialLoaded()) {
                    Ads.showInterstitial(
                        activity, InterstitialAdCallback(this@FragmentAppLanguage)
                    )
                } else {
                    applyLanguage()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Removal is repeated in onStop, onDestroyView and onDestroy. The first call clears
        // pendingRunnable, so the later ones do nothing.
        pendingRunnable?.let(handler::removeCallbacks)
        pendingRunnable = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingRunnable?.let(handler::removeCallbacks)
        pendingRunnable = null
    }

    override fun onDestroyView() {
        pendingRunnable?.let(handler::removeCallbacks)
        pendingRunnable = null
        super.onDestroyView()
    }

    override fun onFirstViewCreated() {
        // An already loaded interstitial moves stage to 2 at once. Otherwise a load starts only
        // when the fragment is added and AdFlags.interSplash is 1. In any other case stage stays 1
        // and Continue stays hidden.
        val interstitialLoaded = component.adsManager().isInterstitialLoaded()
        if (interstitialLoaded) {
            stage = 2
            showContinueButton()
        } else if (isAdded && AdFlags.interSplash == 1) {
            Log.d("AdsInformation", "Call Admob Lang InterstitialSplash")
            val ads = component.adsManager()
            val pref = component.preferenceHelper()
            // Premium status and the ads-enabled flag go to loadInterstitial together with the
            // splash ad unit id and the interSplash value.
            val preminumUser = pref.isPremium()
            val noad = ads.enabled
            // A loaded ad and a failed load both end the wait for Continue.
            ads.loadInterstitial(
                getActivity(),
                getStringOrEmpty(R.string.admob_interstitial_splash_id),
                AdFlags.interSplash,
                preminumUser,
                noad,
                object : AdLoadCallback {
                    override fun onAdLoaded() {
                        stage = 2
                        showContinueButton()
                    }

                    override fun onError(adError: String) {
                        stage = 2
                        showContinueButton()
                    }
                }
            )
        }
        // The native ad itself is shown only for non-premium users with ads enabled.
        // Other users who pass this check get the container hidden.
        if (!component.preferenceHelper.isPremium() || component.adsLoader.enabled) {
            val adsEvent = AdStateObservable.state
            // The observer is bound to viewLifecycleOwner, so updates stop when the view is
            // destroyed. A false value does nothing, and a true value waits until the fragment is
            // resumed before acting.
            adsEvent.observe(viewLifecycleOwner) { shouldShow ->
                if (shouldShow) {
                    lifecycleScope.launchWhenResumed {
                        if (isAdded) {
                            if (!component.preferenceHelper.isPremium() && component.adsLoader.enabled) {
                                val act = activity
                                val container = binding.flNativeContainerAppLanguage
                                val type = NativeType.BANNER
                                component.adsConfiguration.showNativeAd(act, container, type)
                            } else {
                                binding.flNativeContainerAppLanguage.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onNavigateBack() {}

    /**
     * Writes the code only if a row tap has set selectedLanguage; with no tap the stored value is
     * left as it was. The host must be a SplashActivity or the cast throws ClassCastException. The
     * host is finished after MainActivity is started.
     */
    fun applyLanguage() {
        val language = selectedLanguage
        if (language != null) {
            val prefs = component.preferenceHelper()
            val editor = prefs.prefs.edit()
            editor.putString(prefs.LANGUAGE_KEY, language.languageCode)
            editor.apply()
        }

        val splashActivity = activity as SplashActivity
        splashActivity.startActivity(Intent(splashActivity, MainActivity::class.java))
        splashActivity.finish()
    }

    fun showContinueButton() {
        // Ad load callbacks can reach this method after the fragment is detached, so isAdded is
        // checked before the binding is touched.
        if (isAdded && stage >= 2) {
            binding.let { binding ->
                binding.progressBar.visibility = View.GONE
                binding.btnContinueInAppLanguage.apply {
                    isEnabled = true
                    visibility = View.VISIBLE
                }
            }
        }
    }

}
