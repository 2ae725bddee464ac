/*
 * Stores each native ad the SDK delivers in AdsState.nativeAd, where NativeAdListener later clears
 * it on impression or failure.
 */
package app.ads;

import adstate.AdsState;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdsState.nativeAd = nativeAd;
    }
}
