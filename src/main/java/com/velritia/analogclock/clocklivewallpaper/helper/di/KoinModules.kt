/*
 * Declares the Koin definitions that build the app's ads, billing, connectivity, remote-config,
 * preference and title-formatting objects. Definitions using androidContext() work only once Koin
 * has been started with an Android context.
 */
package com.velritia.analogclock.clocklivewallpaper.helper.di

import android.content.Context
import android.net.ConnectivityManager
import app.ads.AdsLoader
import app.ads.BannerAd
import app.ads.InterstitialAd2
import app.ads.NativeAd2
import app.ads.RewardedAd
import billing.BillingManager
import connectivity.ConnectivityChecker
import app.language.TitleSpanFormatter
import prefs.PreferenceHelper
import com.velritia.analogclock.clocklivewallpaper.adsConfiguration.AdsConfiguration
import com.velritia.analogclock.clocklivewallpaper.helper.firebase.RemoteConfiguration
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object KoinModules {

    /**
     * Factory entries give a new ad object on each request, while single entries share one
     * instance.
     */
    val adsModules = module {
        factory { InterstitialAd2(get()) }
        factory { NativeAd2() }
        factory { BannerAd() }
        single { AdsLoader(androidContext()) }
        single { AdsConfiguration() }
        factory { InterstitialAd2(get()) }
        factory { RewardedAd() }
    }

    /**
     * A function rather than a value, so the application it uses comes from the loader passed in.
     */
    fun billingModule(loader: DiModuleLoader) = module {
        single { BillingManager(loader.application) }
    }

    val managerModules = module {
        single {
            val context: Context = this.androidContext()
            // Built lazily on first request.
            ConnectivityChecker(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        }
    }
    val firebaseModule = module {
        // Resolving this fails unless managerModules is loaded too, since it supplies
        // ConnectivityChecker.
        single { RemoteConfiguration(get<ConnectivityChecker>()) }
    }

    val utilsModules = module {
        single { PreferenceHelper(this.androidContext()) }
    }

    val dataProvidersModules = module {
        single { TitleSpanFormatter(this.androidContext()) }
    }
}
