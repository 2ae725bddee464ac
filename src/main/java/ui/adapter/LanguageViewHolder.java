/*
 * Holds a language-row binding and passes its root view to RecyclerView, so LanguageAdapter can
 * set language and handler.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LanguageItemBindingBase;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageItemBindingBase binding;

    public LanguageViewHolder(LanguageItemBindingBase languageItemBinding) {
        super(languageItemBinding.getRoot());
        this.binding = languageItemBinding;
    }
}
