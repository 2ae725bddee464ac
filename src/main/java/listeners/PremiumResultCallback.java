/*
 * Purchase result listener for the premium screen, with behaviour chosen by a mode number. Mode 0
 * shows the message as a toast; in every mode a premium result sets the premium flag through the
 * preference helper and then navigates back from the premium screen.
 */
package listeners;

import com.velritia.analogclock.clocklivewallpaper.R;
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.premium.FragmentPremium;

import billing.PurchaseResultListener;

/**
 * Handles purchase results for the premium screen.
 */
public final class PremiumResultCallback implements PurchaseResultListener {
    public final int mode;
    public final FragmentPremium fragment;

    public PremiumResultCallback(FragmentPremium fragment, int id) {
        this.mode = id;
        this.fragment = fragment;
    }

    @Override
    public final void onPurchaseResult(String message, boolean isPremium) {
        switch (this.mode) {
            case 0:
                this.fragment.showToast(message);
                if (isPremium) {
                    // The flag is set before navigating back, so anything read after the screen
                    // closes sees it.
                    this.fragment.component.getPreferenceHelper().setPremium(true);
                    this.fragment.navigateBack(R.id.fragmentPremium);
                }
                break;
            // Any mode but 0 shows no toast, and a non-premium result then does nothing.
            case 1:
                if (isPremium) {
                    this.fragment.component.getPreferenceHelper().setPremium(true);
                    this.fragment.navigateBack(R.id.fragmentPremium);
                }
                break;
            default:
                if (isPremium) {
                    this.fragment.component.getPreferenceHelper().setPremium(true);
                    this.fragment.navigateBack(R.id.fragmentPremium);
                }
                break;
        }
    }

}
