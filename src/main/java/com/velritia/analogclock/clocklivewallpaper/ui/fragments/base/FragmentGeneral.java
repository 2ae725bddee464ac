/*
 * Fragment helpers: a static delayed runner on the main thread, a string lookup that returns an
 * empty string when no context is available, and a toast that runs on the UI thread and logs any
 * exception.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import logging.AppLogger;

import kotlin.jvm.functions.Function0;

public class FragmentGeneral extends Fragment {

	public static final int DEFAULT_VALUE = 0;

	public static void runDelayed(final long delayTime, final Function0 action) {
		(new Handler(Looper.getMainLooper())).postDelayed(() -> action.invoke(), delayTime);
	}

	public final String getStringOrEmpty(int resId) {
		Context context = getContext();
		Resources resources;
		String result = null;
		// getContext is null while the fragment is detached, so result stays null and "" is
		// returned.
		if (context != null && (resources = context.getResources()) != null) {
			result = resources.getString(resId);
		}

		return result != null ? (result.isEmpty()) ? ("") : (result) : "";
	}

	// Shows the message as a toast on the UI thread
	public void showToast(String message) {
		FragmentActivity activity = getActivity();

		if (activity != null) {
			try {
				// runOnUiThread runs the toast at once when called on the UI thread, and otherwise
				// posts it.
				activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
			} catch (Exception e) {
				AppLogger.logException(
						"showToast : " + activity.getClass().getSimpleName(),
						e);
			}
		}
	}


}
