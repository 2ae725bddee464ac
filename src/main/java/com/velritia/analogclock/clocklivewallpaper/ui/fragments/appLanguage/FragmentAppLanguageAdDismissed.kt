package com.velritia.analogclock.clocklivewallpaper.ui.fragments.appLanguage

// Runs once the interstitial ad has been closed.
fun FragmentAppLanguage.onAdDismissedFullScreenContent() {
    // Same path as the Continue branch taken when no interstitial is loaded.
    applyLanguage()
}
