// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK): only the members the app calls.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
