/*
 * Covers Settings, opened from Home's gear, and the privacy screen. The tests check the rate and
 * share intents, and a language change that recreates MainActivity right to left. They also check
 * the privacy link and the personalize-ads sheet closed by its button or by back. Finally they
 * check the consent-form button shown when the UMP privacy options are required. The language
 * switch and the consent setup change process-wide state, so tearDown restores the default Locale
 * captured at construction, the consent status and AdsState.showConsentForm.
 */
package com.velritia.analogclock.clocklivewallpaper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import adstate.AdsState
import com.google.android.ump.ConsentInformation
import com.velritia.analogclock.clocklivewallpaper.ui.activities.MainActivity
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.appLanguage.FragmentAppLanguageMain
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.home.FragmentHome
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.privacy.PrivacyPolicyFragment
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.settings.FragmentSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import prefs.PreferenceHelper
import java.util.Locale

/** Jobs 10 and 11: Settings (back, language, privacy, rate, share) and the privacy screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Captured when the test instance is built, before any language change can alter the default.
     */
    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        stopKoin()
        Locale.setDefault(locale)
        ConsentInformation.setPrivacyOptionsRequirementStatus(ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED)
        AdsState.showConsentForm = false
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> shown(a: Activity): T = shownFragment(a) as T

    private fun settings(): Activity {
        val main = AppRunner.launch(firstRun = false)
        tap(shown<FragmentHome>(main).binding.ifvSettingsHome)
        assertEquals("fragmentSettings", AppRunner.destination(main))
        return main
    }

    @Test
    fun settingsRateSharePrivacyAndBack() {
        val main = settings()
        val binding = shown<FragmentSettings>(main).binding

        tap(binding.rateAppText)
        val rate = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // The rate intent uses the market scheme with this package's id.
        assertEquals(Uri.parse("market://details?id=" + main.packageName), rate.data)

        tap(binding.shareAppText)
        // Share is wrapped in a chooser; the actual send intent is carried as its EXTRA_INTENT.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text must hold both the app name and the package id.
        assertTrue(text.contains(main.getString(R.string.app_name)) && text.contains("id=" + main.packageName))

        tap(binding.privacyPolicyText)
        assertEquals("privacyPolicyFragment", AppRunner.destination(main))
        back(main)
        assertEquals("fragmentSettings", AppRunner.destination(main))
        back(main)
        assertEquals("fragmentHome", AppRunner.destination(main))
    }

    @Test
    fun languageFromSettingsRecreatesHomeRightToLeft() {
        val main = settings()
        tap(shown<FragmentSettings>(main).binding.languageText)
        assertEquals("fragmentAppLanguageMain", AppRunner.destination(main))
        val language = shown<FragmentAppLanguageMain>(main).binding
        // The list holds 29 languages.
        assertEquals(29, language.languageList.adapter!!.itemCount)
        tap(language.languageList.findViewHolderForAdapterPosition(0)!!.itemView)
        // Row 0 is refused with the choose-a-different-language toast.
        assertEquals(main.getString(R.string.choose_different_language), ShadowToast.getTextOfLatestToast())
        // Row 2 is stored as "ar", which gives a right-to-left layout after recreation.
        tap(language.languageList.findViewHolderForAdapterPosition(2)!!.itemView)
        tap(language.btnContinueInAppLanguageMain)

        // recreate replaces the activity inside the Robolectric controller, so the new instance is
        // read from its controller field by reflection.
        val controller = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(main), "controller")
        val recreated = controller.get() as Activity
        assertNotSame(main, recreated)
        assertTrue(recreated is MainActivity)
        val prefs = PreferenceHelper(recreated)
        assertEquals("ar", prefs.sharedPreferences.getString(prefs.languageKey, null))
        assertEquals(View.LAYOUT_DIRECTION_RTL, recreated.resources.configuration.layoutDirection)
        // Both the configuration and the content view must report right to left, and Home is shown
        // again.
        assertEquals(View.LAYOUT_DIRECTION_RTL, recreated.findViewById<View>(android.R.id.content).layoutDirection)
        assertEquals("fragmentHome", AppRunner.destination(recreated))
    }

    @Test
    fun privacyPolicyLinkAndSheetClosedByBackFirst() {
        val main = settings()
        tap(shown<FragmentSettings>(main).binding.privacyPolicyText)
        val binding = shown<PrivacyPolicyFragment>(main).binding
        // Without REQUIRED status the consent-form button stays gone.
        assertEquals(View.GONE, binding.btnShowConsentForm.visibility)

        tap(binding.btnPrivacyPolicy)
        val open = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(main.getString(R.string.privacy_policy_link), open.dataString)

        tap(binding.btnPersonalizeAds)
        assertEquals(View.VISIBLE, binding.bottomSheetView.visibility)
        tap(binding.btnClose)
        assertEquals(View.GONE, binding.bottomSheetView.visibility)

        tap(binding.btnPersonalizeAds)
        // Back with the sheet open closes only the sheet, leaving the privacy screen in place.
        back(main)
        assertEquals(View.GONE, binding.bottomSheetView.visibility)
        assertEquals("privacyPolicyFragment", AppRunner.destination(main))
        back(main)
        assertEquals("fragmentSettings", AppRunner.destination(main))
    }

    @Test
    fun consentFormButtonShownWhenPrivacyOptionsRequired() {
        // Set before launch so the consent setup during start sees it and turns on
        // AdsState.showConsentForm.
        ConsentInformation.setPrivacyOptionsRequirementStatus(ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)
        val main = settings()
        assertTrue(AdsState.showConsentForm)
        tap(shown<FragmentSettings>(main).binding.privacyPolicyText)
        val binding = shown<PrivacyPolicyFragment>(main).binding
        assertEquals(View.VISIBLE, binding.btnShowConsentForm.visibility)
        tap(binding.btnPersonalizeAds)
        tap(binding.btnShowConsentForm)
        // Showing the consent form also closes the sheet, without leaving the privacy screen.
        assertEquals(View.GONE, binding.bottomSheetView.visibility)
        assertEquals("privacyPolicyFragment", AppRunner.destination(main))
    }
}
