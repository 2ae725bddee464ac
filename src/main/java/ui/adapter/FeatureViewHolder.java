/*
 * Holds a feature-row binding and passes its root view to RecyclerView, so ClockAdapter can set
 * the clock and handler.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HomeItemBindingBase;

public final class FeatureViewHolder extends RecyclerView.ViewHolder {
    public final HomeItemBindingBase binding;

    public FeatureViewHolder(HomeItemBindingBase homeItemBinding) {
        super(homeItemBinding.getRoot());
        this.binding = homeItemBinding;
    }
}
