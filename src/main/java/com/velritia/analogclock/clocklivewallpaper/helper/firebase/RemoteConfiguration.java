/*
 * Loads ad-placement settings from Firebase Remote Config and reports the outcome through a
 * boolean callback. checkRemoteConfig runs first: without a connection it reports false at once,
 * otherwise it applies settings and XML defaults, then fetches and activates. On success the
 * listener calls applyRemoteConfig, which copies selected values into static fields of AdFlags
 * before reporting true. A failed fetch logs the error and reports false. Once the listener fires,
 * each call reaches the callback on exactly one of these paths.
 */
package com.velritia.analogclock.clocklivewallpaper.helper.firebase;

import android.util.Log;

import com.velritia.analogclock.clocklivewallpaper.R;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import config.AdFlags;
import connectivity.ConnectivityChecker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoteConfiguration {

    /**
     * Log tag shared by the failure and success messages.
     */
    public final String tag;
    /**
     * Taken once, in the constructor, from the default Firebase instance through the KTX helper;
     * both methods use this same object.
     */
    public final FirebaseRemoteConfig remoteConfig;
    public final ConnectivityChecker connectivityChecker;

    public RemoteConfiguration(ConnectivityChecker connectivityChecker) {
        this.connectivityChecker = connectivityChecker;
        tag = "REMOTE_CONFIG";
        remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
    }

    /**
     * The callback gets false when offline or when the fetch fails, and true only after
     * applyRemoteConfig has written its values. In the offline case it runs before this method
     * returns.
     */
    public final void checkRemoteConfig(final Function1<Boolean, Unit> callback) {

        // Without a connection no settings, defaults or fetch are requested.
        if (connectivityChecker.isConnected()) {

            // The settings are built by the KTX helper from the RemoteConfigSettingsAction builder
            // action.
            FirebaseRemoteConfigSettings configSettings = RemoteConfigKt.remoteConfigSettings(RemoteConfigSettingsAction.INSTANCE);
            remoteConfig.setConfigSettingsAsync(configSettings);
            // Keys missing from the fetched data still read the values in this XML resource in
            // applyRemoteConfig.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

            // Settings and defaults are requested before the fetch. The result reaches the
            // callback through the complete listener, not from this method.
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(task -> {
                        // The task succeeds only if fetchAndActivate completed without error; only
                        // then are the activated values copied.
                        if (task.isSuccessful()) {
                            applyRemoteConfig(callback);
                        } else {
                            Log.e(tag, "checkRemoteConfig: Fetch failed", task.getException());
                            callback.invoke(false);
                        }
                    });

        } else {
            callback.invoke(false);
        }
    }

    /**
     * Copies the fetched values into the static fields of AdFlags. The (int) cast keeps only the
     * low 32 bits of each long, so values outside int range wrap.
     */
    public final void applyRemoteConfig(Function1<Boolean, Unit> callback) {

        RemoteConfigKt.get(remoteConfig, "openApp").asLong();
        AdFlags.interSplash = (int) RemoteConfigKt.get(remoteConfig, "interSplash").asLong();
        RemoteConfigKt.get(remoteConfig, "interHome").asLong();
        AdFlags.interDashboard = (int) RemoteConfigKt.get(remoteConfig, "interDashboard").asLong();
        RemoteConfigKt.get(remoteConfig, "interSave").asLong();
        AdFlags.nativeSplash = (int) RemoteConfigKt.get(remoteConfig, "nativeSplash").asLong();
        AdFlags.nativeDash = (int) RemoteConfigKt.get(remoteConfig, "nativeDash").asLong();
        AdFlags.nativeHome = (int) RemoteConfigKt.get(remoteConfig, "nativeHome").asLong();
        AdFlags.nativeExit = (int) RemoteConfigKt.get(remoteConfig, "nativeExit").asLong();
        RemoteConfigKt.get(remoteConfig, "nativePreview").asLong();
        RemoteConfigKt.get(remoteConfig, "nativeSave").asLong();
        RemoteConfigKt.get(remoteConfig, "bannerCustomView").asLong();
        RemoteConfigKt.get(remoteConfig, "bannerHome").asLong();
        RemoteConfigKt.get(remoteConfig, "showCollapsibleBanner").asBoolean();
        // Like the other assignments, a long outside int range keeps only its low 32 bits:
        // 4294967297 becomes 1.
        AdFlags.counterInterHome = (int) RemoteConfigKt.get(remoteConfig, "counterInterHome").asLong();

        Log.d(tag, "checkRemoteConfig: Fetched Successfully");
        // This runs after every AdFlags assignment, so code run from the callback reads the new
        // values.
        callback.invoke(true);
    }
}
