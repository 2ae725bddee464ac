package com.velritia.analogclock.clocklivewallpaper.ui.fragments.splash

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.work.z_2
import callbacks.NativeAdListener
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment
import app.coroutines.x_2
import app.databinding.SplashBindingBase
import j2.o_2

/**
 * First splash screen. It loads the splash interstitial and the native ad, then navigates to the
 * language screen once interstitialShown is set.
 */
class FragmentSplashStart : BaseFragment<SplashBindingBase>(R.layout.fragment_splash_start) {


    override fun onFirstViewCreated() {
        Log.d("AdsInformation", "onViewCreatedOneTime: FragmentSplashStart")
        component.adsManager.apply {

            enabled = true

        }.initialize(x_2.A(requireContext().packageName)) {
        }
        Log.d("AdsInformation", "3" + component.preferenceHelper.isFirstRun())
        // Returning users with ads enabled fetch the config inside o_2's d callback. Everyone else
        // fetches directly.
        if (component.adsState.isAdsEnabled() && !component.preferenceHelper.isFirstRun()) {
            if (isAdded) {
                activity?.let {

                    o_2(it).apply {
                        d {
                            fetchRemoteConfiguration()
                        }
                    }
                }

            }

        } else {
            if (component.adsState.isAdsEnabled()) {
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
        component.remoteConfigManager.fetchRemoteConfig { isSuccess ->
            if (isAdded) {
                if (isSuccess) {
                    if (isAdded) {
                        // When z_2.c is 1, the flag is set by the interstitial's completion.
                        // Otherwise it is set immediately.
                        when (z_2.c) {
                            1 -> {
                                Log.d(
                                    "AdsInformation",
                                    "Call Admob  First InterstitialSplash"
                                )
                                component.interstitialAds.loadInterstitial(
                                    activity,
                                    getStringOrEmpty(R.string.admob_interstitial_splash_id),
                                    z_2.c,
                                    component.preferenceHelper.isFirstRun(),
                                    component.adsState.isAdsEnabled()
                                ) {
                                    interstitialShown = true
                                }
                            }
                            else -> {
                                interstitialShown = true
                            }
                        }
                    }
                    // The native ad is requested whatever z_2.c is, using z_2.e.
                    if (isAdded) {
                        Log.d("AdsInformation", "Call language PreNative")
                        component.nativeAdConfig.loadNative(
                            activity,
                            getStringOrEmpty(R.string.admob_native_splash_id),
                            z_2.e,
                            component.preferenceHelper.isFirstRun(),
                            component.adsState.isAdsEnabled(),
                            NativeAdListener()
                        )
                    }
                    // The version key is saved only after a successful fetch.
                    val preferenceHelper = component.preferenceHelper
                    val editor = preferenceHelper.sharedPreferences.edit()
                    editor.putInt(preferenceHelper.savedVersionKey, z_2.i)
                    editor.apply()

                } else {
                    if (isAdded) {
                        mainHandler.removeCallbacks { timeoutRunnable }
                        // A failed fetch skips the ads and navigates after moveNext's 2 s delay.
                        moveNext()

                    }
                }
            }

        }


    }


    var interstitialShown = false
    var waitCount = 0
    val mainHandler = Handler(Looper.getMainLooper())
    val timeoutRunnable = object : Runnable {
        override fun run() {
            // There is no cap on checks here. Polling repeats every second until interstitialShown
            // is true, and the chain ends because the else branch does not repost.
            if (!interstitialShown) {
                mainHandler.postDelayed(this, 1000)  // Wait for 1 second before the next check
                waitCount++
            } else {
                moveNext()
            }
        }
    }
    var waitingForConsent = true
    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(timeoutRunnable)
    }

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
     * isAdded is checked only when the delay is scheduled. launchWhenResumed then holds the
     * navigation until the fragment is resumed.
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

        fun FragmentSplashStart.setStatusText(message: String) {
            binding.adLoadingText.text = message
        }

    }

}
