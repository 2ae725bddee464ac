/*
 * Receives the outcome of a native ad load plus impression events; NativeAdListener ignores all
 * three.
 */
package ads;

/** Told how a native ad load ended. */
public interface NativeAdCallback {
    void onAdLoaded();

    void onError(String adError);

    void onAdImpression();
}
