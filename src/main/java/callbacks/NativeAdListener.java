/*
 * Implements NativeAdCallback with empty methods, for callers that must pass a callback but ignore
 * every outcome.
 */
package callbacks;

import ads.NativeAdCallback;

/** A native ad callback that does nothing. */
public final class NativeAdListener implements NativeAdCallback {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onError(String adError) {
    }

    @Override
    public void onAdImpression() {
    }
}
