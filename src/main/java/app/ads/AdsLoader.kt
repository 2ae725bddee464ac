/*
 * Requests, caches and shows interstitials for any screen. Every AdsLoader reads and writes the
 * loaded ad and the loading flag through AdsState, so an ad loaded by one instance can be shown by
 * another. loadInterstitial either reports the cached ad, refuses with onError, or starts a
 * request through InterstitialLoadListener. showInterstitial takes the cached ad out of AdsState
 * before showing it, and it routes full-screen events to the AdCallback while keeping adShowing up
 * to date. initialize is meant to run before the first load.
 */
package app.ads

import ads.AdCallback
import ads.AdLoadCallback
import adstate.AdsState
import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Loads and shows interstitials. The loaded ad and the loading flag live in AdsState, so every
 * screen sees the same ad.
 */
class AdsLoader(private val context: Context) {
    /** Whether ads are enabled at all. */
    var enabled = true
    /**
     * Backed by AdsState, so a value set through one AdsLoader is seen by all others.
     */
    var cachedAd: InterstitialAd?
        get() = AdsState.interstitialAd
        set(value) {
            AdsState.interstitialAd = value
        }
    /**
     * Held by this instance only, so another AdsLoader reports false while this one shows an ad.
     */
    private var adShowing = false

    fun initialize(ids: List<String>, onDone: () -> Unit) {
        // The test device ids are set before initialize, so the first requests carry them. onDone
        // runs as soon as initialize is called, without waiting for initialization to complete.
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(ids).build())
        MobileAds.initialize(context)
        onDone()
    }

    fun isInterstitialLoaded() = AdsState.interstitialAd != null

    fun isAdShowing() = adShowing

    /**
     * Requests an interstitial when the remote flag is 1, the user is not premium and ads are
     * enabled. When an ad is already loaded the callback hears onAdLoaded at once; when no request
     * is made it hears onError, so a screen waiting on it goes on.
     */
    fun loadInterstitial(activity: Activity?, adUnitId: String, flag: Int, isPremium: Boolean, adsEnabled: Boolean, callback: AdLoadCallback) {
        when {
            // This check comes first, so a cached ad wins over every other argument: with flag 0
            // or isPremium true and an ad already cached, the callback still hears onAdLoaded.
            AdsState.interstitialAd != null -> callback.onAdLoaded()
            activity == null || flag != 1 || isPremium || !adsEnabled || AdsState.interstitialLoading ->
                callback.onError("Interstitial not requested")
            else -> {
                // The flag is set before the request, so a second call made while the request is
                // in flight gets onError instead of a duplicate load.
                AdsState.interstitialLoading = true
                InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), InterstitialLoadListener(this, callback))
            }
        }
    }

    /** Shows the loaded interstitial, if there is one, and hands it out only once. */
    fun showInterstitial(activity: Activity?, callback: AdCallback) {
        // With no cached ad or a null activity the method returns without calling the callback,
        // and for a null activity the cached ad stays in AdsState.
        val interstitialAd = AdsState.interstitialAd ?: return
        if (activity == null) return
        // The callback is attached before show, so no full-screen event is missed.
        interstitialAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                adShowing = false
                callback.onAdDismissed()
                // A dismissal fires both callbacks in this order. A failure to show fires only
                // onAdFailedToShow.
                callback.onAdClosed()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                adShowing = false
                Log.e("AdsInformation", "onAdFailedToShowFullScreenContent: " + error.message)
                callback.onAdFailedToShow()
            }

            override fun onAdImpression() {
                callback.onAdImpression()
            }
        })
        // The ad is cleared before it is shown, so a later showInterstitial cannot show it again
        // and a later loadInterstitial does not report it as loaded.
        AdsState.interstitialAd = null
        adShowing = true
        interstitialAd.show(activity)
    }
}
