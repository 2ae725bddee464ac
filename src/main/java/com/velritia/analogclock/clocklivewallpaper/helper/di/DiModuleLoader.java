package com.velritia.analogclock.clocklivewallpaper.helper.di;

import android.app.Application;

import com.velritia.analogclock.clocklivewallpaper.App;

import app.coroutines.x_2;

import g6.k_2;

import j2.f_2;

import java.util.List;

import w6.a_2;

/**
 * Builds the list of Koin modules used by the app.
 */
public final class DiModuleLoader {

    public final Application application;

    public final List modules;

    public DiModuleLoader(App activity) {
        f_2.i(activity, "activity");
        application = activity;
        a_2 dataProvidersModules = k_2.f(KoinModules$dataProvidersModules$1.INSTANCE);
        a_2 managerModules = k_2.f(KoinModules$managerModules$1.INSTANCE);
        a_2 dataUtilsModules = k_2.f(KoinModules$utilsModules$1.INSTANCE);
        a_2 firebaseModule = k_2.f(KoinModules$firebaseModule$1.INSTANCE);
        // Only the billing module captures this loader; the others are built from shared INSTANCE
        // objects.
        a_2 billingModule = k_2.f(new KoinModules$billingModule$1(this));
        a_2 adsModules = k_2.f(KoinModules$adsModules$1.INSTANCE);

        // The list order differs from the build order above: utils comes before managers, and ads
        // before billing.
        modules = x_2.B(new a_2[]{dataProvidersModules, dataUtilsModules, managerModules, firebaseModule, adsModules, billingModule});
    }
}
