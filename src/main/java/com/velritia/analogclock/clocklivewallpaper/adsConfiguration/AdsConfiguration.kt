/*
 * Keeps at most one native ad request running for the whole process through AdsState, then binds
 * whatever ad AdsState holds into a screen's FrameLayout. loadNative only starts the request, and
 * the listeners it attaches receive the result. showNativeAd reads only AdsState.nativeAd, so
 * calling it before any ad is stored there hides the container.
 */
package com.velritia.analogclock.clocklivewallpaper.adsConfiguration

import ads.NativeAdCallback
import adstate.AdsState
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ads.NativeAdListener
import app.ads.NativeAdLoadedListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdView
import com.velritia.analogclock.clocklivewallpaper.adsConfiguration.enums.NativeType

/** Loads the shared native ad into AdsState and puts it into a screen's container. */
class AdsConfiguration {
    /** Requests a native ad when the remote flag is 1, the user is not premium and ads are enabled. */
    fun loadNative(activity: Activity?, adUnitId: String, flag: Int, isPremium: Boolean, adsEnabled: Boolean, callback: NativeAdCallback) {
        // The call also returns when an ad is already held, a request is still running or there is
        // no activity, so calls from several screens start at most one request.
        if (activity == null || flag != 1 || isPremium || !adsEnabled || AdsState.nativeAd != null || AdsState.nativeLoading) return
        // This is set before the loader is built, so a second call made while this request runs
        // stops at the check above.
        AdsState.nativeLoading = true
        AdLoader.Builder(activity, adUnitId)
            .forNativeAd(NativeAdLoadedListener())
            .withAdListener(NativeAdListener(this, callback))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Shows the loaded native ad in container; with no ad the container is hidden. */
    fun showNativeAd(activity: Activity?, container: FrameLayout, nativeType: NativeType) {
        val nativeAd = AdsState.nativeAd
        if (activity == null || nativeAd == null) {
            container.visibility = View.GONE
            return
        }
        val adView = NativeAdView(activity)
        val headline = TextView(activity)
        headline.text = nativeAd.headline
        adView.addView(headline)
        adView.setHeadlineView(headline)
        adView.setNativeAd(nativeAd)
        // Old views are removed first, so repeated calls leave a single ad view in the container.
        container.removeAllViews()
        container.addView(adView)
    }
}
