// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK): initialisation does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    /**
     * The configuration is discarded; the SDK applies it.
     */
    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }
}
