/*
 * Static fields shared by the whole process: AdsLoader keeps the loaded interstitial and its
 * loading flag here, ConsentHelper records whether the consent form is offered, and every screen
 * reads the same values.
 */
package adstate;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdsState {
    public static InterstitialAd interstitialAd;
    public static boolean interstitialLoading;
    public static NativeAd nativeAd;
    public static boolean nativeLoading;
    public static boolean consentRequired;
    public static boolean showConsentForm;
    public static boolean clockChanged;
    public static Object callBack;

    private AdsState() {
    }
}
