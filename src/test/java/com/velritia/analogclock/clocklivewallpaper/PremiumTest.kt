/*
 * Walks the premium screen from Home's crown using BillingClient's test products and purchases.
 * The tests check the prices shown per plan and how a selected plan is drawn. They cover an unpaid
 * lifetime flow, a paid subscription that sets premium and reroutes the crown, and purchases
 * already held at start. They also check the BillingState the purchase button ends in for product
 * and connection problems. Test data is added before launch, because the splash starts billing and
 * queries products. BillingStateTracker is global, so tearDown pops back to Home to drop the
 * screen's observer, then clears the test data and resets the state to NOT_STARTED.
 */
package com.velritia.analogclock.clocklivewallpaper

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.databinding.PremiumBindingBase
import com.android.billingclient.api.BillingClient
import com.belberen.billing.enums.BillingState
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.appLanguage.FragmentAppLanguage
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.home.FragmentHome
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.premium.FragmentManageSubscription
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.premium.FragmentPremium
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import prefs.PreferenceHelper
import state.BillingStateTracker

/** Job 9: premium screen, billing through Play Billing's stand-in, manage-subscription; then the billing-state rules. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // Glide then hands the card shapes over as GradientDrawables
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /**
     * The lifetime product's id is the app's package name, so it is read from the running
     * application.
     */
    private val pkg get() = AppRunner.app.packageName
    /**
     * The last launched activity, kept so tearDown can pop its back stack; it stays null in tests
     * that never launch.
     */
    private var launched: Activity? = null

    @After
    fun tearDown() {
        // The billing state LiveData is global: a premium screen left open would keep its observer there.
        launched?.let { AppRunner.navHost(it)!!.navController.popBackStack(R.id.fragmentHome, false); AppRunner.idle() }
        stopKoin()
        BillingClient.clearTestData()
        BillingStateTracker.updateState(BillingState.NOT_STARTED)
    }

    /** From the app's start (splash, which starts billing) to Home, then the crown. */
    private fun openFromCrown(): Activity {
        // Each launch replaces launched, so tearDown always cleans the newest activity.
        val activity = AppRunner.launch(false).also { launched = it }
        assertEquals("fragmentHome", AppRunner.destination(activity))
        tap((shownFragment(activity) as FragmentHome).binding.ifvPremiumHome)
        return activity
    }

    /** Which plan shows as selected: check box state, check-mark drawable, bordered card. */
    private fun selected(b: PremiumBindingBase): List<Int> {
        // The three lists line up by index: 0 is lifetime, 1 monthly, 2 yearly.
        val boxes = listOf(b.cbLifeTime, b.circularCheckBoxv2, b.circularCheckBoxv3)
        val cards = listOf(b.view1Premium, b.view2Premium, b.view3Premium)
        // A plan counts as selected by its check-mark drawable; the asserts require the check
        // state and the card colour to agree with it, so a half-updated plan fails here rather
        // than being filtered out.
        return (0..2).filter { i ->
            val mark = shadowOf(boxes[i].buttonDrawable).createdFromResId == R.drawable.ic_checkbox_checked
            val border = (cards[i].background as GradientDrawable).color!!.defaultColor == 0x334F8CFF
            assertEquals("plan $i", boxes[i].isChecked, mark)
            assertEquals("plan $i", mark, border)
            mark
        }
    }

    @Test
    fun crownOpensPremiumWithPlansPricesTermsAndUnpaidPurchase() {
        // Prices are given in micros: 9_990_000 micros is 9.99 USD, shown as the "$9.99" string.
        BillingClient.addTestInAppProduct(pkg, "$9.99", 9_990_000, "USD")
        // Subscription products pair a product id with a base-plan id; the screen shows each
        // plan's formatted price string.
        BillingClient.addTestSubscriptionProduct("basic_product_monthly", "basic-plan-monthly", "$1.99", 1_990_000, "USD")
        BillingClient.addTestSubscriptionProduct("basic_product_yearly", "basic-plan-yearly", "$19.99", 19_990_000, "USD")
        val activity = openFromCrown()
        assertEquals("fragmentPremium", AppRunner.destination(activity))
        val b = (shownFragment(activity) as FragmentPremium).binding
        assertEquals("$9.99/ Life Time", b.tvPriceLifetime.text.toString())
        assertEquals("$1.99/ Per Month", b.tvPriceMonthly.text.toString())
        assertEquals("$19.99/ Per year", b.tvPriceYearly.text.toString())
        val white = activity.getColor(R.color.white)
        val grey = activity.getColor(R.color.grey_pre)

        // Lifetime is the plan selected when the screen opens.
        assertEquals(listOf(0), selected(b))
        tap(b.view2Premium)
        assertEquals(listOf(1), selected(b))
        // Selecting monthly turns the month label white and the year label grey; selecting yearly
        // swaps the two colours.
        assertEquals(listOf(white, grey), listOf(b.tvMonth.currentTextColor, b.tvYear.currentTextColor))
        tap(b.circularCheckBoxv3)
        assertEquals(listOf(2), selected(b))
        assertEquals(listOf(grey, white), listOf(b.tvMonth.currentTextColor, b.tvYear.currentTextColor))
        tap(b.cbLifeTime)
        assertEquals(listOf(0), selected(b))

        // Lifetime through the stand-in: the flow ends unpaid.
        tap(b.mbPurchasePremium)
        // With no purchase queued, the flow ends as PURCHASE_NOT_COMPLETED, the user stays
        // non-premium and the screen stays open.
        assertEquals(BillingState.PURCHASE_NOT_COMPLETED.message, ShadowToast.getTextOfLatestToast())
        assertFalse(PreferenceHelper(activity).isPremium())
        assertEquals("fragmentPremium", AppRunner.destination(activity))

        tap(b.privacy)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The privacy button opens the terms-and-conditions link string.
        assertEquals(activity.getString(R.string.terms_condition_link), intent.dataString)
        tap(b.ifvCrossPremium)
        assertEquals("fragmentHome", AppRunner.destination(activity))
    }

    @Test
    fun paidSubscriptionStoresPremiumAndCrownLeadsToManageSubscription() {
        BillingClient.addTestSubscriptionProduct("basic_product_yearly", "basic-plan-yearly", "$19.99", 19_990_000, "USD")
        val activity = openFromCrown()
        // The purchase is made on the premium screen: one held at start would already make the user premium.
        BillingClient.addTestPurchase("basic_product_yearly", BillingClient.ProductType.SUBS)
        val b = (shownFragment(activity) as FragmentPremium).binding
        // Selecting yearly makes the purchase use basic_product_yearly, which matches the queued
        // purchase.
        tap(b.view3Premium)
        tap(b.mbPurchasePremium)
        assertTrue(PreferenceHelper(activity).isPremium())
        // A paid purchase stores premium and leaves the screen for Home.
        assertEquals("fragmentHome", AppRunner.destination(activity))

        tap((shownFragment(activity) as FragmentHome).binding.ifvPremiumHome)
        assertEquals("fragmentManageSubscription", AppRunner.destination(activity))
        val manage = (shownFragment(activity) as FragmentManageSubscription).binding
        // The container opens the store's subscription page for this package.
        tap(manage.rlContainer)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/account/subscriptions?package=$pkg", intent.dataString)
        tap(manage.ifvIcon)
        assertEquals("fragmentHome", AppRunner.destination(activity))
    }

    @Test
    fun purchaseHeldAtStartMakesTheCrownOpenManageSubscription() {
        // Later run with a subscription held; then a first run with the lifetime product held.
        BillingClient.addTestPurchase("basic_product_yearly", BillingClient.ProductType.SUBS)
        // The subscription purchase is added before launch, so billing finds it during start and
        // the user is already premium on Home.
        val later = AppRunner.launch(false).also { launched = it }
        assertTrue(PreferenceHelper(later).isPremium())
        tap((shownFragment(later) as FragmentHome).binding.ifvPremiumHome)
        assertEquals("fragmentManageSubscription", AppRunner.destination(later))

        // Clearing both the preferences and the test data makes the second launch a first run
        // holding only the lifetime purchase.
        PreferenceHelper(later).sharedPreferences.edit().clear().commit()
        BillingClient.clearTestData()
        BillingClient.addTestPurchase(pkg, BillingClient.ProductType.INAPP)
        val splash = AppRunner.launch(true)
        (shownFragment(splash) as FragmentAppLanguage).binding.btnContinueInAppLanguage.performClick()
        // The first run passes through the language screen before follow reaches the main
        // activity.
        val main = AppRunner.follow(splash, 3).also { launched = it }
        // The held lifetime purchase makes the user premium without any visit to the premium
        // screen.
        assertTrue(PreferenceHelper(main).isPremium())
        tap((shownFragment(main) as FragmentHome).binding.ifvPremiumHome)
        assertEquals("fragmentManageSubscription", AppRunner.destination(main))
    }

    @Test
    fun lifetimePurchaseStopsOnProductRules() {
        val activity = openFromCrown()
        val fragment = shownFragment(activity) as FragmentPremium
        // The helper is taken from the fragment's component so products can be queried again
        // through its own listener.
        val helper = fragment.component.billingHelper
        // The app asks for its own package id; the stand-in has none of it.
        assertEquals(BillingState.CONSOLE_PRODUCTS_IN_APP_NOT_EXIST, BillingStateTracker.billingState)
        tap(fragment.binding.mbPurchasePremium)
        // The purchase button reports the current error state as a toast instead of starting a
        // flow.
        assertEquals(BillingState.CONSOLE_PRODUCTS_IN_APP_NOT_EXIST.message, ShadowToast.getTextOfLatestToast())

        // A fetched product whose id differs from a configured id stops the purchase as not found.
        BillingClient.addTestInAppProduct(pkg, "$9.99", 9_990_000, "USD")
        BillingClient.addTestInAppProduct("other_product", "$1.00", 1_000_000, "USD")
        // Querying again through the helper's own listener replaces the fetched products and the
        // billing state before the tap.
        helper.queryProducts(listOf(pkg, "other_product"), helper.listener!!)
        AppRunner.idle()
        tap(fragment.binding.mbPurchasePremium)
        assertEquals(BillingState.CONSOLE_PRODUCTS_IN_APP_NOT_FOUND.message, ShadowToast.getTextOfLatestToast())

        // Billing without the product-details feature stops the purchase before any flow.
        helper.queryProducts(listOf(pkg), helper.listener!!)
        AppRunner.idle()
        // Switched off after the query, so the products are fetched but the feature check fails at
        // purchase time.
        BillingClient.setTestFeatureSupported(false)
        ShadowToast.reset()
        tap(fragment.binding.mbPurchasePremium)
        assertEquals(BillingState.FEATURE_NOT_SUPPORTED, BillingStateTracker.billingState)
        // FEATURE_NOT_SUPPORTED is recorded without any toast, and premium is still not stored.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(PreferenceHelper(activity).isPremium())
    }

    @Test
    fun lifetimePurchaseStopsOnConnectionRules() {
        val activity = openFromCrown()
        val fragment = shownFragment(activity) as FragmentPremium
        val helper = fragment.component.billingHelper
        // An empty id list is refused without connecting.
        helper.queryProducts(emptyList(), helper.listener!!)
        tap(fragment.binding.mbPurchasePremium)
        // The state left by the empty query is what the button reports.
        assertEquals(BillingState.EMPTY_PRODUCT_ID_LIST.message, ShadowToast.getTextOfLatestToast())

        // No internet while the network is up: the purchase button queries the products again.
        BillingClient.addTestInAppProduct(pkg, "$9.99", 9_990_000, "USD")
        // With a network still active, a forced NO_INTERNET_CONNECTION state makes the button
        // query the products again instead of toasting.
        BillingStateTracker.updateState(BillingState.NO_INTERNET_CONNECTION)
        tap(fragment.binding.mbPurchasePremium)
        assertEquals(BillingState.CONSOLE_PRODUCTS_IN_APP_FETCHED, BillingStateTracker.billingState)
        // That new query also refreshes the lifetime price label.
        assertEquals("$9.99/ Life Time", fragment.binding.tvPriceLifetime.text.toString())
        // ... and with the network down its message is reported.
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        // A null active network makes the device count as offline, so the same state is now
        // reported as a toast.
        shadowOf(cm).setActiveNetworkInfo(null)
        BillingStateTracker.updateState(BillingState.NO_INTERNET_CONNECTION)
        tap(fragment.binding.mbPurchasePremium)
        assertEquals(BillingState.NO_INTERNET_CONNECTION.message, ShadowToast.getTextOfLatestToast())

        // A screen no longer attached has no activity to launch the flow from.
        val button = fragment.binding.mbPurchasePremium
        tap(fragment.binding.ifvCrossPremium)
        // Closing detaches the fragment, so it has no activity when the held button is tapped.
        assertNull(fragment.activity)
        tap(button)
        assertEquals(BillingState.ACTIVITY_REFERENCE_NOT_FOUND, BillingStateTracker.billingState)
        // The failed flow stores nothing, so the user stays non-premium.
        assertFalse(PreferenceHelper(activity).isPremium())
    }
}
