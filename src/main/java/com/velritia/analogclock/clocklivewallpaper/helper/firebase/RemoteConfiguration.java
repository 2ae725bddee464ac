package com.velritia.analogclock.clocklivewallpaper.helper.firebase;

import android.util.Log;

import androidx.work.z_2;

import com.velritia.analogclock.clocklivewallpaper.R;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import g1.CompleteListener;
import u5.OneArgFunction;
import y3.ConnectivityChecker;

public final class RemoteConfiguration {

    public final String tag;
    public final FirebaseRemoteConfig remoteConfig;
    public final ConnectivityChecker connectivityChecker;

    public RemoteConfiguration(ConnectivityChecker connectivityChecker) {
        this.connectivityChecker = connectivityChecker;
        tag = "REMOTE_CONFIG";
        remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
    }

    public final void checkRemoteConfig(final OneArgFunction callback) {

        // When offline, the callback gets false right away, on the calling thread, and no fetch is
        // attempted.
        if (connectivityChecker.isConnected()) {

            FirebaseRemoteConfigSettings configSettings = RemoteConfigKt.remoteConfigSettings(RemoteConfiguration$checkRemoteConfig$configSettings$1.INSTANCE);
            remoteConfig.setConfigSettingsAsync(configSettings);
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

            // Settings and defaults are requested before the fetch. The result reaches the
            // callback through CompleteListener, not from this method.
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(new CompleteListener(2, this, callback));

        } else {
            callback.invoke(false);
        }
    }

    /**
     * Copies the fetched values into static fields of z_2. The (int) cast keeps only the low 32
     * bits of each long, so values outside int range wrap.
     */
    public final void applyRemoteConfig(OneArgFunction callback) {

        RemoteConfigKt.get(remoteConfig, "openApp").asLong();
        z_2.c = (int) RemoteConfigKt.get(remoteConfig, "interSplash").asLong();
        RemoteConfigKt.get(remoteConfig, "interHome").asLong();
        z_2.d = (int) RemoteConfigKt.get(remoteConfig, "interDashboard").asLong();
        RemoteConfigKt.get(remoteConfig, "interSave").asLong();
        z_2.e = (int) RemoteConfigKt.get(remoteConfig, "nativeSplash").asLong();
        z_2.f = (int) RemoteConfigKt.get(remoteConfig, "nativeDash").asLong();
        z_2.g = (int) RemoteConfigKt.get(remoteConfig, "nativeHome").asLong();
        z_2.h = (int) RemoteConfigKt.get(remoteConfig, "nativeExit").asLong();
        RemoteConfigKt.get(remoteConfig, "nativePreview").asLong();
        RemoteConfigKt.get(remoteConfig, "nativeSave").asLong();
        RemoteConfigKt.get(remoteConfig, "bannerCustomView").asLong();
        RemoteConfigKt.get(remoteConfig, "bannerHome").asLong();
        RemoteConfigKt.get(remoteConfig, "showCollapsibleBanner").asBoolean();
        z_2.i = (int) RemoteConfigKt.get(remoteConfig, "counterInterHome").asLong();

        Log.d(tag, "checkRemoteConfig: Fetched Successfully");
        // Reports true whenever this method runs to the end.
        callback.invoke(true);
    }
}
