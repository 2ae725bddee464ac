/*
 * Drives the splash, the language picker and MainActivity under Robolectric, then checks the
 * stored language, the layout direction, the first-run flag and the destination each path ends on.
 * Each test launches through AppRunner with a first-run flag and sometimes a number of seconds. It
 * then reads SharedPreferences through PreferenceHelper to see what the app stored. Koin and the
 * default Locale are process-wide, so tearDown stops Koin and restores the Locale this test
 * instance captured. Without that, one test's language or Koin graph would carry into the next.
 */
package com.velritia.analogclock.clocklivewallpaper

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import adstate.AdsState
import app.language.AppLanguages
import com.velritia.analogclock.clocklivewallpaper.ui.activities.MainActivity
import com.velritia.analogclock.clocklivewallpaper.ui.activities.SplashActivity
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.appLanguage.FragmentAppLanguage
import di.DiComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.PreferenceHelper
import ui.adapter.LanguageAdapter
import java.util.Locale

/** Jobs 1-3 and 12 (start, first run, later run, update check) and the rules of the start path. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    /**
     * JUnit makes a new instance per test, so this holds the default locale from before the test
     * changed it.
     */
    private val locale = Locale.getDefault()
    /**
     * A getter, not a stored value, so each use builds a fresh helper over AppRunner.app as it is
     * at that moment.
     */
    private val prefs get() = PreferenceHelper(AppRunner.app)

    @After
    fun tearDown() {
        stopKoin()
        Locale.setDefault(locale)
    }

    private fun isRtl(a: Activity) = a.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    @Test
    fun appStartsKoinAndSplashAppliesStoredLanguage() {
        // Arabic is written right to left, so the RTL check below proves the splash applied the
        // stored code rather than the device locale.
        prefs.sharedPreferences.edit().putString(prefs.languageKey, "ar").commit()
        val splash = AppRunner.launch(firstRun = true, seconds = 0)
        assertTrue(splash is SplashActivity)
        assertTrue(GlobalContext.getOrNull() != null)
        // Read back through DiComponent's helper too, so the helper obtained there sees the same
        // stored code.
        val fromKoin = DiComponent().preferenceHelper
        assertEquals("ar", fromKoin.sharedPreferences.getString(fromKoin.languageKey, null))
        assertEquals("ar", splash.resources.configuration.locales[0].language)
        assertTrue(isRtl(splash))
    }

    @Test
    fun firstRunPicksLanguageThenHomeInThatLocale() {
        val splash = AppRunner.launch(firstRun = true)
        assertTrue(splash is SplashActivity)
        assertEquals("fragmentAppLanguage", AppRunner.destination(splash))
        val picker = picker(splash)
        val list = picker.binding.recyclerView
        // With nothing chosen yet, all 29 languages are listed and English alone is checked.
        assertEquals(29, list.adapter!!.itemCount)
        assertEquals(listOf("en"), checkedCodes(list))

        tapRow(list, 2)
        assertEquals(listOf("ar"), checkedCodes(list))
        // Tapping the already checked row changes nothing and only raises a toast. reset drops
        // earlier toasts so the latest one comes from this tap.
        ShadowToast.reset()
        tapRow(list, 2)
        assertEquals(AppRunner.app.getString(R.string.choose_different_language), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("ar"), checkedCodes(list))

        picker.binding.btnContinueInAppLanguage.performClick()
        val main = AppRunner.follow(splash, 3)
        assertTrue(main is MainActivity)
        // By the time Main is up, the splash is finishing and the chosen code is stored for later
        // runs.
        assertTrue(splash.isFinishing)
        assertEquals("ar", prefs.sharedPreferences.getString(prefs.languageKey, null))
        assertEquals("fragmentHome", AppRunner.destination(main))
        assertTrue(isRtl(main))
        // The manifest's supportsRtl lets the views lay out right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.findViewById<View>(android.R.id.content).layoutDirection)
    }

    @Test
    fun laterRunGoesToHomeAndNoUpdateFlowStarts() {
        val main = AppRunner.launch(firstRun = false)
        assertTrue(main is MainActivity)
        assertEquals("fragmentHome", AppRunner.destination(main))
        // Job 12: with no store the update check starts nothing and MainActivity stays.
        assertNull(shadowOf(main).nextStartedActivity)
        // An IntentSender request is how a Play in-app update flow would start, so none recorded
        // means no update flow began.
        assertNull(shadowOf(main).lastIntentSenderRequest)
        assertFalse(main.isFinishing)
    }

    @Test
    fun unknownOrEmptyLanguageCodeFallsBackToEnglish() {
        // "xx" is unknown, the empty code is empty and "FR" is upper case. Each must still give
        // the full 29 languages with English alone checked.
        for (code in listOf("xx", "", "FR")) {
            val languages = AppLanguages().buildLanguages(code)
            assertEquals(29, languages.size)
            assertEquals(listOf("en"), languages.filter { it.isSelected }.map { it.languageCode })
        }
        prefs.sharedPreferences.edit().putString(prefs.languageKey, "ur").commit()
        // Urdu, also right to left, is stored before MainActivity is built directly, so the RTL
        // check shows MainActivity applies the stored language itself, not only the splash.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertTrue(isRtl(main))
    }

    @Test
    fun firstRunFlagClearedWhenMainActivityPauses() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(prefs.isFirstRun())
        // setup has run create through resume and the flag is still set; only pause clears it.
        controller.pause()
        assertFalse(prefs.isFirstRun())
    }

    @Test
    fun splashGoesOnWithoutConsentOrAds() {
        // First run: the failed splash interstitial lets the splash reach the picker and enables Continue.
        val splash = AppRunner.launch(firstRun = true, seconds = 5)
        assertEquals("fragmentAppLanguage", AppRunner.destination(splash))
        val picker = picker(splash)
        // isShown needs the button and every ancestor to be visible, and isEnabled shows the
        // picker lets the user go on.
        assertTrue(picker.binding.btnContinueInAppLanguage.isShown && picker.binding.btnContinueInAppLanguage.isEnabled)
    }

    @Test
    fun laterRunSplashGoesOnWithoutConsentOrAds() {
        // Later run: consent is gathered (not required), the ad load fails, Home comes well before the 16 s timeout.
        val main = AppRunner.launch(firstRun = false, seconds = 5)
        assertTrue(main is MainActivity)
        assertFalse(AdsState.showConsentForm)
        assertNull(AdsState.interstitialAd)
    }

    @Test
    fun laterRunOfflineStillReachesHome() {
        // Offline the remote-config fetch fails; the splash must not wait for a poll it has removed.
        val cm = AppRunner.app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setDefaultNetworkActive(false)
        // Both the default-network flag and the active NetworkInfo are cleared, so a check through
        // either one reports no connection.
        shadowOf(cm).setActiveNetworkInfo(null)
        val main = AppRunner.launch(firstRun = false, seconds = 5)
        assertTrue(main is MainActivity)
        assertEquals("fragmentHome", AppRunner.destination(main))
    }

    /** The checked languages, once the adapter's background diff has landed. */
    private fun checkedCodes(list: RecyclerView): List<String> {
        // Twenty rounds of 25 ms real sleep, 0.5 s in all, give the adapter's background diff time
        // to post its result. Each round's idle(100) then runs whatever was posted.
        repeat(20) { Thread.sleep(25); AppRunner.idle(100) }
        return (list.adapter as LanguageAdapter).currentList.filter { it.isSelected }.map { it.languageCode }
    }

    private fun tapRow(list: RecyclerView, position: Int) {
        // The row must already be laid out; if it is not, the !! fails the test here.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppRunner.idle()
    }

    /**
     * The current destination is the NavHostFragment's primary navigation fragment, and the cast
     * fails if the splash shows anything but the picker.
     */
    private fun picker(splash: Activity): FragmentAppLanguage =
        (splash as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.primaryNavigationFragment as FragmentAppLanguage
}
