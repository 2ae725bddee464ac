/*
 * Runs the first splash screen. It turns ads on, starts the ad loader and billing product query,
 * and then fetches the remote config. Returning users with ads enabled fetch only after consent is
 * gathered. On a successful fetch it loads the splash interstitial or sets interstitialShown
 * directly, requests the native ad, and stores counterInterHome. In parallel, a one-second poll
 * started in onResume waits for interstitialShown and then calls moveNext, which goes to the
 * language screen. A failed fetch skips the poll and calls moveNext directly.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.splash

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.ads.callbacks.CallbackAdapter
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment
import app.databinding.SplashBindingBase
import config.AdFlags
import app.consent.ConsentHelper
import callbacks.NativeAdListener

class FragmentSplashStart : BaseFragment<SplashBindingBase>(R.layout.fragment_splash_start) {


    override fun onFirstViewCreated() {
        Log.d("AdsInformation", "onViewCreatedOneTime: FragmentSplashStart")
        component.adsLoader.apply {

            enabled = true

        }.initialize(listOf(requireContext().packageName)) {
        }
        component.billingHelper.queryProducts(listOf(requireContext().packageName), CallbackAdapter(this, 1))
        Log.d("AdsInformation", "3" + component.preferenceHelper.isFirstRun())
        // Returning users with ads enabled fetch the config inside ConsentHelper's gatherConsent
        // callback. Everyone else fetches directly.
        if (component.adsLoader.enabled && !component.preferenceHelper.isFirstRun()) {
            // If the fragment is detached or has no activity, no fetch starts. Then nothing in
            // this file sets interstitialShown, and the poll keeps waiting.
            if (isAdded) {
                activity?.let {

                    ConsentHelper(it).apply {
                        gatherConsent {
                            fetchRemoteConfiguration()
                        }
                    }
                }

            }

        } else {
            // The "contains ads" text appears only on this direct path, that is, on first runs
            // with ads enabled.
            if (component.adsLoader.enabled) {
                binding.adLoadingText.text = getString(R.string.this_action_contain_ads)

            }
            fetchRemoteConfiguration()

        }
    }

    override fun onNavigateBack() {

    }

    override fun onViewReady() {
    }

    fun fetchRemoteConfiguration() {
        // The callback can arrive after the fragment has left its activity, so every step checks
        // isAdded. When it is false, nothing at all happens.
        component.remoteConfigManager.checkRemoteConfig { isSuccess ->
            if (isAdded) {
                if (isSuccess) {
                    if (isAdded) {
                        // When interSplash is 1, the flag is set by the interstitial's completion.
                        // Otherwise it is set immediately.
                        when (AdFlags.interSplash) {
                            1 -> {
                                Log.d(
                                    "AdsInformation",
                                    "Call Admob  First InterstitialSplash"
                                )
                                component.interstitialAds.loadInterstitial(
                                    activity,
                                    getStringOrEmpty(R.string.admob_interstitial_splash_id),
                                    AdFlags.interSplash,
                                    component.preferenceHelper.isFirstRun(),
                                    component.adsLoader.enabled
                                ) {
                                    interstitialShown = true
                                }
                            }
                            else -> {
                                interstitialShown = true
                            }
                        }
                    }
                    // The native ad is requested whatever interSplash is, using nativeSplash.
                    if (isAdded) {
                        Log.d("AdsInformation", "Call language PreNative")
                        component.adsConfiguration.loadNative(
                            activity,
                            getStringOrEmpty(R.string.admob_native_splash_id),
                            AdFlags.nativeSplash,
                            component.preferenceHelper.isFirstRun(),
                            component.adsLoader.enabled,
                            NativeAdListener()
                        )
                    }
                    // counterInterHome is stored under savedVersionKey only after a successful
                    // fetch, after both ad requests have been started.
                    val preferenceHelper = component.preferenceHelper
                    val editor = preferenceHelper.sharedPreferences.edit()
                    editor.putInt(preferenceHelper.savedVersionKey, AdFlags.counterInterHome)
                    editor.apply()

                } else {
                    // The pending poll is removed first, so the poll's own moveNext path cannot
                    // start a second navigation.
                    if (isAdded) {
                        mainHandler.removeCallbacks(timeoutRunnable)
                        moveNext()

                    }
                }
            }

        }


    }


    /**
     * This flag is the only condition that ends the poll.
     */
    var interstitialShown = false
    /**
     * Counts the checks that found interstitialShown false. For example, three seconds of waiting
     * gives 3. Nothing here limits it.
     */
    var waitCount = 0
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val timeoutRunnable = object : Runnable {
        // Checks once a second. When the flag is set it calls moveNext and stops posting itself.
        override fun run() {
            if (!interstitialShown) {
                mainHandler.postDelayed(this, 1000)  // Wait for 1 second before the next check
                waitCount++
            } else {
                moveNext()
            }
        }
    }
    @JvmField
    var waitingForConsent = true
    /**
     * The poll runs only while the fragment is resumed. onResume restarts it with an immediate
     * check.
     */
    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(timeoutRunnable)
    }

    /**
     * waitingForConsent starts true and nothing in this file clears it, so every resume posts a
     * fresh check. If interstitialShown is already true, that check calls moveNext at once.
     */
    override fun onResume() {
        super.onResume()
        // Only post the runnable if we're waiting for consent
        if (waitingForConsent) {
            mainHandler.post(timeoutRunnable)

        }
    }

    override fun onStop() {
        super.onStop()
        mainHandler.removeCallbacks(timeoutRunnable)
    }

    /**
     * Navigation waits 2000 ms through runDelayed, and launchWhenResumed holds it until the
     * fragment is resumed. For example, a call at t = 0 while the screen is visible navigates at
     * about t = 2 s.
     */
    private fun moveNext() {
        if (isAdded) {
            runDelayed(2000L) {
                lifecycleScope.launchWhenResumed {
                    navigateTo(
                        R.id.fragmentSplashStart,
                        R.id.action_fragmentSplashStart_to_fragmentAppLanguage
                    )
                }
            }
        }

    }

    companion object {

        /**
         * An extension in the companion object. Callers with a FragmentSplashStart can change the
         * loading text, which needs the binding to exist.
         */
        @JvmStatic
        fun FragmentSplashStart.setStatusText(message: String) {
            binding.adLoadingText.text = message
        }

    }

}
