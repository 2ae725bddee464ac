/*
 * Receives a purchase result as a message text and a premium flag.
 */
package billing;

public interface PurchaseResultListener {
    void onPurchaseResult(String message, boolean isPremium);
}
