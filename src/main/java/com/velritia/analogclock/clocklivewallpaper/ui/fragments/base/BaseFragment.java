/*
 * Fragment base that inflates its data-binding layout once per fragment instance and hands the
 * same root view back each time the view is recreated. onViewCreated calls onFirstViewCreated only
 * on the first view creation and onViewReady every time. onDestroy clears the flag and the cached
 * root, so a later view creation inflates a fresh layout. A dependency component is created in the
 * constructor.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import di.DiComponent;

public abstract class BaseFragment<T extends ViewDataBinding> extends BaseNavFragment {
	/**
	 * Set in onViewCreated and reset in onDestroy; it is not reset when only the view is
	 * destroyed.
	 */
	public boolean bindingInitialized;
	public T binding;
	public View cachedRoot;
	public final int layoutId;

	public final DiComponent component;

	/**
	 * Returns the binding for this fragment.
	 */
	public final T getBinding() {
		T b = binding;
		if (b == null) {
			throw new IllegalStateException("View binding is null. Make sure onViewCreated is called.");
		}
		return b;
	}

	/**
	 * Called once the view is created for the first time.
	 */
	public abstract void onFirstViewCreated();

	/**
	 * Called every time the view is created.
	 */
	public abstract void onViewReady();

	public BaseFragment(int layoutId) {
		this.layoutId = layoutId;
		this.component = new DiComponent();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View cached = cachedRoot;
		if (cached != null) {
			// The cached root is shown again, so the binding is the one attached to it.
			binding = DataBindingUtil.getBinding(cached);
			ViewParent parent = cached.getParent();
			ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
			if (parentGroup != null) {
				// A view can have only one parent, so the cached root must leave its old container
				// before the fragment manager adds it again.
				parentGroup.removeView(cached);
			}
			return cached;
		}

		// attachToParent is false because the fragment manager attaches the returned view itself.
		binding = DataBindingUtil.inflate(inflater, layoutId, container, false);

		cachedRoot = getBinding().getRoot();
		View root = getBinding().getRoot();
		return root;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		bindingInitialized = false;
		cachedRoot = null;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (!bindingInitialized) {
			bindingInitialized = true;
			onFirstViewCreated();
		}
		onViewReady();
	}

}
