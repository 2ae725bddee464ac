/*
 * Receives the billing connection outcome with a message, and the old-purchase result.
 */
package listener

interface BillingListener {
    fun onConnectionResult(message: String, isConnected: Boolean)

    fun onOldPurchaseResult(result: Boolean)
}
