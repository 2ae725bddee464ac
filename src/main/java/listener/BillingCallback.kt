/*
 * Receives the boolean result of the old-purchase check.
 */
package listener

interface BillingCallback {
    fun onOldPurchaseResult(result: Boolean)
}
