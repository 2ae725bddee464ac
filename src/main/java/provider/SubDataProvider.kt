/*
 * Holds the two subscription product ids and their queried details, and turns an old-purchase
 * result into the stored premium flag.
 */
package provider

import com.android.billingclient.api.ProductDetails
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import prefs.PreferenceHelper

class SubDataProvider : KoinComponent {
    val productIds: List<String> = listOf("basic_product_monthly", "basic_product_yearly")
    var productDetailsList: List<ProductDetails> = emptyList()
    private val preferenceHelper: PreferenceHelper by inject()

    /** A purchase found at start makes the user premium; a query that finds none changes nothing. */
    fun handleOldPurchaseResult(result: Boolean) {
        if (result) preferenceHelper.setPremium(true)
    }
}
