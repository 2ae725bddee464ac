package ui.adapter;

import androidx.recyclerview.widget.d2_2;

import app.databinding.HomeItemBindingBase;

/**
 * Keeps the typed binding so bind code can set the clock.
 */
public final class FeatureViewHolder extends d2_2 {
    public final HomeItemBindingBase binding;

    public FeatureViewHolder(HomeItemBindingBase homeItemBinding) {
        super(homeItemBinding.p);
        this.binding = homeItemBinding;
    }
}
