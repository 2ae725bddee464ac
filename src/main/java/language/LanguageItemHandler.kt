/*
 * Defines the single-method tap handler for language rows and a FragmentGeneral extension that
 * builds one, so both language screens share one rule: tapping the current language again only
 * shows a warning.
 */
package language

import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.helper.models.AppLanguage
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.FragmentGeneral

/**
 * Handles a tap on a language row.
 */
fun interface LanguageItemHandler {
    fun onClick(language: AppLanguage)
}

/**
 * The row tap of both language screens: a tap on the checked row only shows a toast; any other
 * row goes to [choose], which records the choice and moves the check mark.
 */
fun FragmentGeneral.languageRowTap(choose: (AppLanguage) -> Unit) = LanguageItemHandler { language ->
    if (language.isSelected) {
        showToast(getStringOrEmpty(R.string.choose_different_language))
    } else {
        choose(language)
    }
}
