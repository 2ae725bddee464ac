package ui.adapter;

import androidx.recyclerview.widget.d2_2;

import app.databinding.NativeAdBindingBase;

/**
 * Keeps the typed binding so bind code can reach adContainer.
 */
public final class NativeAdViewHolder extends d2_2 {
    public final NativeAdBindingBase binding;

    public NativeAdViewHolder(NativeAdBindingBase nativeAdBindingBase) {
        super(nativeAdBindingBase.p);
        this.binding = nativeAdBindingBase;
    }
}
