package ui.adapter;

import androidx.recyclerview.widget.d2_2;

import app.databinding.LanguageItemBindingBase;

public final class LanguageViewHolder extends d2_2 {
    public final LanguageItemBindingBase binding;

    public LanguageViewHolder(LanguageItemBindingBase languageItemBinding) {
        super(languageItemBinding.p);
        this.binding = languageItemBinding;
    }
}
