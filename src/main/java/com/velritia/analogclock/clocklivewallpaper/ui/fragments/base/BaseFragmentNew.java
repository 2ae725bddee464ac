/*
 * Fragment base that caches its root view the same way BaseFragment does, but clears the binding
 * in onDestroyView while the root stays cached until onDestroy. When the view is recreated, the
 * binding is recovered from the cached root's data-binding tag, or bound again from its layout
 * tag. onFirstViewCreated runs once per view cache and onViewReady runs on every view creation.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritia.analogclock.clocklivewallpaper.R;

public abstract class BaseFragmentNew<T extends ViewDataBinding> extends BaseNavFragment {
	public View cachedRoot;
	public boolean bindingInitialized;
	public ViewDataBinding binding;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

		View root = cachedRoot;
		if (root != null) {
			// Reuse the binding attached to the cached view, or bind it from its layout tag
			ViewDataBinding binding = (ViewDataBinding) root.getTag(R.id.dataBinding);
			if (binding == null) {
				Object tag = root.getTag();
				// Only generated binding layouts carry a String tag, so any other root fails here
				// before bind is attempted.
				if (!(tag instanceof String)) {
					throw new IllegalArgumentException("View is not a binding layout");
				}
				// bind looks the layout up from the tag and throws for a tag the mapper does not know.
				binding = DataBindingUtil.bind(root);
			}
			this.binding = binding;
			ViewParent parent = root.getParent();
			ViewGroup container1 = parent instanceof ViewGroup ? (ViewGroup) parent : null;
			if (container1 != null) {
				// Detaches the cached root from its previous container so it can be added again.
				container1.removeView(cachedRoot);
			}
			return root;
		}

		ViewDataBinding binding1 = DataBindingUtil.inflate(inflater, 0, container, false);
		binding = binding1;
		cachedRoot = binding1.getRoot();
		View rootView = binding.getRoot();
		return rootView;

	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		bindingInitialized = false;
		cachedRoot = null;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// The binding is cleared while cachedRoot still holds the view, which is why onCreateView
		// must rebuild the binding from the root's tags.
		binding = null;
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {

		super.onViewCreated(view, bundle);

		if (!bindingInitialized) {
			bindingInitialized = true;
			onFirstViewCreated();
		}

		onViewReady();

	}

	public abstract void onViewReady();

	public abstract void onFirstViewCreated();
}
