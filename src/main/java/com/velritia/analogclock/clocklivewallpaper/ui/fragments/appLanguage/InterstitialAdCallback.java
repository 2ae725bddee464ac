/*
 * Handles interstitial ad events for the app-language fragment. When the ad is dismissed, the
 * follow-up runs only once the fragment is resumed. When the ad fails to show, the language is
 * applied right away. Impression and close events are ignored.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.appLanguage;

import androidx.lifecycle.LifecycleOwnerKt;

import ads.AdCallback;
import kotlin.Unit;

public final class InterstitialAdCallback implements AdCallback {

	public final FragmentAppLanguage fragment;

	public InterstitialAdCallback(FragmentAppLanguage fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onAdDismissed() {
		LifecycleOwnerKt
				.getLifecycleScope(fragment)
				.launchWhenResumed((scope, continuation) -> {
					FragmentAppLanguageAdDismissedKt.onAdDismissedFullScreenContent(fragment);
					return Unit.INSTANCE;
				});
	}

	@Override
	public final void onAdFailedToShow() {
		fragment.applyLanguage();
	}

	@Override
	public final void onAdImpression() {

	}

	@Override
	public final void onAdClosed() {}
}
