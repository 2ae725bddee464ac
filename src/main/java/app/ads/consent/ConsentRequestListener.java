/*
 * Routes consent-platform callbacks for one of two splash screens, picked by screenType: 0 means
 * FragmentSplashSecond, any other value FragmentSplashStart. Policy-status callbacks record in the
 * static AdsState.consentRequired flag whether consent is needed. Consent-status callbacks let
 * startup continue by calling the fragment's fetchRemoteConfiguration when the status is
 * NOT_REQUIRED, OBTAINED or UNKNOWN. Each callback logs the status along with the controller's
 * canRequestAds result.
 */
package app.ads.consent;

import android.util.Log;

import com.velritia.analogclock.clocklivewallpaper.adsConfiguration.enums.CMPStatus;
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment;
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.splash.FragmentSplashSecond;
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.splash.FragmentSplashStart;

import adstate.AdsState;
import app.ads.listeners.ConsentStatusListener;
import app.consent.ConsentHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentRequestListener implements ConsentStatusListener {
    /**
     * Cast to the screen type named by screenType, so pairing screenType 0 with a fragment that is
     * not a FragmentSplashSecond throws ClassCastException at the first callback that casts.
     */
    public final BaseFragment fragment;
    public final ConsentHelper consentController;

    // 0 handles FragmentSplashSecond, any other value FragmentSplashStart
    public final int screenType;

    public ConsentRequestListener(BaseFragment fragment, ConsentHelper consentController, int screenType) {
        this.screenType = screenType;
        this.fragment = fragment;
        this.consentController = consentController;
    }

    @Override
    public final void onPolicyStatus(CMPStatus status) {
        switch (screenType) {
            case 0: {
                Intrinsics.checkNotNullParameter(status, "status");
                BaseFragment baseFragment = this.fragment;
                // Skips the callback while the fragment is not added to an activity.
                if (!((FragmentSplashSecond) baseFragment).isAdded()) {
                    return;
                }
                Log.d("AdsInformation ConsentForm", "onPolicyStatus: " + status + ", canRequestAds: " + this.consentController.canRequestAds());
                // Only REQUIRED and NOT_REQUIRED write the shared flag; any other status keeps its
                // earlier value.
                switch (status) {
                    case REQUIRED:
                        try {
                            AdsState.consentRequired = true;
                        } catch (Exception e) {
                        }
                        break;
                    case NOT_REQUIRED:
                        AdsState.consentRequired = false;
                        break;
                    default:
                        break;
                }
            } break;

            default: {
                // This branch neither casts nor checks the fragment, so the flag is written even
                // while the start fragment is not added.
                Intrinsics.checkNotNullParameter(status, "status");
                Log.d("AdsInformation ConsentForm", "onPolicyStatus: " + status + ", canRequestAds: " + this.consentController.canRequestAds());
                switch (status) {
                    case REQUIRED:
                        try {
                            AdsState.consentRequired = true;
                        } catch (Exception e) {
                        }
                        break;
                    case NOT_REQUIRED:
                        AdsState.consentRequired = false;
                        break;
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public final void onConsentStatus(CMPStatus status) {
        switch (screenType) {
            case 0: {
                Intrinsics.checkNotNullParameter(status, "status");
                BaseFragment baseFragment = this.fragment;
                if (!((FragmentSplashSecond) baseFragment).isAdded()) {
                    return;
                }
                Log.d("AdsInformation ConsentForm", "onConsentStatus: " + status + ", canRequestAds: " + this.consentController.canRequestAds());
                // NOT_REQUIRED, OBTAINED and UNKNOWN all continue startup with a remote
                // configuration fetch; other statuses stop here.
                switch (status) {
                    case NOT_REQUIRED:
                    case OBTAINED:
                    case UNKNOWN:
                        FragmentSplashSecond fragmentSplashSecond = (FragmentSplashSecond) this.fragment;
                        fragmentSplashSecond.fetchRemoteConfiguration();
                        // Every path in this case returns, so control never reaches the other
                        // screenType branch.
                        return;
                    default:
                        return;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(status, "status");
                // The cast comes before the isAdded check, so a fragment of the wrong type throws
                // even when it is not added.
                FragmentSplashStart fragmentSplashStart = (FragmentSplashStart) this.fragment;
                if (!((FragmentSplashStart) fragmentSplashStart).isAdded()) {
                    return;
                }
                Log.d("AdsInformation ConsentForm", "onConsentStatus: " + status + ", canRequestAds: " + this.consentController.canRequestAds());
                switch (status) {
                    case NOT_REQUIRED:
                    case OBTAINED:
                    case UNKNOWN:
                        FragmentSplashStart startFragment = fragmentSplashStart;
                        // No break follows, but the default label only returns, so nothing else
                        // runs.
                        startFragment.fetchRemoteConfiguration();
                    default:
                    return;
                }
            }
        }
    }
}
