/*
 * Mutable holder for in-app product ids and their queried details, both empty at start.
 */
package provider

import com.android.billingclient.api.ProductDetails

class InAppDataProvider {
    var productIds: List<String> = emptyList()
    var productDetailsList: List<ProductDetails> = emptyList()
}
