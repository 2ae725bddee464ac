package billing

import android.app.Application
import com.belberen.billing.helper.BillingHelper

/**
 * The billing helper the Koin billing module creates.
 */
class BillingManager(application: Application) : BillingHelper(application)
