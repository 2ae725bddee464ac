/*
 * Routes ad and billing events to the splash and dashboard screens, with the integer type choosing
 * the reaction for each event. Ad load, error and close events set the interstitial and banner
 * flags on the splash fragments. Impression, dismissal and show-failure events move the dashboard
 * fragment on, or hand over to SplashActivity's postNavigation. Billing events are logged, and
 * old-purchase results are passed to the subscription data provider of the fragment's billing
 * helper. The adapter keeps no state of its own: every effect goes through the fragment it wraps.
 */
package app.ads.callbacks

import ads.AdCallback
import ads.AdLoadCallback
import ads.NativeAdCallback
import android.util.Log
import com.velritia.analogclock.clocklivewallpaper.ui.activities.SplashActivity
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.home.FragmentHomedashBoard
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.splash.FragmentSplashSecond
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.splash.FragmentSplashStart
import listener.BillingListener

/**
 * Each callback acts on the fragment according to type, and only when the fragment is of the
 * class that callback expects; any other fragment is left alone.
 */
class CallbackAdapter(
    private val fragment: BaseFragment<*>,
    private val type: Int = 0
) : AdLoadCallback, AdCallback, NativeAdCallback, BillingListener {
    /**
     * Type 0 only logs here, type 1 marks FragmentSplashSecond's interstitial as shown, and any
     * other type does nothing.
     */
    override fun onAdLoaded() {
        when (type) {
            0 -> {
                Log.d("AdsInformation", "Loaded Admob Dashboard Interstitial2")
            }
            1 -> {
                (fragment as? FragmentSplashSecond)?.apply {
                    interstitialShown = true
                    Log.d("AdsInformation", "Load Admob Splash Interstitial")
                }
            }
        }
    }


    /**
     * A failed load sets the same flags a finished one would. Type 0 ignores it, type 1 sets both
     * the interstitial and banner flags of FragmentSplashSecond, and every other type sets
     * FragmentSplashStart's interstitialShown.
     */
    override fun onError(adError: String) {
        when (type) {
            0 -> {
            }
            1 -> {
                (fragment as? FragmentSplashSecond)?.apply {
                    interstitialShown = true
                    bannerShown = true
                }

            }

            else -> {
                (fragment as? FragmentSplashStart)?.interstitialShown = true
            }
        }
    }

    /**
     * This follows onError, except that type 1 leaves bannerShown untouched.
     */
    override fun onAdClosed() {
        when (type) {
            0 -> {
            }

            1 -> {
                (fragment
                        as? FragmentSplashSecond
                        )?.apply {
                    interstitialShown = true
                }
            }

            else -> {
                (fragment as? FragmentSplashStart)?.apply {
                    interstitialShown = true
                }
            }
        }
    }


    /**
     * An impression already triggers navigation: type 0 goes home and type 1 goes to the clock.
     * These are the same calls that onAdDismissed and onAdFailedToShow make for those types; other
     * types do nothing.
     */
    override fun onAdImpression() {
        when (type) {
            0 -> {
                (fragment
                        as? FragmentHomedashBoard)?.navigateHome()
            }
            1 -> {
                (fragment
                        as? FragmentHomedashBoard)?.navigateToClock()
            }
        }
    }


    /**
     * For any other type the activity is reached through FragmentSplashSecond. If the fragment is
     * another class, its activity is null, or the activity is not a SplashActivity, the safe-call
     * chain stops and nothing happens.
     */
    override fun onAdDismissed() {
        when (type) {
            0 -> {
                (fragment
                        as? FragmentHomedashBoard)?.navigateHome()
            }
            1 -> {
                (fragment
                        as? FragmentHomedashBoard)?.navigateToClock()
            }
            else -> {
                ((fragment
                        as? FragmentSplashSecond)?.activity
                        as? SplashActivity)?.postNavigation()
            }
        }

    }

    /**
     * This mirrors onAdDismissed, and only the fallback branch also logs an error.
     */
    override fun onAdFailedToShow() {
        when (type) {
            0 -> {
                (fragment
                        as? FragmentHomedashBoard)?.navigateHome()

            }
            1 -> {
                (fragment
                        as? FragmentHomedashBoard)?.navigateToClock()

            }
            else -> {
                ((fragment
                        as? FragmentSplashSecond)?.activity
                        as? SplashActivity)?.postNavigation()

                Log.e("AdsInformation", "onAdFailedToShowFullScreenContent")
            }
        }
    }

    /**
     * Both branches log the same line, so type makes no difference here.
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

    /**
     * Type 0 expects FragmentSplashSecond and any other type expects FragmentSplashStart. A null
     * anywhere along component, billingHelper or dataProviderSub skips the hand-off, but the log
     * still runs.
     */
    override fun onOldPurchaseResult(result: Boolean) {
        when (type) {

            0 -> {
                (fragment
                        as? FragmentSplashSecond)?.component?.billingHelper?.dataProviderSub?.handleOldPurchaseResult(result)
                Log.d("BillingManager", "onOldPurchaseResult: $result")

            }

            else -> {

                (fragment
                        as? FragmentSplashStart)?.component?.billingHelper?.dataProviderSub?.handleOldPurchaseResult(result)
                Log.d("BillingManager", "onOldPurchaseResult: $result")

            }
        }
    }
}
