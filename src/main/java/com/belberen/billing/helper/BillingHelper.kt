/*
 * Wraps the Play Billing client so an app can connect, load product prices, detect earlier
 * purchases and start subscription purchases. queryProducts stores the listener and in-app ids,
 * then connects, or goes straight to onConnected if the client is already ready. onConnected
 * launches main-thread coroutines that query old purchases and product details. Old-purchase
 * booleans go to listener, and product prices are merged into the result LiveData. Purchase
 * updates from the client re-read every purchase in calculateResultTask and report to
 * purchaseListener. subscribe depends on subscription details that were fetched after a
 * connection.
 */
package com.belberen.billing.helper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import connectivity.ConnectivityChecker
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import billing.ProductDetail
import billing.PurchaseDetail
import billing.PurchaseResultListener
import com.belberen.billing.enums.BillingState
import com.belberen.billing.enums.ProductType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.BillingCallback
import listener.BillingListener
import provider.InAppDataProvider
import provider.SubDataProvider
import state.BillingStateTracker
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class BillingHelper(
    application: Application
) {
    /**
     * The Application context is held, so the lazily built client does not keep any activity
     * reference.
     */
    private val context: Context = application

    val dataProviderInApp: InAppDataProvider by lazy { InAppDataProvider() }
    val dataProviderSub: SubDataProvider by lazy { SubDataProvider() }
    /**
     * Formats purchase times as year-month-day in the default locale for PurchaseDetail.
     */
    private val simpleDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }

    /**
     * Rebuilt from scratch on each calculateResultTask and holds only purchases in the PURCHASED
     * state.
     */
    private val purchaseList = ArrayList<PurchaseDetail>()
    private val mutableResult = MutableLiveData<List<ProductDetail>>()

    val result: LiveData<List<ProductDetail>> = mutableResult
    /**
     * Built on first access. The update listener ignores the result and purchases it is given and
     * re-queries all purchases through calculateResult; enablePendingPurchases is required by the
     * billing library when building a client.
     */
    val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(context)
            .setListener { _, _ -> calculateResult() }
            .enablePendingPurchases()
            .build()
    }
    private val inAppCallback: BillingCallback = BillingCallbackAdapter { helper ->
        helper.calculateResult()
    }
    /**
     * Unlike inAppCallback, this one re-checks subscriptions and old subscription purchases before
     * recalculating.
     */
    private val subCallback: BillingCallback = BillingCallbackAdapter { helper ->
        checkSubscriptionsAndPurchases()
        helper.calculateResult()
    }

    private var callback: BillingCallback? = null
    var listener: BillingListener? = null
    var purchaseListener: PurchaseResultListener? = null
    private val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * subscriptionQueried stays false until the feature check has finished; the two flags together
     * choose the path in checkSubscriptionsAndPurchases.
     */
    protected var subscriptionQueried = false
    protected var subscriptionAvailable = false

    /**
     * Each call starts its own coroutine on the main dispatcher, so overlapping calls each report
     * to purchaseListener.
     */
    private fun calculateResult() {
        CoroutineScope(Dispatchers.Main).launch { calculateResultTask(this@BillingHelper) }
    }

    /**
     * On the first call (queried false, available false) the feature check is launched and,
     * because available is still false, the direct old-subscription query is launched as well.
     * Once the check has found support, later calls launch only the check, which queries by
     * itself. If it found no support, later calls skip the check and query directly.
     */
    private fun checkSubscriptionsAndPurchases() {
        if (subscriptionQueried.not() || subscriptionAvailable) {
            CoroutineScope(Dispatchers.Main).launch { (this@BillingHelper).checkForSubscriptionIfAvailable() }
            if (subscriptionAvailable) return
        }
        CoroutineScope(Dispatchers.Main).launch { getSubscriptionOldPurchases(this@BillingHelper) }
    }

    /**
     * The listener is replaced on every call. An empty id list is reported to it, and no
     * connection is attempted.
     */
    fun queryProducts(productIdsList: List<String>, listener: BillingListener) {
        this@BillingHelper.listener = listener
        if (productIdsList.isEmpty()) {
            BillingStateTracker.updateState(BillingState.EMPTY_PRODUCT_ID_LIST)
            listener.onConnectionResult(BillingState.EMPTY_PRODUCT_ID_LIST.message, false)
            return
        }
        // Only in-app ids come from the argument; the subscription query reads
        // dataProviderSub.productIds as it already stands.
        dataProviderInApp.productIds = productIdsList

        BillingStateTracker.updateState(BillingState.CONNECTION_ESTABLISHING)
        // When the client is already connected, startConnection is skipped and onConnected runs at
        // once.
        if (billingClient.isReady) {
            BillingStateTracker.updateState(BillingState.CONNECTION_ALREADY_ESTABLISHING)
            onConnected()
        } else {
            billingClient.startConnection(connectionListener(listener, this))
        }
    }


    /**
     * The launched queries run independently, so their callbacks to listener can arrive in any
     * order. Posting the connection result to the main looper delivers it on the main thread
     * whichever thread called onConnected.
     */
    fun onConnected() {
        BillingStateTracker.updateState(BillingState.CONNECTION_ESTABLISHED)
        CoroutineScope(Dispatchers.Main).launch { getInAppOldPurchases(this@BillingHelper) }
        CoroutineScope(Dispatchers.Main).launch { queryForAvailableInAppProducts(this@BillingHelper) }
        CoroutineScope(Dispatchers.Main).launch { queryForAvailableSubProducts(this@BillingHelper) }
        // Old subscription purchases are reported too, once subscriptions are known to be supported.
        checkSubscriptionsAndPurchases()
        Handler(Looper.getMainLooper()).post {
            listener?.onConnectionResult("Connected", true)
        }
    }

    fun isNetworkAvailable(): Boolean = ConnectivityChecker(connectivityManager).isConnected()

    /**
     * The Boolean result is not read; it only triggers onResult, and a null onResult ignores the
     * event.
     */
    private inner class BillingCallbackAdapter(
        private val onResult: ((BillingHelper) -> Unit)? = null,
    ) : BillingCallback {
        override fun onOldPurchaseResult(result: Boolean) {
            onResult?.invoke(this@BillingHelper)
        }
    }

    /**
     * Subscribes to the base plan of the queried subscription products; the outcome reaches the
     * listener through calculateResult.
     */
    fun subscribe(activity: Activity?, basePlanId: String, listener: PurchaseResultListener) {
        // The listener is stored before any check, so purchase updates that arrive later still
        // reach it through calculateResultTask.
        purchaseListener = listener
        if (activity == null) {
            BillingStateTracker.updateState(BillingState.ACTIVITY_REFERENCE_NOT_FOUND)
            listener.onPurchaseResult(BillingStateTracker.billingState.message, false)
            return
        }
        // The first product that has an offer for basePlanId wins, and its flow is launched. The
        // outcome arrives later through the client's update listener. If no product matches, for
        // example because nothing has been fetched yet, PURCHASE_NOT_COMPLETED is reported at
        // once.
        for (productDetails in dataProviderSub.productDetailsList) {
            val offer = productDetails.subscriptionOfferDetails?.firstOrNull { it.basePlanId == basePlanId } ?: continue
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails).setOfferToken(offer.offerToken).build()
            billingClient.launchBillingFlow(
                activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productDetailsParams)).build()
            )
            return
        }
        listener.onPurchaseResult(BillingState.PURCHASE_NOT_COMPLETED.message, false)
    }

    /**
     * Reads the purchases of every type; any purchased one reports premium to purchaseListener,
     * none reports the purchase as not completed.
     */
    private suspend fun calculateResultTask(helper: BillingHelper) {
        // In-app purchases are queried before subscriptions, one after the other, and each
        // purchase is tagged with its ProductType.
        val purchases = helper.queryPurchases(BillingClient.ProductType.INAPP).map { ProductType.INAPP to it } +
                helper.queryPurchases(BillingClient.ProductType.SUBS).map { ProductType.SUBS to it }
        helper.purchaseList.clear()
        for ((productType, purchase) in purchases) {
            // Pending purchases are skipped, so they do not count as premium.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // Product ids are joined with joinToString's default separator, so products a and
                // b become "a, b".
                helper.purchaseList.add(
                    PurchaseDetail(productType, purchase.products.joinToString(), helper.simpleDateFormat.format(Date(purchase.purchaseTime)))
                )
            }
        }
        if (helper.purchaseList.isEmpty()) {
            helper.purchaseListener?.onPurchaseResult(BillingState.PURCHASE_NOT_COMPLETED.message, false)
        } else {
            helper.purchaseListener?.onPurchaseResult(BillingState.PURCHASE_COMPLETED.message, true)
        }
    }

    /**
     * Subscriptions supported: fetch the old subscription purchases too.
     */
    private suspend fun checkForSubscriptionIfAvailable() {
        // Only an OK response counts as supported. subscriptionQueried is set afterwards, so an
        // unsupported result stops checkSubscriptionsAndPurchases from launching this check again.
        subscriptionAvailable = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            .responseCode == BillingClient.BillingResponseCode.OK
        subscriptionQueried = true
        if (subscriptionAvailable) getSubscriptionOldPurchases(this)
    }

    private suspend fun getSubscriptionOldPurchases(helper: BillingHelper) {
        // The result is true if at least one subscription purchase is PURCHASED; an empty or
        // pending-only list gives false.
        helper.listener?.onOldPurchaseResult(helper.queryPurchases(BillingClient.ProductType.SUBS).any {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        })
    }

    private suspend fun getInAppOldPurchases(helper: BillingHelper) {
        helper.listener?.onOldPurchaseResult(helper.queryPurchases(BillingClient.ProductType.INAPP).any {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        })
    }

    private suspend fun queryForAvailableInAppProducts(helper: BillingHelper) {
        BillingStateTracker.updateState(BillingState.CONSOLE_PRODUCTS_IN_APP_FETCHING)
        val (billingResult, productDetailsList) =
            helper.queryProductDetails(helper.dataProviderInApp.productIds, BillingClient.ProductType.INAPP)
        // On failure the earlier details are kept and result is left unchanged.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            BillingStateTracker.updateState(BillingState.CONSOLE_PRODUCTS_IN_APP_FETCHING_FAILED)
            return
        }
        helper.dataProviderInApp.productDetailsList = productDetailsList
        // An empty list is still posted, which removes any earlier in-app entries from result.
        BillingStateTracker.updateState(
            if (productDetailsList.isEmpty()) BillingState.CONSOLE_PRODUCTS_IN_APP_NOT_EXIST
            else BillingState.CONSOLE_PRODUCTS_IN_APP_FETCHED
        )
        helper.postProducts(ProductType.INAPP, productDetailsList)
    }

    private suspend fun queryForAvailableSubProducts(helper: BillingHelper) {
        val (billingResult, productDetailsList) =
            helper.queryProductDetails(helper.dataProviderSub.productIds, BillingClient.ProductType.SUBS)
        // Unlike the in-app query, a failure here is not recorded in BillingStateTracker and
        // leaves the earlier subscription details in place.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        helper.dataProviderSub.productDetailsList = productDetailsList
        helper.postProducts(ProductType.SUBS, productDetailsList)
    }

    /**
     * Turns the callback into a suspend call; the BillingResult is ignored, so callers see only
     * the purchase list.
     */
    private suspend fun queryPurchases(productType: String): List<Purchase> = suspendCoroutine { continuation ->
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build()) { _, purchases ->
            continuation.resume(purchases)
        }
    }

    private suspend fun queryProductDetails(productIds: List<String>, productType: String): Pair<BillingResult, List<ProductDetails>> =
        suspendCoroutine { continuation ->
            val productList = productIds.map {
                // Each id becomes one product entry of the same type in a single details request.
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
            }
            billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(productList).build()) { billingResult, productDetailsList ->
                continuation.resume(billingResult to productDetailsList)
            }
        }

    /**
     * Replaces the products of this type in result, keeping those of the other type.
     */
    private fun postProducts(type: ProductType, productDetailsList: List<ProductDetails>) {
        // Setting value needs the main thread, and every caller runs on Dispatchers.Main. For
        // example, if result holds in-app A and subscription S, postProducts(SUBS, [T]) leaves [A,
        // T].
        mutableResult.value = mutableResult.value.orEmpty().filter { it.productType != type } +
                productDetailsList.map { details ->
                    ProductDetail().apply {
                        productId = details.productId
                        productType = type
                        details.oneTimePurchaseOfferDetails?.let {
                            price = it.formattedPrice
                            priceAmountMicros = it.priceAmountMicros
                            currencyCode = it.priceCurrencyCode
                        }
                        // For subscriptions the last pricing phase of the first offer is used:
                        // with a free trial followed by a recurring phase, the recurring price is
                        // shown. A product without either offer keeps ProductDetail's default
                        // price fields.
                        details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.let {
                            price = it.formattedPrice
                            priceAmountMicros = it.priceAmountMicros
                            currencyCode = it.priceCurrencyCode
                        }
                    }
                }
    }

    private fun connectionListener(billingListener: BillingListener, billingHelper: BillingHelper):BillingClientStateListener{
        return object : BillingClientStateListener {
            /**
             * The client retries the connection only when a network is available, and the listener
             * is told the connection closed either way, even while the retry runs.
             */
            override fun onBillingServiceDisconnected() {
                if (billingHelper.isNetworkAvailable()) {
                    BillingStateTracker.updateState(BillingState.CONNECTION_RETRYING)
                    billingClient.startConnection(this)
                } else {
                    BillingStateTracker.updateState(BillingState.NETWORK_UNAVAILABLE)
                }
                billingListener.onConnectionResult(BillingState.CONNECTION_CLOSED.message, false)
            }

            /**
             * A setup result that is not OK is reported as closed, and no retry follows.
             */
            override fun onBillingSetupFinished(result: BillingResult) {
                when (result.responseCode) {
                    BillingClient.BillingResponseCode.OK -> onConnected()
                    else -> {
                        BillingStateTracker.updateState(BillingState.CONNECTION_CLOSED)
                        billingListener.onConnectionResult(BillingState.CONNECTION_CLOSED.message, false)

                    }
                }
            }

        }
    }

}
