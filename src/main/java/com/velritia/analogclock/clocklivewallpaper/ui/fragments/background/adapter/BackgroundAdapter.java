/*
 * Adapter that shows background images as cards and marks the selected card. The constructor reads
 * the selected index from preferences. Each bind loads the image with Glide and toggles the
 * selection mark and the position-0 default image. It also attaches a click action that receives
 * this adapter and the row's position. selectedPosition is read on every bind, so a change shows
 * only on rows that are bound again.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.background.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.velritia.analogclock.clocklivewallpaper.R;

import holders.BackgroundViewHolder;

import models.ImageBackground;

import bindings.ItemsBinding;

import di.DiComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import utils.ClickUtils;

import prefs.PreferenceHelper;

import java.util.ArrayList;

public final class BackgroundAdapter extends RecyclerView.Adapter {
	public final ArrayList<ImageBackground> items;
	public final Function2<ImageBackground, Integer, Unit> listener;
	public int selectedPosition;

	public BackgroundAdapter(ArrayList<ImageBackground> items, Function2<ImageBackground, Integer, Unit> listener) {
		this.items = items;

		this.listener = listener;

		PreferenceHelper pref = (new DiComponent()).preferenceHelper();
		// Default -1 matches no position, so no card is marked until a selection has been saved.
		selectedPosition = pref.preferences.getInt(pref.selectedBackgroundKey, -1);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.items, parent, false);

		// Looks up each child view and reports the first missing one
		int missingId = R.id.default_selected_image;
		ImageView defaultSelectedImage = (ImageView) ViewBindings.findChildViewById(view, R.id.default_selected_image);
		if (defaultSelectedImage != null) {
			// missingId moves ahead before each lookup, so the exception names the view that was
			// missing; for example, a missing image view reports R.id.image.
			missingId = R.id.image;
			ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
			if (image != null) {
				missingId = R.id.selected_image;
				ImageView selectedImage = (ImageView) ViewBindings.findChildViewById(view, R.id.selected_image);
				if (selectedImage != null) {
					ItemsBinding binding = new ItemsBinding((CardView) view, defaultSelectedImage, image, selectedImage);
					parent.getContext();

					BackgroundViewHolder holder = new BackgroundViewHolder((CardView) binding.root);
					holder.binding = binding;
					return holder;
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		// Fails as soon as the holder is created if the layout lacks a required child.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		BackgroundViewHolder holder = (BackgroundViewHolder) viewHolder;

		Object element = items.get(position);

		ImageBackground backgroundImage = (ImageBackground) element;

		ItemsBinding binding = holder.binding;
		Context context = ((CardView) binding.root).getContext();
		Glide.with(context)
				.load(backgroundImage.getResId())
				.into((ImageView) binding.image);

		// Both states are set on every bind because holders are recycled; otherwise a mark left
		// from another row would stay visible.
		holder.itemView.setSelected(selectedPosition == position);

		if (selectedPosition == position) {
			((ImageView) binding.selectedImage).setVisibility(View.VISIBLE);
		} else {
			((ImageView) binding.selectedImage).setVisibility(View.GONE);
		}

		// Row 0 shows the default image in place of the loaded picture, even though the Glide load
		// above still runs for it.
		if (position == 0) {
			((ImageView) binding.defaultSelectedImage).setVisibility(View.VISIBLE);
			((ImageView) binding.image).setVisibility(View.GONE);
		} else {
			((ImageView) binding.defaultSelectedImage).setVisibility(View.GONE);
			((ImageView) binding.image).setVisibility(View.VISIBLE);
		}

		View root = holder.itemView;
		// The listener is replaced on every bind, so a recycled holder reports the position it
		// currently shows.
		ClickUtils.setOnClick(root, new BackgroundItemSelectAction(this, position));
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}
}
