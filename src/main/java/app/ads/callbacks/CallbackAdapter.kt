package app.ads.callbacks

import ads.AdImpressionCallback
import ads.AdLoadCallback
import android.util.Log
import com.velritia.analogclock.clocklivewallpaper.ui.activities.SplashActivity
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.home.FragmentHomedashBoard
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.splash.FragmentSplashSecond
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.splash.FragmentSplashStart
import language.LanguageItemHandler
import listener.BillingListener

/**
 * Each callback casts the fragment according to type, and the expected class differs between
 * callbacks; a mismatched pair throws ClassCastException.
 */
class CallbackAdapter(
    private val fragment: BaseFragment,
    private val type: Int
) : LanguageItemHandler, AdLoadCallback, AdImpressionCallback, BillingListener {
    override fun onAdLoaded() {
        when (type) {
            0 -> {
                // The cast is unused but still throws if the fragment is not a
                // FragmentHomedashBoard.
                fragment as FragmentHomedashBoard
                Log.d("AdsInformation", "Loaded Admob Dashboard Interstitial2")
            }
            1 -> {
                (fragment as FragmentSplashSecond).apply {
                    isInterstitialShown = true
                    Log.d("AdsInformation", "Load Admob Splash Interstitial")
                }
            }
        }
    }


    /**
     * Errors set the same shown flags as a close; type 1 also marks the banner shown.
     */
    override fun onAdError(adError: String) {
        when (type) {
            0 -> { fragment as FragmentHomedashBoard
            }
            1 -> {
                fragment as FragmentSplashSecond
                fragment.apply {
                    isInterstitialShown = true
                    isBannerShown = true
                }

            }

            else -> { fragment as FragmentSplashStart

                fragment.isInterstitialShown = true
            }
        }
    }

    override fun onAdOpened() = Unit

    override fun onAdClosed() {
        when (type) {
            0 -> {
                fragment as FragmentHomedashBoard
            }

            1 -> {
                (fragment
                        as FragmentSplashSecond
                        ).apply {
                    isInterstitialShown = true
                }
            }

            else -> {
                fragment.apply {
                    this as FragmentSplashStart
                    isInterstitialShown = true
                }
            }
        }
    }


    /**
     * Types other than 0 and 1 do nothing here.
     */
    override fun onAdImpression() {
        when (type) {
            0 -> {
                (fragment
                        as FragmentHomedashBoard).loadDashboardAd()
            }
            1 -> {
                (fragment
                        as FragmentHomedashBoard).showDashboardAd()
            }
        }
    }


    override fun onAdDismissed() {
        when (type) {
            0 -> {
                (fragment
                        as FragmentHomedashBoard).loadDashboardAd()
            }
            1 -> {
                (fragment
                        as FragmentHomedashBoard).showDashboardAd()
            }
            else -> {
                ((fragment
                        as FragmentSplashSecond).activity
                        as  SplashActivity).postNavigation()
            }
        }

    }

    /**
     * Handled like a dismissal, plus an error log.
     */
    override fun onAdShowFailed() {
        when (type) {
            0 -> {
                (fragment
                        as FragmentHomedashBoard).loadDashboardAd()

            }
            1 -> {
                (fragment
                        as FragmentHomedashBoard).showDashboardAd()

            }
            else -> {
                ((fragment
                        as FragmentSplashSecond).activity
                        as  SplashActivity).postNavigation()

                Log.e("AdsInformation", "onAdFailedToShowFullScreenContent")
            }
        }
    }

    /**
     * Both branches log the same message; type makes no difference.
     */
    override fun onConnectionResult(message: String, isConnected: Boolean) {
        when (type) {
            0 -> {
                Log.d("BillingManager", "onConnectionResult: $isConnected - $message")

            }

            else -> {
                Log.d("BillingManager", "onConnectionResult: $isConnected - $message")

            }
        }
    }

    override fun onOldPurchaseResult(result: Boolean) {
        when (type) {

            // Here type 0 expects FragmentSplashSecond, unlike the ad callbacks.
            0 -> {
                (fragment
                        as FragmentSplashSecond).component.dataProviderSub.handleOldPurchaseResult(result)
                Log.d("BillingManager", "onOldPurchaseResult: $result")

            }

            else -> {

                (fragment
                        as FragmentSplashStart).component.dataProviderSub.handleOldPurchaseResult(result)
                Log.d("BillingManager", "onOldPurchaseResult: $result")

            }
        }
    }
}
