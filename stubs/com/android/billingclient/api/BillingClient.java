// Stands in for Google Play Billing (com.android.billingclient.api), which is not served here.
// It connects, finds no products and holds no purchases unless a test's own call adds them, and
// every purchase flow ends as not completed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int FEATURE_NOT_SUPPORTED = -2;
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
        String PRODUCT_DETAILS = "fff";
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final List<ProductDetails> testProducts = new ArrayList<>();
    private static final List<Purchase> testPurchases = new ArrayList<>();
    private static boolean testFeatureSupported = true;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Connects at once and calls back before returning, always with OK. Play Billing binds to the
     * Play Store service and reports setup later, possibly with an error.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(testFeatureSupported ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    /** No purchase flow can run here: the flow ends as not completed, and, as in Play Billing, the
     * purchases listener hears the same result with no purchases. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE);
        purchasesUpdatedListener.onPurchasesUpdated(result, null);
        return result;
    }

    /**
     * Answers before returning, from the test lists alone; Play Billing asks the store and calls
     * back later.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (ProductDetails details : testProducts) {
                if (details.productId.equals(product.productId) && details.productType.equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
    }

    /**
     * Also answers at once, and only with addTestPurchase entries.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            if (purchase.productType.equals(params.productType)) {
                found.add(purchase);
            }
        }
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), found);
    }

    /** Test hook: an in-app product the product queries may return. */
    public static void addTestInAppProduct(String productId, String formattedPrice, long priceAmountMicros, String currencyCode) {
        testProducts.add(new ProductDetails(productId, ProductType.INAPP,
                new ProductDetails.OneTimePurchaseOfferDetails(formattedPrice, priceAmountMicros, currencyCode), null));
    }

    /** Test hook: a subscription product with one base plan the product queries may return. */
    public static void addTestSubscriptionProduct(String productId, String basePlanId, String formattedPrice, long priceAmountMicros, String currencyCode) {
        List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
        offers.add(new ProductDetails.SubscriptionOfferDetails(basePlanId, productId + ":" + basePlanId,
                new ProductDetails.PricingPhase(formattedPrice, priceAmountMicros, currencyCode)));
        testProducts.add(new ProductDetails(productId, ProductType.SUBS, null, offers));
    }

    /** Test hook: a purchased product the purchase queries return. */
    public static void addTestPurchase(String productId, String productType) {
        testPurchases.add(new Purchase(productId, productType, System.currentTimeMillis()));
    }

    /** Test hook: makes isFeatureSupported answer FEATURE_NOT_SUPPORTED when false. */
    public static void setTestFeatureSupported(boolean supported) {
        testFeatureSupported = supported;
    }

    /** Test hook: drops every test product and purchase and supports every feature again. */
    public static void clearTestData() {
        testProducts.clear();
        testPurchases.clear();
        testFeatureSupported = true;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing, and build works without it; Play Billing's build refuses a client on which
         * pending purchases were not enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
