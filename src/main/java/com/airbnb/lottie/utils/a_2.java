/*
 * Static helpers that forward single calls to newer Android APIs: they create and look up two
 * notification channels by fixed id, register broadcast receivers with an explicit export flag,
 * clip a canvas and turn on one StrictMode check. They share no state. B and d return null until a
 * channel with their id has been created on that manager.
 */
package com.airbnb.lottie.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.StrictMode;

/**
 * Thin wrappers around platform APIs that only exist on newer Android versions.
 */
public abstract class a_2 {

    /**
     * Uses the same channel id that f creates, so it finds only a channel made from f's result.
     */
    public static NotificationChannel B(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    // Flag 4 is Context.RECEIVER_NOT_EXPORTED.
    public static void D(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    // Importance 2 is NotificationManager.IMPORTANCE_LOW.
    public static NotificationChannel c() {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", 2);
    }

    /**
     * Shares its channel id with c, the only creator of that id here.
     */
    public static NotificationChannel d(NotificationManager manager) {
        return manager.getNotificationChannel("offline_notification_channel");
    }

    // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
    public static NotificationChannel f(String channelName) {
        return new NotificationChannel("com.google.android.gms.availability", channelName, 4);
    }

    // Registering a null receiver only returns the current sticky intent.
    public static Intent g(Context context, IntentFilter filter) {
        return context.registerReceiver(null, filter, 4);
    }

    /**
     * Changes only this object, so the setting must come before the channel is created on the
     * manager.
     */
    public static void m(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    // Flag 2 is Context.RECEIVER_EXPORTED.
    public static void p(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 2);
    }

    /**
     * Clipping out the rect leaves later drawing visible only outside it, until the canvas state
     * is restored.
     */
    public static void q(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    /**
     * Changes the builder in place; the check applies only once a policy is built from it and set.
     */
    public static void r(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
