/*
 * Builds a lookup from each PrivacyOptionsRequirementStatus ordinal to a fixed case number
 * (REQUIRED 1, NOT_REQUIRED 2, UNKNOWN 3), so switch statements over the enum can branch on these
 * ints.
 */
package app.consent;

import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus;

public abstract class PrivacyOptionsStatusMap {
    // Maps each status ordinal to the case index used by switch statements.
    public static final int[] $SwitchMap$com$google$android$ump$ConsentInformation$PrivacyOptionsRequirementStatus;

    static {
        // Each NoSuchFieldError catch skips a constant that the loaded library lacks, and that
        // slot stays 0 instead of class initialization failing.
        int[] is = new int[PrivacyOptionsRequirementStatus.values().length];
        try {
            is[PrivacyOptionsRequirementStatus.REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PrivacyOptionsRequirementStatus.NOT_REQUIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PrivacyOptionsRequirementStatus.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$ump$ConsentInformation$PrivacyOptionsRequirementStatus = is;
    }
}
