/*
 * Click handler for the subscription management screen, with behaviour fixed by a mode number.
 * Mode 0 navigates back from that screen; every other mode opens the Play Store subscriptions page
 * for this app's package.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velritia.analogclock.clocklivewallpaper.R;
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.premium.FragmentManageSubscription;

import logging.AppLogger;

public final class ManageSubscriptionClickListener implements View.OnClickListener {
    public final int mode;
    public final FragmentManageSubscription fragment;

    public ManageSubscriptionClickListener(FragmentManageSubscription fragment,int id) {
        this.mode = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                this.fragment.navigateBack(R.id.fragmentManageSubscription);
                break;
            default:
                // Opens the Play Store subscriptions page for this app.
                Context context = this.fragment.getContext();
                if (context != null) {
                    try {
                        // The package name goes in the query so the page targets this app; when no
                        // activity handles the intent, the error is logged and the click otherwise
                        // has no effect.
                        this.fragment.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/account/subscriptions?package="
                                + context.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        AppLogger.logError("openSubscriptions", e);
                    }
                }
                break;
        }
    }
}
