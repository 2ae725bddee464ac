/*
 * Receives CMPStatus values through two separate calls, one for the policy state and one for the
 * consent state.
 */
package app.ads.listeners;

import com.velritia.analogclock.clocklivewallpaper.adsConfiguration.enums.CMPStatus;

/** Told the privacy-policy and consent state found by the consent helper. */
public interface ConsentStatusListener {
    void onPolicyStatus(CMPStatus status);

    void onConsentStatus(CMPStatus status);
}
