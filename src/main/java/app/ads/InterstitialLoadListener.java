/*
 * Receives interstitial load results from the ads SDK, records them in the shared AdsState fields,
 * and then forwards each result to an AdLoadCallback.
 */
package app.ads;

import android.util.Log;

import ads.AdLoadCallback;
import adstate.AdsState;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final AdsLoader adsManager;
    public final AdLoadCallback callback;

    public InterstitialLoadListener(AdsLoader adsLoader, AdLoadCallback adLoadCallback) {
        this.adsManager = adsLoader;
        this.callback = adLoadCallback;
    }

    /**
     * Both the loading flag and the cached ad are cleared before onError runs, so the callback
     * sees no stale interstitial; the text passed on is the full toString of the LoadAdError
     * rather than only its message.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        this.adsManager.getClass();
        Log.e("AdsInformation", "admob Interstitial onAdFailedToLoad");
        AdsState.interstitialLoading = false;
        AdsState.interstitialAd = null;
        String adStatus = adError.toString();
        Intrinsics.checkNotNullExpressionValue(adStatus, "toString(...)");
        this.callback.onError(adStatus);
    }

    /**
     * The ad is stored in AdsState before onAdLoaded is called, so the callback can read
     * AdsState.interstitialAd straight away.
     */
    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        this.adsManager.getClass();
        Log.d("AdsInformation", "admob Interstitial onAdLoaded");
        AdsState.interstitialLoading = false;
        AdsState.interstitialAd = interstitialAd;
        this.callback.onAdLoaded();
    }
}
