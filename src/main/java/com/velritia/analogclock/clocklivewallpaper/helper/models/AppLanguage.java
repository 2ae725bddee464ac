/*
 * Holds one language option: an id, a flag icon, a language code and name, plus a mutable
 * selection flag. equals, hashCode and toString all cover the same five fields. So toggling
 * isSelected changes both equality and hash.
 */
package com.velritia.analogclock.clocklivewallpaper.helper.models;

import kotlin.jvm.internal.Intrinsics;

public final class AppLanguage {

    public final int id;
    public final int flagIcon;

    public final String languageCode;
    public final String languageName;
    /**
     * The only mutable field; every new instance starts unselected.
     */
    public boolean isSelected;

    public AppLanguage(int id, int flagIcon, String languageCode, String languageName) {
        this.id = id;
        this.flagIcon = flagIcon;
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.isSelected = false;
    }

    /**
     * Compares id, flagIcon, code, name and then isSelected, returning at the first difference;
     * the string comparisons treat two nulls as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppLanguage)) {
            return false;
        } else {
            AppLanguage language = (AppLanguage) other;
            if (this.id != language.id) {
                return false;
            } else if (this.flagIcon != language.flagIcon) {
                return false;
            } else if (!Intrinsics.areEqual(this.languageCode, language.languageCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.languageName, language.languageName)) {
                return false;
            } else {
                return this.isSelected == language.isSelected;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A 31-based polynomial over the fields: for id 1 and flagIcon 2 the first two steps give
        // 1 * 31 + 2 = 33, before the string hashes are folded in.
        int result = this.id;
        result = result * 31 + this.flagIcon;
        result = result * 31 + this.languageCode.hashCode();
        result = result * 31 + this.languageName.hashCode();

        // Because the selection flag is hashed, changing it after the object is put into a
        // hash-based collection leaves it filed under its old hash.
        result = result * 31 + (this.isSelected ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "AppLanguage(id=" + this.id + ", flagIcon=" + this.flagIcon + ", languageCode=" + this.languageCode + ", languageName=" + this.languageName + ", isSelected=" + this.isSelected + ')';
    }
}
