/*
 * Wraps UMP for one activity. gatherConsent asks UMP to refresh the consent information, records
 * in AdsState.showConsentForm whether privacy options are required, and then lets UMP load and
 * show the consent form when one is needed. Each success and failure path ends by invoking onDone,
 * so callers chain their next step there. canRequestAds forwards to the same ConsentInformation
 * that gatherConsent updates.
 */
package app.consent;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import adstate.AdsState;
import app.ads.listeners.ConsentStatusListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Gathers the user's ad consent (UMP) before the splash screens go on. */
public final class ConsentHelper {
    public final Activity activity;
    public final String logTag = "ConsentHelper";
    public ConsentStatusListener listener;
    private final ConsentInformation consentInformation;

    public ConsentHelper(Activity activity) {
        this.activity = activity;
        // Fetched once here, and both canRequestAds and gatherConsent use this instance.
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * Updates the consent state and shows the consent form when one is required, then runs
     * onDone. onDone also runs when the update or the form fails.
     */
    public void gatherConsent(Function0<Unit> onDone) {
        // Created for each call and used only when the information update fails.
        ConsentCallbacks callbacks = new ConsentCallbacks(this);
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(), () -> {
            // The privacy screen offers the consent form only when UMP requires privacy options.
            switch (PrivacyOptionsStatusMap.$SwitchMap$com$google$android$ump$ConsentInformation$PrivacyOptionsRequirementStatus[
                    consentInformation.getPrivacyOptionsRequirementStatus().ordinal()]) {
                // A status whose switch-map entry is not 1, 2 or 3 matches no case and leaves
                // showConsentForm as it was.
                case 1:
                    AdsState.showConsentForm = true;
                    break;
                case 2:
                case 3:
                    AdsState.showConsentForm = false;
                    break;
            }
            // This step runs only after a successful update, so the decision uses fresh
            // information. When no form is required, UMP still calls back, so onDone is still
            // reached.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
                if (formError != null) {
                    Log.e(logTag, "onConsentFormDismissed: " + formError.getMessage());
                }
                // It runs after a form error too, so a failed form does not stall the caller.
                onDone.invoke();
            });
        }, formError -> {
            // An update failure skips the form step entirely, and onDone runs right after the
            // failure is handed to ConsentCallbacks.
            callbacks.onConsentInfoUpdateFailure(formError);
            onDone.invoke();
        });
    }
}
