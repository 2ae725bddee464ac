/*
 * Builds the fixed list of 29 app languages, each with an index, a flag drawable, a language code
 * and an English name, and marks the one matching a given code as selected. The index is found by
 * a linear scan. An empty code, or a code not in the list, selects the first entry, English. Any
 * exception during selection is logged with the requested code, and the list is still returned.
 */
package app.language;

import com.velritia.analogclock.clocklivewallpaper.R;
import com.velritia.analogclock.clocklivewallpaper.helper.models.AppLanguage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import logging.AppLogger;

public final class AppLanguages {

    /**
     * Builds new AppLanguage objects on every call, so an isSelected flag set here never carries
     * over from an earlier call.
     */
    public List<AppLanguage> buildLanguages(String selectedLanguageCode) {
        ArrayList<AppLanguage> languages =  new ArrayList<>();

        // The first argument of each entry equals its list position, from 0 for English to 28 for
        // Vietnamese, and the first entry is the fallback choice.
        languages.add(new AppLanguage(0, R.drawable.flag_en, "en", "English"));
        languages.add(new AppLanguage(1, R.drawable.flag_af, "af", "Afrikaans"));
        languages.add(new AppLanguage(2, R.drawable.flag_ar, "ar", "Arabic"));
        languages.add(new AppLanguage(3, R.drawable.flag_bn, "bn", "Bengali"));
        languages.add(new AppLanguage(4, R.drawable.flag_zh, "zh", "Chinese"));
        languages.add(new AppLanguage(5, R.drawable.flag_cs, "cs", "Czech"));
        languages.add(new AppLanguage(6, R.drawable.flag_da, "da", "Danish"));
        languages.add(new AppLanguage(7, R.drawable.flag_nl, "nl", "Dutch"));
        languages.add(new AppLanguage(8, R.drawable.flag_fi, "fi", "Finnish"));
        languages.add(new AppLanguage(9, R.drawable.flag_fr, "fr", "French"));
        languages.add(new AppLanguage(10, R.drawable.flag_de, "de", "German"));
        languages.add(new AppLanguage(11, R.drawable.flag_hi, "hi", "Hindi"));
        languages.add(new AppLanguage(12, R.drawable.flag_in, "in", "Indonesian"));
        languages.add(new AppLanguage(13, R.drawable.flag_it, "it", "Italian"));
        languages.add(new AppLanguage(14, R.drawable.flag_ja, "ja", "Japanese"));
        languages.add(new AppLanguage(15, R.drawable.flag_ko, "ko", "Korean"));
        languages.add(new AppLanguage(16, R.drawable.flag_ms, "ms", "Malay"));
        languages.add(new AppLanguage(17, R.drawable.flag_fa, "fa", "Persian"));
        languages.add(new AppLanguage(18, R.drawable.flag_pl, "pl", "Polish"));
        languages.add(new AppLanguage(19, R.drawable.flag_pt, "pt", "Portuguese"));
        languages.add(new AppLanguage(20, R.drawable.flag_ru, "ru", "Russian"));
        languages.add(new AppLanguage(21, R.drawable.flag_es, "es", "Spanish"));
        languages.add(new AppLanguage(22, R.drawable.flag_sv, "sv", "Swedish"));
        languages.add(new AppLanguage(23, R.drawable.flag_ta, "ta", "Tamil"));
        languages.add(new AppLanguage(24, R.drawable.flag_th, "th", "Thai"));
        languages.add(new AppLanguage(25, R.drawable.flag_tr, "tr", "Turkish"));
        languages.add(new AppLanguage(26, R.drawable.flag_uk, "uk", "Ukrainian"));
        languages.add(new AppLanguage(27, R.drawable.flag_ur, "ur", "Urdu"));
        languages.add(new AppLanguage(28, R.drawable.flag_vi, "vi", "Vietnamese"));

        try {
            int index = 0;
            // An empty code skips the scan and leaves index at 0, which selects English.
            if (selectedLanguageCode.length() > 0) {
                Iterator<AppLanguage> iterator = languages.iterator();
                int position = 0;
                // Counts entries until one's code equals the requested code, and the first match
                // wins; Objects.equals compares the strings by value. For "fr" the loop stops with
                // position 9, French.
                while (true) {
                    if (!iterator.hasNext()) {
                        // Reaching the end without a match yields -1, which is then mapped to 0.
                        position = -1;
                        break;
                    }

                    AppLanguage appLanguage = iterator.next();
                    if (Objects.equals(appLanguage.languageCode, selectedLanguageCode)) {
                        break;
                    }
                    position++;
                }
                index = position;
            }

            // Unknown code falls back to the first language
            if (index == -1) {
                index = 0;
            }
            // Keeps get within bounds; index here is either a found position or 0.
            if (languages.size() > index) {
                AppLanguage selected = languages.get(index);
                selected.isSelected = true;
            }

        } catch (Exception e) {
            AppLogger.logError("DPAppLanguages: ".concat(selectedLanguageCode), e);
        }

        // Returns the entries as a List through Kotlin's toList, with at most one of them marked
        // selected.
        return CollectionsKt.toList(languages);
    }
}
