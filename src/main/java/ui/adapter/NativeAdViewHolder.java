/*
 * Holds a native-ad row binding and passes its root view to RecyclerView, so ClockAdapter can
 * reach the ad container.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NativeAdBindingBase;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final NativeAdBindingBase binding;

    public NativeAdViewHolder(NativeAdBindingBase nativeAdBindingBase) {
        super(nativeAdBindingBase.getRoot());
        this.binding = nativeAdBindingBase;
    }
}
