/*
 * Lets the user change the app language from inside MainActivity. The list preselects the stored
 * code and a row tap records the choice. Apply saves the code, sets AppFlags.languageChanged,
 * recreates MainActivity and pops back to home. There is no ad wait: onFirstViewCreated hides the
 * native container, relabels the button as Apply and sets stage to 2 straight away. Both the
 * system back action and the back card pop this destination only when it is the current one.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.appLanguage

import android.util.Log
import android.view.View
import ui.adapter.LanguageAdapter
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.helper.models.AppLanguage
import com.velritia.analogclock.clocklivewallpaper.ui.activities.MainActivity
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment
import app.language.AppLanguages
import app.databinding.AppLanguageMainBindingBase
import globals.AppFlags
import language.languageRowTap
import utils.setOnClick

class FragmentAppLanguageMain : BaseFragment<AppLanguageMainBindingBase>(R.layout.fragment_app_language_main) {

    private lateinit var adapterAppLanguage: LanguageAdapter
    private val dpAppLanguages by lazy { AppLanguages() }
    private var selectedLanguage: AppLanguage? = null
    /**
     * Raised to 2 in onFirstViewCreated, so Continue shows with no ad wait.
     */
    var stage = 1

    override fun onNavigateBack() {
        popIfCurrent(R.id.fragmentAppLanguageMain)
    }

    override fun onViewReady() {
        // A tap on the checked row only shows a toast. Any other tap records the choice and
        // resubmits the list so the check mark moves; nothing is saved until Apply.
        adapterAppLanguage = LanguageAdapter(languageRowTap { language ->
            selectedLanguage = language
            adapterAppLanguage.submitList(dpAppLanguages.buildLanguages(language.languageCode))
        })
        binding.languageList.adapter = adapterAppLanguage

        val pref = component.preferenceHelper()
        // Falls back to "en" when nothing is stored, so there is always a checked row to start
        // from.
        val selectedCode = pref.prefs.getString(pref.LANGUAGE_KEY, "en") ?: "en"
        adapterAppLanguage.submitList(dpAppLanguages.buildLanguages(selectedCode))

        binding.btnContinueInAppLanguageMain.setOnClick {
            val selected = selectedLanguage
            // If no row was tapped, Apply does nothing: the stored language, the flag and the
            // activity all stay unchanged.
            if (selected != null) {
                val pref = component.preferenceHelper()
                val editor = pref.prefs.edit()
                editor.putString(pref.LANGUAGE_KEY, selected.languageCode)
                editor.apply()
                // The cast throws if the host is not MainActivity. The preference write and the
                // flag are both done before recreate is requested, and the pop to home follows it.
                val activityMain = activity as MainActivity
                Log.d(activityMain.logTag, "onRecreate Called")
                AppFlags.languageChanged = true
                activityMain.recreate()
                popLanguageToHome()
            }
        }
        binding.mcvBackAppLanguageMain.setOnClick {
            popIfCurrent(R.id.fragmentAppLanguageMain)
        }
    }

    override fun onFirstViewCreated() {
        binding.flNativeContainer.visibility = View.GONE
        // The shared Continue button is relabelled Apply, because here it saves and recreates
        // instead of leaving a splash flow.
        binding.btnContinueInAppLanguageMain.text = getStringOrEmpty(R.string.apply)
        stage = 2
        showContinueButton()
    }

    private fun showContinueButton() {
        // stage is already 2 by the time this runs from onFirstViewCreated. The isAdded check
        // keeps the binding from being touched once the fragment is detached.
        if (isAdded && stage >= 2) {
            binding.let {
                it.progressBar.visibility = View.GONE
                it.btnContinueInAppLanguageMain.apply {
                    isEnabled = true
                    visibility = View.VISIBLE
                }
            }
        }
    }
}
