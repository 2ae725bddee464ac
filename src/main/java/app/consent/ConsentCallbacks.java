/*
 * Routes Google UMP consent-form load results and consent-info update failures for one
 * ConsentHelper to the splash fragment named by that helper's listener. Each callback casts
 * helper.listener to ConsentRequestListener and uses its screenType to pick the fragment class: 0
 * selects FragmentSplashSecond and any other value selects FragmentSplashStart. On a failure, the
 * attached fragment moves on to fetchRemoteConfiguration. On a successful load, the fragment's
 * status text is set and its consent timeout is cancelled, and then the form is shown over
 * helper.activity.
 */
package app.consent;

import android.app.Activity;
import android.util.Log;

import com.velritia.analogclock.clocklivewallpaper.R;
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment;
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.splash.FragmentSplashSecond;
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.splash.FragmentSplashStart;

import app.ads.consent.ConsentRequestListener;
import app.ads.listeners.ConsentStatusListener;
import kotlin.jvm.internal.Intrinsics;
import listeners.ConsentFormCallback;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Implements three UMP listener interfaces so that a single instance can be passed as both the
 * load-success and the load-failure callback, and also as the update-failure callback.
 */
public final class ConsentCallbacks implements UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * Shared with every callback; its listener, logTag and activity are read each time a callback
     * runs, not captured at construction.
     */
    public final ConsentHelper manager;

    public ConsentCallbacks(ConsentHelper helper) {
        this.manager = helper;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError consentError) {
        ConsentHelper helper = this.manager;
        // Kotlin runtime check that throws NullPointerException if the instance was built with a
        // null helper.
        Intrinsics.checkNotNullParameter(helper, "this$0");
        // When the listener is null, no fragment is notified and only the trailing log line runs.
        ConsentStatusListener holder = (ConsentStatusListener) helper.listener;
        if (holder != null) {
            // Throws if the error carries a null message, before any fragment is touched; the
            // message value itself is not used in this branch.
            Intrinsics.checkNotNullExpressionValue(consentError.getMessage(), "getMessage(...)");
            ConsentRequestListener request = (ConsentRequestListener) holder;
            int i = request.screenType;
            ConsentHelper consentController = request.consentController;
            BaseFragment fragment = request.fragment;
            // Only 0 is matched explicitly, so any other screenType, including unexpected ones, is
            // cast to FragmentSplashStart.
            switch (i) {
                case 0:
                    FragmentSplashSecond fragmentSplashSecond = (FragmentSplashSecond) fragment;
                    // Skips fragments that are detached, since getString and other work that needs
                    // a host would fail on a fragment no longer added.
                    if (fragmentSplashSecond.isAdded()) {
                        Log.d("AdsInformation ConsentForm", "onConsentFormLoadFailure, canRequestAds: " + consentController.canRequestAds());
                        // Startup continues without a consent form, so a form that fails to load
                        // does not block the splash flow.
                        fragmentSplashSecond.fetchRemoteConfiguration();
                        break;
                    }
                    break;
                default:
                    FragmentSplashStart fragmentSplashStart = (FragmentSplashStart) fragment;
                    if (fragmentSplashStart.isAdded()) {
                        Log.d("AdsInformation ConsentForm", "onConsentFormLoadFailure, canRequestAds: " + consentController.canRequestAds());
                        fragmentSplashStart.fetchRemoteConfiguration();
                        break;
                    }
                    break;
            }
        }
        Log.e((String) helper.logTag, "onConsentFormLoadFailure: " + consentError.getMessage());
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        ConsentHelper helper = this.manager;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        // This first pass sets the status text and logs the load; the second pass below repeats
        // the text and also cancels the timeout.
        ConsentStatusListener onFormShown = (ConsentStatusListener) helper.listener;
        if (onFormShown != null) {
            ConsentRequestListener request = (ConsentRequestListener) onFormShown;
            int i = request.screenType;
            ConsentHelper consentController = request.consentController;
            BaseFragment fragment = request.fragment;
            switch (i) {
                case 0:
                    FragmentSplashSecond fragmentSplashSecond = (FragmentSplashSecond) fragment;
                    if (fragmentSplashSecond.isAdded()) {
                        String string = fragmentSplashSecond.getString(R.string.this_action_contain_ads);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        FragmentSplashSecond.setStatusText(fragmentSplashSecond, string);
                        Log.d("AdsInformation ConsentForm", "onConsentFormLoadSuccess, canRequestAds: " + consentController.canRequestAds());
                        break;
                    }
                    break;
                default:
                    FragmentSplashStart fragmentSplashStart = (FragmentSplashStart) fragment;
                    if (fragmentSplashStart.isAdded()) {
                        String string2 = fragmentSplashStart.getString(R.string.this_action_contain_ads);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        FragmentSplashStart.setStatusText(fragmentSplashStart, string2);
                        Log.d("AdsInformation ConsentForm", "onConsentFormLoadSuccess, canRequestAds: " + consentController.canRequestAds());
                        break;
                    }
                    break;
            }
        }
        Log.d((String) helper.logTag, "onConsentFormLoadSuccess");
        // Throws before the form is shown if UMP delivered a null form.
        Intrinsics.checkNotNull(form);
        // The listener is read again rather than reused, so the second pass sees whatever listener
        // the helper holds at this point.
        ConsentStatusListener onFormShown2 = (ConsentStatusListener) helper.listener;
        if (onFormShown2 != null) {
            ConsentRequestListener request2 = (ConsentRequestListener) onFormShown2;
            int i2 = request2.screenType;
            ConsentHelper consentController2 = request2.consentController;
            BaseFragment fragment2 = request2.fragment;
            switch (i2) {
                case 0:
                    FragmentSplashSecond fragmentSplashSecond2 = (FragmentSplashSecond) fragment2;
                    if (fragmentSplashSecond2.isAdded()) {
                        String string3 = fragmentSplashSecond2.getString(R.string.this_action_contain_ads);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        FragmentSplashSecond.setStatusText(fragmentSplashSecond2, string3);
                        Log.d("AdsInformation ConsentForm", "onRequestShowConsentForm, canRequestAds: " + consentController2.canRequestAds());
                        // Removing timeoutRunnable stops the fragment's consent timeout from
                        // firing while the form is on screen, and clearing waitingForConsent
                        // records that the wait has ended.
                        fragmentSplashSecond2.mainHandler.removeCallbacks(fragmentSplashSecond2.timeoutRunnable);
                        fragmentSplashSecond2.waitingForConsent = false;
                        break;
                    }
                    break;
                default:
                    FragmentSplashStart fragmentSplashStart2 = (FragmentSplashStart) fragment2;
                    if (fragmentSplashStart2.isAdded()) {
                        String string4 = fragmentSplashStart2.getString(R.string.this_action_contain_ads);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        FragmentSplashStart.setStatusText(fragmentSplashStart2, string4);
                        Log.d("AdsInformation ConsentForm", "onRequestShowConsentForm, canRequestAds: " + consentController2.canRequestAds());
                        // Same timeout cancellation as the FragmentSplashSecond branch, applied to
                        // the start screen.
                        fragmentSplashStart2.mainHandler.removeCallbacks(fragmentSplashStart2.timeoutRunnable);
                        fragmentSplashStart2.waitingForConsent = false;
                        break;
                    }
                    break;
            }
        }
        Log.d((String) helper.logTag, "onRequestShowConsentForm");
        // The form is shown even when no listener is set or the fragment is detached. Dismissal is
        // only logged by ConsentFormCallback.
        form.show((Activity) helper.activity, new ConsentFormCallback());
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError consentError) {
        ConsentHelper helper = this.manager;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        ConsentStatusListener holder = (ConsentStatusListener) helper.listener;
        if (holder != null) {
            // The message is read once here because the FragmentSplashStart branch appends it to
            // its log line.
            String consentMessage = consentError.getMessage();
            Intrinsics.checkNotNullExpressionValue(consentMessage, "getMessage(...)");
            ConsentRequestListener request = (ConsentRequestListener) holder;
            int i = request.screenType;
            ConsentHelper consentController = request.consentController;
            BaseFragment fragment = request.fragment;
            switch (i) {
                case 0:
                    FragmentSplashSecond fragmentSplashSecond = (FragmentSplashSecond) fragment;
                    // A consent-info update failure is handled the same way as a form load
                    // failure: an attached fragment goes straight on to fetchRemoteConfiguration.
                    if (fragmentSplashSecond.isAdded()) {
                        Log.d("AdsInformation ConsentForm", "onInitializationError, canRequestAds: " + consentController.canRequestAds());
                        fragmentSplashSecond.fetchRemoteConfiguration();
                        break;
                    }
                    break;
                default:
                    FragmentSplashStart fragmentSplashStart = (FragmentSplashStart) fragment;
                    if (fragmentSplashStart.isAdded()) {
                        Log.d("AdsInformation ConsentForm", "onInitializationError, canRequestAds: " + consentController.canRequestAds() + " " + consentMessage);
                        fragmentSplashStart.fetchRemoteConfiguration();
                        break;
                    }
                    break;
            }
        }
        // Logged at error level whatever the listener state, so the failure is recorded even when
        // no fragment was notified.
        Log.e((String) helper.logTag, "onInitializationError: " + consentError.getMessage());
    }
}
