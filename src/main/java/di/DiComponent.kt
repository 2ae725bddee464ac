/*
 * Gives code outside Koin access to the app's shared services. Each property is resolved lazily
 * from the started Koin context the first time it is read, and this instance keeps it afterwards.
 * Koin must be running before any property is first read.
 */
package di

import app.ads.AdsLoader
import app.ads.InterstitialAd2
import app.language.TitleSpanFormatter
import billing.BillingManager
import com.velritia.analogclock.clocklivewallpaper.adsConfiguration.AdsConfiguration
import com.velritia.analogclock.clocklivewallpaper.helper.firebase.RemoteConfiguration
import connectivity.ConnectivityChecker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import prefs.PreferenceHelper

class DiComponent : KoinComponent {
    val preferenceHelper: PreferenceHelper by inject()
    val titleSpanFormatter: TitleSpanFormatter by inject()
    val adsLoader: AdsLoader by inject()
    val interstitialAds: InterstitialAd2 by inject()
    val adsConfiguration: AdsConfiguration by inject()
    val remoteConfigManager: RemoteConfiguration by inject()
    val billingHelper: BillingManager by inject()
    /**
     * network() and getNetworkState() both return this one checker.
     */
    val network: ConnectivityChecker by inject()

    // The same objects under the other names the screens use.
    fun preferenceHelper() = preferenceHelper
    fun preferences() = preferenceHelper
    fun billing() = preferenceHelper
    fun getPremiumState() = preferenceHelper
    fun billingHelper() = billingHelper
    fun network() = network
    fun getNetworkState() = network
    fun adsManager() = adsLoader
    fun adsLoader() = adsLoader
    fun ads() = adsLoader
}
