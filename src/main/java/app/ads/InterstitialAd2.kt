/*
 * Turns AdsLoader's interstitial callbacks into a single onDone lambda for each step, for a screen
 * that only needs to know when to continue. Both calls go through the given AdsLoader, so the ad
 * involved is the shared one in AdsState.
 */
package app.ads

import ads.AdCallback
import ads.AdLoadCallback
import android.app.Activity

/** The splash interstitial, through the shared AdsLoader, with one completion for each step. */
class InterstitialAd2(private val adsLoader: AdsLoader) {
    /** onDone runs when the load ends, whether an ad came, failed or was not requested. */
    fun loadInterstitial(activity: Activity?, adUnitId: String, flag: Int, isPremium: Boolean, adsEnabled: Boolean, onDone: () -> Unit) {
        // Both outcomes map to onDone, so onDone alone does not tell a loaded ad from a skipped
        // request; AdsLoader.isInterstitialLoaded does.
        adsLoader.loadInterstitial(activity, adUnitId, flag, isPremium, adsEnabled, object : AdLoadCallback {
            override fun onAdLoaded() = onDone()

            override fun onError(adError: String) = onDone()
        })
    }

    /** onDone runs when the shown ad closes or fails to show. With no loaded ad nothing happens. */
    fun showInterstitial(activity: Activity?, onDone: () -> Unit) {
        // A null activity also makes AdsLoader return before any callback is attached, so onDone
        // never runs in that case either.
        adsLoader.showInterstitial(activity, object : AdCallback {
            override fun onAdDismissed() = onDone()

            override fun onAdFailedToShow() = onDone()

            // Close follows dismissal, which has already run onDone, so ignoring it keeps onDone
            // to a single run.
            override fun onAdImpression() = Unit

            override fun onAdClosed() = Unit
        })
    }
}
