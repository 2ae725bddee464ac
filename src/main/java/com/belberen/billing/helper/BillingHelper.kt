package com.belberen.billing.helper

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.belberen.billing.enums.BillingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.coroutines.launch
import listener.BillingCallback
import listener.BillingListener
import provider.InAppDataProvider
import provider.SubDataProvider
import state.BillingStateTracker
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Connects a BillingClient on demand, queries products through it and funnels every purchase
 * update into calculateResult.
 */
abstract class BillingHelper(
    application: Application
) {
    private val context: Context = application

    val dataProviderInApp: InAppDataProvider by lazy { InAppDataProvider() }
    val dataProviderSub: SubDataProvider by lazy { SubDataProvider() }
    private val simpleDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }

    private val purchaseList = ArrayList<Any>()
    private val mutableResult = MutableLiveData<Any>()

    val result: LiveData<Any> = mutableResult
    val billingClient: BillingClient by lazy {
        // Both listener arguments are ignored; every purchase update, successful or not, triggers
        // a fresh calculateResult.
        BillingClient.newBuilder(context)
            .setListener { _, _ -> calculateResult() }
            .enablePendingPurchases()
            .build()
    }
    private val inAppCallback: BillingCallback = BillingCallbackAdapter { helper ->
        helper.calculateResult()
    }
    private val subCallback: BillingCallback = BillingCallbackAdapter { helper ->
        checkSubscriptionsAndPurchases()
        helper.calculateResult()
    }

    private var callback: BillingCallback? = null
    private var listener: BillingListener? = null
    private val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    protected var subscriptionQueried = false
    protected var subscriptionAvailable = false

    /**
     * Each call launches on Main in a new scope, so nothing tied to this helper cancels the task.
     */
    private fun calculateResult() {
        CoroutineScope(Dispatchers.Main).launch { calculateResultTask(this@BillingHelper) }
    }

    /**
     * Not queried yet, or available: run the check. If available, stop there. Otherwise (queried
     * and unavailable, or not queried and unavailable) also fetch old subscription purchases.
     */
    private fun checkSubscriptionsAndPurchases() {
        if (subscriptionQueried.not() || subscriptionAvailable) {
            CoroutineScope(Dispatchers.Main).launch { (this@BillingHelper).checkForSubscriptionIfAvailable() }
            if (subscriptionAvailable) return
        }
        CoroutineScope(Dispatchers.Main).launch { getSubscriptionOldPurchases(this@BillingHelper) }
    }

    fun queryProducts(productIdsList: List<String>, listener: BillingListener) {
        // Stored before the empty check so later connection callbacks reach this listener.
        this@BillingHelper.listener = listener
        // An empty list reports EMPTY_PRODUCT_ID_LIST and returns without connecting; productIds
        // keeps its previous value.
        if (productIdsList.isEmpty()) {
            BillingStateTracker.updateState(BillingState.EMPTY_PRODUCT_ID_LIST)
            listener.onConnectionResult(BillingState.EMPTY_PRODUCT_ID_LIST.message, false)
            return
        }
        dataProviderInApp.productIds = productIdsList

        BillingStateTracker.updateState(BillingState.CONNECTION_ESTABLISHING)
        // A ready client skips startConnection; the state passes through
        // CONNECTION_ALREADY_ESTABLISHING to CONNECTION_ESTABLISHED.
        if (billingClient.isReady) {
            BillingStateTracker.updateState(BillingState.CONNECTION_ALREADY_ESTABLISHING)
            onConnected()
        } else {
            billingClient.startConnection(connectionListener(listener, this))
        }
    }


    fun onConnected() {
        BillingStateTracker.updateState(BillingState.CONNECTION_ESTABLISHED)
        // The three queries run as separate coroutines and may finish in any order.
        CoroutineScope(Dispatchers.Main).launch { getInAppOldPurchases(this@BillingHelper) }
        CoroutineScope(Dispatchers.Main).launch { queryForAvailableInAppProducts(this@BillingHelper) }
        CoroutineScope(Dispatchers.Main).launch { queryForAvailableSubProducts(this@BillingHelper) }
        // Posted to the main looper so the listener hears about it after the current main-thread
        // work; null until queryProducts sets it.
        Handler(Looper.getMainLooper()).post {
            listener?.onConnectionResult("Connected", true)
        }
    }

    /**
     * Only Wi-Fi, cellular or Ethernet count. No active network, no capabilities or any exception
     * gives false.
     */
    fun isNetworkAvailable(): Boolean {
        return try {
            connectivityManager.activeNetwork?.let {
                connectivityManager.getNetworkCapabilities(it)?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The Boolean result is ignored; onResult always receives the outer helper.
     */
    private inner class BillingCallbackAdapter(
        private val onResult: ((BillingHelper) -> Unit)? = null,
    ) : BillingCallback {
        override fun onOldPurchaseResult(result: Boolean) {
            onResult?.invoke(this@BillingHelper)
        }
    }

    private fun connectionListener(billingListener: BillingListener, billingHelper: BillingHelper):BillingClientStateListener{
        return object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // Retries only with a network, reusing this same listener.
                if (billingHelper.isNetworkAvailable()) {
                    BillingStateTracker.updateState(BillingState.CONNECTION_RETRYING)
                    billingClient.startConnection(this)
                } else {
                    BillingStateTracker.updateState(BillingState.NETWORK_UNAVAILABLE)
                }
                // Sent on every disconnect, including while a retry is under way.
                billingListener.onConnectionResult(BillingState.CONNECTION_CLOSED.message, false)
            }

            override fun onBillingSetupFinished(result: BillingResult) {
                // Any code other than OK closes the connection with no retry.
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
