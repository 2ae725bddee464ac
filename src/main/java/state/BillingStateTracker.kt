/*
 * Keeps one billing state for the whole process. It can be read at once through billingState or
 * observed through LiveData.
 */
package state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belberen.billing.enums.BillingState

/**
 * The one billing state, shared by BillingHelper and the premium screen.
 */
object BillingStateTracker {
    var billingState: BillingState = BillingState.NOT_STARTED
        private set
    private val mutableBillingState = MutableLiveData(billingState)
    val billingStateLiveData: LiveData<BillingState> = mutableBillingState

    fun updateState(state: BillingState) {
        // The plain field changes synchronously, so code reading billingState sees the new state
        // before observers are called.
        billingState = state
        // postValue delivers on the main thread later, and several quick updates may reach
        // observers as only the last one.
        mutableBillingState.postValue(state)
    }
}

/** The premium screen's name for the same billing state. */
typealias BillingStateHolder = BillingStateTracker
