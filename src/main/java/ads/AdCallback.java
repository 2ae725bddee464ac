/*
 * Receives the events of a shown interstitial; AdsLoader calls onAdDismissed and then onAdClosed
 * when one is dismissed.
 */
package ads;

/** Told what happened to a shown interstitial. */
public interface AdCallback {
    void onAdDismissed();

    void onAdFailedToShow();

    void onAdImpression();

    void onAdClosed();
}
