/*
 * Shows a premium purchase screen with three plan cards (lifetime, monthly, yearly), fills their
 * prices from the product list the billing helper publishes, and starts the purchase for the
 * selected plan. The selection lives in selectedPlan. Card clicks and checkbox clicks both set it
 * and restyle the checkbox icons, text colours and card backgrounds through getCheckboxDrawable
 * and the two Glide background loaders. The purchase button reads selectedPlan: lifetime checks
 * the shared BillingStateHolder state step by step before launching the billing flow itself, while
 * the two subscriptions are handed to the helper's subscribe. All setup happens in
 * onFirstViewCreated, which ends by clicking the lifetime card so the screen opens with that plan
 * chosen.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.premium

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import listeners.BackgroundViewTarget
import listeners.PremiumResultCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.bumptech.glide.Glide
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment
import com.belberen.billing.enums.BillingState
import app.databinding.PremiumBindingBase
import utils.setOnClick
import logging.AppLogger
import state.BillingStateHolder

class FragmentPremium : BaseFragment<PremiumBindingBase>(R.layout.fragment_premium) {

    /**
     * Plan used by the purchase button: 1 is lifetime, 2 monthly and 3 yearly, matching the when
     * branches below, and any other value makes the button do nothing. It starts at 1, the same
     * plan that the simulated click at the end of setup selects.
     */
    private var selectedPlan = 1

    /**
     * Back navigation and the cross button both pop through popIfCurrent with this fragment's
     * destination id.
     */
    override fun onNavigateBack() {
        popIfCurrent(R.id.fragmentPremium)
    }

    override fun onViewReady() {
    }

    override fun onFirstViewCreated() {

        // The observer is registered only once the fragment first reaches the resumed state, and
        // it only logs each billing state, so no UI depends on it.
        lifecycleScope.launchWhenResumed {
            BillingStateHolder.billingStateLiveData.observe(this@FragmentPremium) { state ->
                Log.d("BillingManager", "initObserver: $state")
            }
        }

        // Each emitted product list is matched by productId against two fixed subscription ids and
        // a lifetime product whose id must equal the app's package name. Ids that match none of
        // these are only logged, so the price texts keep whatever they showed before.
        component.billingHelper.result.observe(this) { productsList ->
            if (isAdded) {
                for (i in productsList) {
                    Log.d("BillingManager", "initObservers: $i")
                    Log.d("BillingManager", "initObservers: " + i.productId)
                    when (i.productId) {
                        "basic_product_monthly" -> {
                            // The label is the store's formatted price string with a suffix
                            // appended, so a price of "$1.99" shows as "$1.99/ Per Month".
                            binding.tvPriceMonthly.text = i.price + "/ Per Month"
                            i.priceAmountMicros / 1000000
                        }

                        "basic_product_yearly" -> {
                            binding.tvPriceYearly.text = i.price + "/ Per year"
                            i.priceAmountMicros / 1000000
                        }

                        // This branch compares against a value computed at run time, not a
                        // literal, so the lifetime price is filled only when a product id is
                        // exactly the package name.
                        requireContext().packageName -> {
                            binding.tvPriceLifetime.text = i.price + "/ Life Time"
                        }
                    }
                }
            }
        }

        binding.clNormalPremium.visibility = View.VISIBLE

        binding.ifvCrossPremium.setOnClick {
            popIfCurrent(R.id.fragmentPremium)
        }

        binding.mbPurchasePremium.setOnClick {
            when (selectedPlan) {
                1 -> {
                    // Lifetime plan: the in-app purchase flow is launched directly on the billing client
                    val billingHelper = component.billingHelper()
                    val fragmentActivity = activity
                    val callback = PremiumResultCallback(this, 0)
                    // The callback is stored on the helper before any check, so branches below
                    // that go through billingHelper.purchaseListener reach this same callback.
                    billingHelper.purchaseListener = callback
                    // A missing activity is checked first because launchBillingFlow below needs
                    // one. The state is updated before its message is read, so the callback
                    // receives the ACTIVITY_REFERENCE_NOT_FOUND message.
                    if (fragmentActivity == null) {
                        BillingStateHolder.updateState(BillingState.ACTIVITY_REFERENCE_NOT_FOUND)
                        billingHelper.purchaseListener?.onPurchaseResult(BillingStateHolder.billingState.message, false)
                    } else if (BillingStateHolder.billingState == BillingState.EMPTY_PRODUCT_ID_LIST) {
                        callback.onPurchaseResult(BillingStateHolder.billingState.message, false)
                    } else if (BillingStateHolder.billingState == BillingState.NO_INTERNET_CONNECTION) {
                        // A no-internet state does not fail outright when the network is up and
                        // listener is set.
                        // Otherwise its message goes to the callback.
                        if (billingHelper.isNetworkAvailable() && billingHelper.listener != null) {
                            // Instead of buying, this re-queries the in-app product ids with the
                            // helper's listener, and the click ends without a purchase flow in
                            // either branch.
                            billingHelper.queryProducts(billingHelper.dataProviderInApp.productIds, billingHelper.listener!!)
                        } else {
                            billingHelper.purchaseListener?.onPurchaseResult(BillingStateHolder.billingState.message, false)
                        }
                    } else if (BillingStateHolder.billingState != BillingState.CONNECTION_FAILED
                        && BillingStateHolder.billingState != BillingState.CONNECTION_DISCONNECTED
                        && BillingStateHolder.billingState != BillingState.CONNECTION_ESTABLISHING
                    ) {
                        // Products that are still being fetched, or whose fetch failed, end at the
                        // else branch below with the current state's message. Every other state
                        // goes on to the product checks.
                        if (BillingStateHolder.billingState != BillingState.CONSOLE_PRODUCTS_IN_APP_FETCHING
                            && BillingStateHolder.billingState != BillingState.CONSOLE_PRODUCTS_IN_APP_FETCHING_FAILED
                        ) {
                            // An empty detail list, or a null first entry, marks the products as
                            // not existing and overrides the current state. The check on the next
                            // line then takes the not-exist path to the report after this block.
                            if (billingHelper.dataProviderInApp.productDetailsList.firstOrNull() == null) {
                                BillingStateHolder.updateState(BillingState.CONSOLE_PRODUCTS_IN_APP_NOT_EXIST)
                            }
                            if (BillingStateHolder.billingState != BillingState.CONSOLE_PRODUCTS_IN_APP_NOT_EXIST) {
                                // Every configured product id is compared with every fetched
                                // detail, and the first pair whose ids differ sets NOT_FOUND,
                                // reports it and ends the click. For example, one id "x" with one
                                // fetched detail "x" passes, while id "x" with a fetched detail
                                // "y" stops here.
                                for (productId in billingHelper.dataProviderInApp.productIds) {
                                    for (productDetails in billingHelper.dataProviderInApp.productDetailsList) {
                                        if (productId != productDetails.productId) {
                                            BillingStateHolder.updateState(BillingState.CONSOLE_PRODUCTS_IN_APP_NOT_FOUND)
                                            billingHelper.purchaseListener?.onPurchaseResult(
                                                BillingState.CONSOLE_PRODUCTS_IN_APP_NOT_FOUND.message,
                                                false
                                            )
                                            return@setOnClick
                                        }
                                    }
                                }
                                // If the billing client reports product details as unsupported,
                                // only the shared state is updated: no callback message is sent
                                // and no flow is launched.
                                if (billingHelper.billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode != BillingClient.BillingResponseCode.OK) {
                                    BillingStateHolder.updateState(BillingState.FEATURE_NOT_SUPPORTED)
                                    return@setOnClick
                                }
                                // Only the first fetched detail is bought, wrapped as a
                                // single-item params list.
                                val productDetails = billingHelper.dataProviderInApp.productDetailsList.firstOrNull()
                                if (productDetails != null) {
                                    val productDetailsParamsList = listOf(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetails).build()
                                    )
                                    val billingFlowParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productDetailsParamsList).build()
                                    // fragmentActivity is known to be non-null here from the first
                                    // check. The response code only says whether the flow could be
                                    // shown, and it is mapped onto the shared state: OK and
                                    // USER_CANCELED get their own states, and any other code
                                    // counts as an exception state. No callback message is sent
                                    // from this block.
                                    val billingResult = billingHelper.billingClient.launchBillingFlow(fragmentActivity, billingFlowParams)
                                    when (billingResult.responseCode) {
                                        BillingClient.BillingResponseCode.OK ->
                                            BillingStateHolder.updateState(BillingState.LAUNCHING_FLOW_INVOCATION_SUCCESSFULLY)

                                        BillingClient.BillingResponseCode.USER_CANCELED ->
                                            BillingStateHolder.updateState(BillingState.LAUNCHING_FLOW_INVOCATION_USER_CANCELLED)

                                        else ->
                                            BillingStateHolder.updateState(BillingState.LAUNCHING_FLOW_INVOCATION_EXCEPTION_FOUND)
                                    }
                                } else {
                                    BillingStateHolder.updateState(BillingState.CONSOLE_PRODUCTS_IN_APP_NOT_EXIST)
                                }
                                // Returning here keeps the not-exist report below from running
                                // after a launch attempt.
                                return@setOnClick
                            }
                            // Reached only when the state is CONSOLE_PRODUCTS_IN_APP_NOT_EXIST,
                            // whether it already was or was set by the empty-list check above.
                            billingHelper.purchaseListener?.onPurchaseResult(BillingState.CONSOLE_PRODUCTS_IN_APP_NOT_EXIST.message, false)
                        } else {
                            callback.onPurchaseResult(BillingStateHolder.billingState.message, false)
                        }
                    } else {
                        // Reached while the billing connection has failed, is disconnected or is
                        // still being established. No purchase is attempted and the current
                        // state's message is reported.
                        callback.onPurchaseResult(BillingStateHolder.billingState.message, false)
                    }
                }

                2 -> {
                    // Monthly and yearly go through subscribe with a base plan id. Their
                    // PremiumResultCallback second argument is 1 or 2, while lifetime uses 0.
                    component.billingHelper.subscribe(activity, "basic-plan-monthly", PremiumResultCallback(this, 1))
                }

                3 -> {
                    component.billingHelper.subscribe(activity, "basic-plan-yearly", PremiumResultCallback(this, 2))
                }
            }
        }

        binding.privacy.setOnClick {
            // Nothing happens when the fragment has no context. Inside apply, resources and
            // startActivity resolve on that Context, while view is still the fragment's view, so
            // the toasts are skipped once the view is gone.
            context?.apply{
                try {
                    val url = resources.getString(R.string.terms_condition_link)
                    // URLUtil.isValidUrl only checks the form of the string, so a well-formed link
                    // can still fail to open and land in the catches below.
                    if(URLUtil.isValidUrl(url)){
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    }else{
                        val message = resources.getString(R.string.invalid_link)
                        view?.let { Toast.makeText(it.context, message, Toast.LENGTH_SHORT).show() }
                    }
                }catch ( e: ActivityNotFoundException){
                    val message = resources.getString(R.string.no_activity_found)
                    view?.let { Toast.makeText(it.context, message, Toast.LENGTH_SHORT).show() }
                    AppLogger.logException("Privacy Policy > ActivityNotFoundException", e)
                }catch ( e: SecurityException){
                    val message = resources.getString(R.string.no_activity_found)
                    view?.let { Toast.makeText(it.context, message, Toast.LENGTH_SHORT).show() }
                    AppLogger.logException("Privacy Policy > SecurityException", e)
                }catch ( e: Exception){
                    val message = resources.getString(R.string.no_activity_found)
                    view?.let { Toast.makeText(it.context, message, Toast.LENGTH_SHORT).show() }
                    AppLogger.logException("Privacy Policy > Exception", e)
                }
            }
        }

        // Selecting a card is exclusive: the chosen card gets the checked flag, the checked icon
        // and the bordered background, while the other two are unchecked and reset to the hallow
        // background.
        binding.view1Premium.setOnClick {
            selectedPlan = 1
            binding.cbLifeTime.isChecked = true
            binding.circularCheckBoxv2.isChecked = false
            binding.circularCheckBoxv3.isChecked = false

            binding.cbLifeTime.buttonDrawable = getCheckboxDrawable(true)
            binding.circularCheckBoxv2.buttonDrawable = getCheckboxDrawable(false)
            binding.circularCheckBoxv3.buttonDrawable = getCheckboxDrawable(false)

              loadBorderBackground(R.drawable.layout_border, binding.view1Premium)
              loadHallowBackground(binding.view2Premium)
              loadHallowBackground(binding.view3Premium)
        }

        // The monthly card also turns the month label white and the year label grey, and the
        // yearly handler does the reverse.
        binding.view2Premium.setOnClick {
            selectedPlan = 2
            binding.cbLifeTime.isChecked = false
            binding.circularCheckBoxv2.isChecked = true
            binding.circularCheckBoxv3.isChecked = false

            binding.cbLifeTime.buttonDrawable = getCheckboxDrawable(false)
            binding.circularCheckBoxv2.buttonDrawable = getCheckboxDrawable(true)
            binding.circularCheckBoxv3.buttonDrawable = getCheckboxDrawable(false)
            binding.tvMonth.setTextColor(resources.getColor(R.color.white))
            binding.tvYear.setTextColor(resources.getColor(R.color.grey_pre))

              loadBorderBackground(R.drawable.layout_border, binding.view2Premium)
              loadHallowBackground(binding.view1Premium)
              loadHallowBackground(binding.view3Premium)
        }

        // This makes the same exclusive selection for plan 3. Icons are set before the checked
        // flags here, which gives the same result because neither step reads the other.
        binding.view3Premium.setOnClick {
            selectedPlan = 3
            binding.cbLifeTime.buttonDrawable = getCheckboxDrawable(false)
            binding.circularCheckBoxv2.buttonDrawable = getCheckboxDrawable(false)
            binding.circularCheckBoxv3.buttonDrawable = getCheckboxDrawable(true)

            binding.cbLifeTime.isChecked = false
            binding.circularCheckBoxv2.isChecked = false
            binding.circularCheckBoxv3.isChecked = true

            binding.tvYear.setTextColor(resources.getColor(R.color.white))
            binding.tvMonth.setTextColor(resources.getColor(R.color.grey_pre))

              loadBorderBackground(R.drawable.layout_border, binding.view3Premium)
              loadHallowBackground(binding.view1Premium)
              loadHallowBackground(binding.view2Premium)
        }

        // Checkbox clicks branch on isChecked as it reads when the handler runs. A checked box
        // selects the lifetime plan as the card click does and greys both labels. An unchecked box
        // clears all three icons and gives the lifetime card the hallow drawable through the
        // border loader. In that case selectedPlan keeps its previous value, so the purchase
        // button still acts on the last chosen plan.
        binding.cbLifeTime.setOnClick {
            if (binding.cbLifeTime.isChecked){
                selectedPlan = 1
                binding.cbLifeTime.isChecked = true
                binding.circularCheckBoxv2.isChecked = false
                binding.circularCheckBoxv3.isChecked = false

                binding.cbLifeTime.buttonDrawable = getCheckboxDrawable(true)
                binding.circularCheckBoxv2.buttonDrawable = getCheckboxDrawable(false)
                binding.circularCheckBoxv3.buttonDrawable = getCheckboxDrawable(false)

                  loadBorderBackground(R.drawable.layout_border, binding.view1Premium)
                  loadHallowBackground(binding.view2Premium)
                  loadHallowBackground(binding.view3Premium)

                binding.tvYear.setTextColor(resources.getColor(R.color.grey_pre))
                binding.tvMonth.setTextColor(resources.getColor(R.color.grey_pre))

            } else {
                binding.cbLifeTime.buttonDrawable = getCheckboxDrawable(false)
                binding.circularCheckBoxv2.buttonDrawable = getCheckboxDrawable(false)
                binding.circularCheckBoxv3.buttonDrawable = getCheckboxDrawable(false)

                binding.tvYear.setTextColor(resources.getColor(R.color.grey_pre))
                binding.tvMonth.setTextColor(resources.getColor(R.color.grey_pre))

                  loadBorderBackground(R.drawable.bg_card_premium_hallow, binding.view1Premium)
                  loadHallowBackground(binding.view2Premium)
                  loadHallowBackground(binding.view3Premium)
            }
        }

        // Unlike the lifetime and yearly boxes, this handler sets selectedPlan to 2 in both
        // branches, so unchecking the monthly box still leaves monthly as the plan that is bought.
        binding.circularCheckBoxv2.setOnClick {
            if (binding.circularCheckBoxv2.isChecked){
                selectedPlan = 2
                binding.cbLifeTime.isChecked = false
                binding.circularCheckBoxv2.isChecked = true
                binding.circularCheckBoxv3.isChecked = false

                binding.cbLifeTime.buttonDrawable = getCheckboxDrawable(false)
                binding.circularCheckBoxv2.buttonDrawable = getCheckboxDrawable(true)
                binding.circularCheckBoxv3.buttonDrawable = getCheckboxDrawable(false)

                binding.tvMonth.setTextColor(resources.getColor(R.color.white))
                binding.tvYear.setTextColor(resources.getColor(R.color.grey_pre))
                  loadBorderBackground(R.drawable.layout_border, binding.view2Premium)
                  loadHallowBackground(binding.view1Premium)
                  loadHallowBackground(binding.view3Premium)
            }else{
                selectedPlan = 2
                binding.cbLifeTime.buttonDrawable = getCheckboxDrawable(false)
                binding.circularCheckBoxv2.buttonDrawable = getCheckboxDrawable(false)
                binding.circularCheckBoxv3.buttonDrawable = getCheckboxDrawable(false)

                binding.tvYear.setTextColor(resources.getColor(R.color.grey_pre))
                binding.tvMonth.setTextColor(resources.getColor(R.color.grey_pre))
                  loadBorderBackground(R.drawable.bg_card_premium_hallow, binding.view2Premium)
                  loadHallowBackground(binding.view1Premium)
                  loadHallowBackground(binding.view3Premium)
            }
        }

        // A checked box selects yearly as the yearly card does. An unchecked box clears the icons
        // and the borders, while selectedPlan keeps its last value.
        binding.circularCheckBoxv3.setOnClick {
            if (binding.circularCheckBoxv3.isChecked){
                selectedPlan = 3
                binding.cbLifeTime.buttonDrawable = getCheckboxDrawable(false)
                binding.circularCheckBoxv2.buttonDrawable = getCheckboxDrawable(false)
                binding.circularCheckBoxv3.buttonDrawable = getCheckboxDrawable(true)

                binding.tvYear.setTextColor(resources.getColor(R.color.white))
                binding.tvMonth.setTextColor(resources.getColor(R.color.grey_pre))
                  loadBorderBackground(R.drawable.layout_border, binding.view3Premium)
                  loadHallowBackground(binding.view1Premium)
                  loadHallowBackground(binding.view2Premium)

                binding.cbLifeTime.isChecked = false
                binding.circularCheckBoxv2.isChecked = false
                binding.circularCheckBoxv3.isChecked = true
            }else{
                binding.cbLifeTime.buttonDrawable = getCheckboxDrawable(false)
                binding.circularCheckBoxv2.buttonDrawable = getCheckboxDrawable(false)
                binding.circularCheckBoxv3.buttonDrawable = getCheckboxDrawable(false)

                binding.tvYear.setTextColor(resources.getColor(R.color.grey_pre))
                binding.tvMonth.setTextColor(resources.getColor(R.color.grey_pre))
                  loadBorderBackground(R.drawable.bg_card_premium_hallow, binding.view3Premium)
                  loadHallowBackground(binding.view1Premium)
                  loadHallowBackground(binding.view2Premium)
            }
        }

        // The simulated click runs the lifetime card handler after all listeners are set, so the
        // opening screen shows the lifetime plan selected with its border and icon.
        binding.view1Premium.performClick()
    }

    /**
     * Called on every selection change. requireContext throws if the fragment is detached, and the
     * !! throws if either drawable resource cannot be loaded.
     */
    private fun getCheckboxDrawable(isChecked: Boolean): Drawable {
        return if (isChecked) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_checkbox_checked)!!
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_checkbox_unchecked)!!
        }
    }

    /**
     * Glide.with(this) ties the load to this fragment's lifecycle, so a pending load is paused
     * when the fragment stops and cleared when it is destroyed. The view target is built with 1
     * here, where loadBorderBackground uses 0.
     */
    private fun loadHallowBackground(layout: ConstraintLayout) {
        Glide.with(this)
            .load(R.drawable.bg_card_premium_hallow)
            .into(BackgroundViewTarget(layout, 1))
    }

    /**
     * Takes any drawable resource. The selection handlers pass the border drawable for a chosen
     * card and the hallow drawable when a checkbox is unchecked, and every load goes through a
     * target built with 0.
     */
    fun loadBorderBackground(background: Int, layout: ConstraintLayout) {
        Glide.with(this)
            .load(background)
            .into(BackgroundViewTarget(layout, 0))
    }
}
