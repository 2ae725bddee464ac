/*
 * Receives the end of an interstitial load; when AdsLoader makes no request, it calls onError with
 * a reason text.
 */
package ads;

/** Told how an interstitial load ended. */
public interface AdLoadCallback {
    void onAdLoaded();

    void onError(String adError);
}
