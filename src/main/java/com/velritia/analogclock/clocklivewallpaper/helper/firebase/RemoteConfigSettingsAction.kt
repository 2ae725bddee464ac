/*
 * Applies Remote Config settings that set the minimum interval between fetches to two seconds on
 * the passed builder.
 */
package com.velritia.analogclock.clocklivewallpaper.helper.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigSettingsAction : (FirebaseRemoteConfigSettings.Builder) -> Unit {

    override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) {

        settings.apply {
            setMinimumFetchIntervalInSeconds(2)
        }
    }
}
