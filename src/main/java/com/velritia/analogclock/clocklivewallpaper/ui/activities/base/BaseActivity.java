/*
 * Base activity that builds its content view through a lazily created data binding and reads the
 * saved app language to localize its context. Android calls attachBaseContext before onCreate, so
 * the stored language code is applied to the context before the layout is inflated. onCreate sets
 * the app theme before super.onCreate, then shows the binding's root view. The dependency
 * component is also created lazily, on its first use in attachBaseContext.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.activities.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.velritia.analogclock.clocklivewallpaper.R;

import androidx.appcompat.app.AppCompatActivity;

import di.DiComponent;

import prefs.PreferenceHelper;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseActivity extends AppCompatActivity {

	private final Lazy<DiComponent> diComponent;
	private final Lazy<ViewDataBinding> binding;

	public BaseActivity(int layoutResId) {
		binding = LazyKt.lazy(new BaseActivityBinding(this, layoutResId));
		diComponent = LazyKt.lazy(BaseActivityDiComponent.INSTANCE);
	}

	public final ViewDataBinding getBinding() {
		return binding.getValue();
	}

	public final DiComponent getDiComponent() {
		return diComponent.getValue();
	}

	@Override
	public final void attachBaseContext(Context base) {
		// This runs before onCreate, so it is the first access and creates the component lazily.
		PreferenceHelper preferenceHelper = getDiComponent().getPreferenceHelper();
		SharedPreferences sharedPreferences = preferenceHelper.preferences;
		String languageCode = sharedPreferences.getString(preferenceHelper.languageKey, "en");
		// A null stored value also falls back to "en".
		if (languageCode == null) languageCode = "en";

		Context newContext = null;
		if (base != null) {
			Locale locale = new Locale(languageCode);
			// Changes the process-wide default, so locale-dependent formatting elsewhere follows
			// the chosen language too.
			Locale.setDefault(locale);
			Configuration configuration =
					base.getResources().getConfiguration();
			configuration.setLocale(locale);
			configuration.setLayoutDirection(locale);
			newContext = base.createConfigurationContext(configuration);
		}
		super.attachBaseContext(newContext);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate so the views inflated afterwards use it.
		setTheme(R.style.Theme_ClockLiveWallpaper);
		super.onCreate(savedInstanceState);

		setContentView(getBinding().getRoot());
	}
}
