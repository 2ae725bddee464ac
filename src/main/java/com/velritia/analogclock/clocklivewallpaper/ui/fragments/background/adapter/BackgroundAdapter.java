package com.velritia.analogclock.clocklivewallpaper.ui.fragments.background.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;
import com.velritia.analogclock.clocklivewallpaper.R;

import holders.BackgroundViewHolder;

import models.BackgroundItem;

import bindings.ItemsBinding;

import di.DiComponent;

import u5.p_2;

import utils.ClickUtils;

import prefs.PreferenceHelper;

import java.util.ArrayList;

public final class BackgroundAdapter extends RecyclerView.Adapter {
	public final ArrayList items;
	public final p_2 listener;
	/**
	 * Adapter position of the chosen background, read from preferences. A value of -1 means
	 * nothing is selected, so no item shows the selection mark.
	 */
	public int selectedPosition;

	public BackgroundAdapter(ArrayList items, p_2 listener) {
		this.items = items;

		this.listener = listener;

		PreferenceHelper pref = (new DiComponent()).preferenceHelper();
		selectedPosition = pref.preferences.getInt(pref.selectedBackgroundKey, -1);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.items, parent, false);

		// Looks up each child view and reports the first missing one
		int missingId = R.id.default_selected_image;
		// missingId always holds the ID being looked up, so the exception names the missing view.
		// For example, if R.id.image is absent, the message names R.id.image.
		ImageView defaultSelectedImage = (ImageView) c_2.h(view, R.id.default_selected_image);
		if (defaultSelectedImage != null) {
			missingId = R.id.image;
			ImageView image = (ImageView) c_2.h(view, R.id.image);
			if (image != null) {
				missingId = R.id.selected_image;
				ImageView selectedImage = (ImageView) c_2.h(view, R.id.selected_image);
				if (selectedImage != null) {
					ItemsBinding binding = new ItemsBinding((CardView) view, defaultSelectedImage, image, selectedImage);
					parent.getContext();

					BackgroundViewHolder holder = new BackgroundViewHolder((CardView) binding.root);
					holder.binding = binding;
					return holder;
				}
			}
		}
		// Reached only when one of the three child views is missing.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		BackgroundViewHolder holder = (BackgroundViewHolder) viewHolder;

		Object element = items.get(position);

		BackgroundItem backgroundImage = (BackgroundItem) element;

		ItemsBinding binding = holder.binding;
		Context context = ((CardView) binding.root).getContext();
		// Loads the item's image into the holder's image view on every bind, replacing whatever a
		// recycled holder showed before.
		Glide.b(context)
				.c(context)
				.k(backgroundImage.image)
				.y((ImageView) binding.image);

		// Selection state and visibility are set on every bind because holders are recycled;
		// otherwise a previous item's mark would carry over.
		holder.itemView.setSelected(selectedPosition == position);

		if (selectedPosition == position) {
			((ImageView) binding.selectedImage).setVisibility(View.VISIBLE);
		} else {
			((ImageView) binding.selectedImage).setVisibility(View.GONE);
		}

		// Position 0 shows the default image in place of the loaded one.
		if (position == 0) {
			((ImageView) binding.defaultSelectedImage).setVisibility(View.VISIBLE);
			((ImageView) binding.image).setVisibility(View.GONE);
		} else {
			((ImageView) binding.defaultSelectedImage).setVisibility(View.GONE);
			((ImageView) binding.image).setVisibility(View.VISIBLE);
		}

		View root = holder.itemView;
		// The click handler captures the position at bind time.
		ClickUtils.setOnClick(root, new CustomAdapter$onBindViewHolder$1(this, position));
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}
}
