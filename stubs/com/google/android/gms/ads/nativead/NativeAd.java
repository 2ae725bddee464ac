// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK): only the members the app calls; never made by the stand-in.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
