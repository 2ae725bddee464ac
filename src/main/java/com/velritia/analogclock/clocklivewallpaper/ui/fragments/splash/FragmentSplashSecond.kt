package com.velritia.analogclock.clocklivewallpaper.ui.fragments.splash

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ads.callbacks.CallbackAdapter
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.ui.activities.SplashActivity
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment
import app.databinding.LoadingBinding
import config.AdFlags
import app.consent.ConsentHelper

/**
 * Second splash screen. After remote config loads, it either loads the splash interstitial or
 * marks the ad step done. timeoutRunnable then polls until that flag is set or 16 checks have
 * passed.
 */
class FragmentSplashSecond : BaseFragment<LoadingBinding>(R.layout.fragment_splash_second) {
    override fun onFirstViewCreated() {
        Log.d("AdsInformation", "onViewCreatedOneTime: FragmentSplashSecond")
        component.adsLoader.apply {
            enabled = true

        }.initialize(listOf(requireContext().packageName)) {
        }
        component.billingHelper.queryProducts(listOf(requireContext().packageName), CallbackAdapter(this, 0))
        Log.e("AdsInformation", "onViewCreatedOneTime")
        Log.d("AdsInformation", "3" + component.preferenceHelper.isFirstRun())
        // Returning users with ads enabled go through ConsentHelper's gatherConsent callback before
        // the config fetch. First runs, or runs with ads disabled, fetch straight away.
        if (component.adsLoader.enabled && !component.preferenceHelper.isFirstRun()) {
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
            if (component.adsLoader.enabled) {
                binding.loadingAdText.text = getString(R.string.this_action_contain_ads)

            }
            fetchRemoteConfiguration()

        }

    }

    override fun onNavigateBack() {

    }

    override fun onViewReady() {
    }

    fun fetchRemoteConfiguration() {
        component.remoteConfigManager.checkRemoteConfig { isSuccess ->
            if (isAdded) {
                if (isSuccess) {
                    val preferenceHelper = component.preferenceHelper
                    val editor = preferenceHelper.sharedPreferences.edit()
                    // The saved version key is written only after a successful fetch.
                    editor.putInt(preferenceHelper.savedVersionKey, AdFlags.counterInterHome)
                    editor.apply()
                    if (isAdded) {
                        // When interSplash is 1, the interstitial's completion sets bannerShown. Any
                        // other value sets interstitialShown at once, so the next poll moves on.
                        when (AdFlags.interSplash) {

                            1 -> {
                                Log.d("AdsInformation", "Call Admob Second InterstitialSplash")
                                component.interstitialAds.loadInterstitial(
                                    activity,
                                    getStringOrEmpty(R.string.admob_interstitial_splash_id),
                                    AdFlags.interSplash,
                                    component.preferenceHelper.isFirstRun(),
                                    component.adsLoader.enabled
                                ) {
                                    bannerShown = true
                                }
                            }

                            else -> {
                                interstitialShown = true
                            }

                        }

                    }

                } else {
                    if (isAdded) {
                        mainHandler.removeCallbacks(timeoutRunnable)
                        // After a failed fetch, navigation happens here only if the progress bar
                        // reads exactly 30, the value the layout gives it.
                        if (binding.progressBar.progress == 30) {
                            (activity as SplashActivity).postNavigation()
                        }
                    }
                }
            }

        }


    }


    var interstitialShown = false
    var bannerShown = false
    var waitCount = 0
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val timeoutRunnable = object : Runnable {
        override fun run() {
            // waitCount is never reset, so one fragment instance gets at most 16 one-second checks
            // in total, even across pauses. onResume starts a chain, and onPause, onStop and
            // onDestroy remove it, so only one chain runs at a time.
            if (waitCount < 16 && component.adsLoader.enabled && !interstitialShown && !bannerShown) {
                mainHandler.postDelayed(this, 1000)  // Wait for 1 second before the next check
                waitCount++
            } else {
                moveNext()
            }
        }
    }
    @JvmField
    var waitingForConsent = true
    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacks(timeoutRunnable)
        Log.e("splash", "onDestroy")

    }

    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(timeoutRunnable)
    }

    override fun onResume() {
        super.onResume()
        if (waitingForConsent) {
            // Only post the runnable if we're waiting for consent
            mainHandler.post(timeoutRunnable)
            Log.e("splash", "isConsentWaitonResume")
        }
        Log.e("splash", "onResume")


    }

    override fun onStop() {
        super.onStop()
        mainHandler.removeCallbacks(timeoutRunnable)
        Log.e("splash", "onStop")

    }

    fun moveNext() {

        // The host must be a SplashActivity; the cast throws otherwise, including when the
        // fragment is detached. A loaded interstitial is shown first and its close leaves for
        // MainActivity; otherwise the splash leaves at once. Either way it navigates once.
        val fragmentSplashSecondMoveNext: () -> Unit = {
            if (!component.adsLoader.enabled || waitCount >= 16 ||
                interstitialShown && AdFlags.interSplash == 0 ||
                bannerShown && AdFlags.interSplash == 1 && component.adsLoader.enabled
            ) {
                if (!component.adsLoader.enabled) {

                    Log.e("AdsInformation", "moveNext insideif " + waitCount)
                    (activity as SplashActivity).postNavigation()

                } else if (component.adsLoader.isInterstitialLoaded()) {
                    Log.e("AdsInformation", "moveNext inside " + waitCount)
                    component.interstitialAds.showInterstitial(activity) {
                        (activity as SplashActivity).postNavigation()
                    }
                } else {
                    (activity as SplashActivity).postNavigation()
                    Log.e("AdsInformation", "moveNext inside " + waitCount)

                }
            }
            Log.e("AdsInformation", "moveNext outside" + waitCount)
        }
        // Pending polls are cleared first, so run() cannot call moveNext again, and a later resume
        // (after the interstitial closes) starts no new poll.
        mainHandler.removeCallbacks(timeoutRunnable)
        waitingForConsent = false

        fragmentSplashSecondMoveNext.invoke()

    }

    companion object {

        @JvmStatic
        fun FragmentSplashSecond.setStatusText(message: String) {
            binding.loadingAdText.text = message
        }
    }

}
