package language

import com.velritia.analogclock.clocklivewallpaper.helper.models.AppLanguage

/**
 * Handles a tap on a language row.
 */
fun interface LanguageItemHandler {
    fun onClick(language: AppLanguage)
}
