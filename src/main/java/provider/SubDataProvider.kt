package provider

import com.android.billingclient.api.ProductDetails

class SubDataProvider {
    val productIds: List<String> = listOf("basic_product_monthly", "basic_product_yearly")
    var productDetailsList: List<ProductDetails> = emptyList()
    var oldPurchaseFound = false

    fun handleOldPurchaseResult(result: Boolean) {
        oldPurchaseFound = result
    }
}
