/*
 * Reacts to native ad events from the ads SDK by updating the shared AdsState fields, publishing a
 * loaded flag through AdStateObservable and forwarding each event to a NativeAdCallback. The ad
 * object itself is stored by NativeAdLoadedListener; this listener only manages the loading flag,
 * the observable state and clearing the cached ad.
 */
package app.ads;

import android.util.Log;

import ads.NativeAdCallback;
import adobservers.AdStateObservable;
import adstate.AdsState;
import kotlin.jvm.internal.Intrinsics;

import com.velritia.analogclock.clocklivewallpaper.adsConfiguration.AdsConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener extends AdListener {
    public final AdsConfiguration adsConfig;
    public final NativeAdCallback listener;

    public NativeAdListener(AdsConfiguration adsConfiguration, NativeAdCallback nativeAdCallback) {
        super();
        this.adsConfig = adsConfiguration;
        this.listener = nativeAdCallback;
    }

    /**
     * The message goes to the callback before state is reset, so during onError AdsState.nativeAd
     * still holds its previous value; afterwards the observable turns false.
     */
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        this.adsConfig.getClass();
        Log.e("AdsInformation", "admob native onAdFailedToLoad: " + loadAdError.getMessage());
        String message = loadAdError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
        this.listener.onError(message);
        AdsState.nativeAd = null;
        AdsState.nativeLoading = false;
        AdStateObservable.state.setValue(Boolean.FALSE);
        super.onAdFailedToLoad(loadAdError);
    }

    /**
     * Clears the cached ad once it has been shown, leaving AdsState.nativeAd null.
     */
    public final void onAdImpression() {
        super.onAdImpression();
        this.adsConfig.getClass();
        Log.d("AdsInformation", "admob native onAdImpression");
        this.listener.onAdImpression();
        AdsState.nativeAd = null;
    }

    /**
     * The loading flag is cleared and the observable set true before the callback runs, so both
     * observers and callback see the finished state.
     */
    public final void onAdLoaded() {
        super.onAdLoaded();
        this.adsConfig.getClass();
        Log.d("AdsInformation", "admob native onAdLoaded");
        AdsState.nativeLoading = false;
        AdStateObservable.state.setValue(Boolean.TRUE);
        this.listener.onAdLoaded();
    }
}
