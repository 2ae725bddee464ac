/*
 * Collects six Koin modules from the KoinModules singleton into one list during construction and
 * keeps the given App as its application. Five modules come from getters, while the billing module
 * is built from this loader itself, so it sees whatever fields are already set at that point.
 */
package com.velritia.analogclock.clocklivewallpaper.helper.di;

import android.app.Application;

import com.velritia.analogclock.clocklivewallpaper.App;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.module.Module;

/**
 * Builds the list of Koin modules used by the app.
 */
public final class DiModuleLoader {

    public final Application application;

    public final List<Module> modules;

    public DiModuleLoader(App activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Assigned before billingModule(this) runs, so that call already sees a non-null
        // application.
        application = activity;
        Module dataProvidersModules = KoinModules.INSTANCE.getDataProvidersModules();
        Module managerModules = KoinModules.INSTANCE.getManagerModules();
        Module dataUtilsModules = KoinModules.INSTANCE.getUtilsModules();
        Module firebaseModule = KoinModules.INSTANCE.getFirebaseModule();
        // Only the billing module captures this loader; the others are shared values of
        // KoinModules.
        Module billingModule = KoinModules.INSTANCE.billingModule(this);
        Module adsModules = KoinModules.INSTANCE.getAdsModules();

        // The list order differs from the order the modules were fetched, and listOf over an array
        // gives a fixed-size list that cannot be added to later.
        modules = CollectionsKt.listOf(new Module[]{dataProvidersModules, dataUtilsModules, managerModules, firebaseModule, adsModules, billingModule});
    }
}
