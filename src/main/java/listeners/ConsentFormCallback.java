/*
 * Dismissal listener for a consent form. A null error means the form closed without failure, so
 * nothing is logged.
 */
package listeners;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** Logs the error a consent or privacy-options form closed with, if any. */
public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            Log.e("ConsentForm", "onConsentFormDismissed: " + formError.getMessage());
        }
    }
}
