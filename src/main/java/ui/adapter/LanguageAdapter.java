package ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.d2_2;
import androidx.recyclerview.widget.p0_2;

import app.ads.callbacks.CallbackAdapter;

import app.databinding.LanguageItemBinding;
import app.databinding.LanguageItemBindingBase;

import com.velritia.analogclock.clocklivewallpaper.R;
import com.velritia.analogclock.clocklivewallpaper.helper.models.AppLanguage;

import handlers.LanguageItemHandler;

import support.KotlinIntrinsics;

/**
 * Shows AppLanguage rows with one layout, so every holder is a LanguageViewHolder.
 */
public final class LanguageAdapter extends p0_2 {
    public static final ViewTypeDiffCallback diffCallback = new ViewTypeDiffCallback(1);
    public final LanguageItemHandler languageRepository;

    /**
     * The CallbackAdapter is kept as the row handler and must be a LanguageItemHandler.
     */
    public LanguageAdapter(CallbackAdapter languageRepository) {
        super(diffCallback);
        this.languageRepository = languageRepository;
    }

    @Override
    public final void onBindViewHolder(d2_2 holder, int position) {
        // onCreateViewHolder only ever creates LanguageViewHolder, so this cast holds.
        LanguageViewHolder holderBinding = (LanguageViewHolder) holder;
        KotlinIntrinsics.checkNotNullParameter(holderBinding, "holder");
        AppLanguage currentItem = (AppLanguage) a.f.get(position);
        LanguageItemBindingBase languageItemBinding = holderBinding.binding;
        LanguageItemBinding binding = (LanguageItemBinding) languageItemBinding;
        binding.language = currentItem;
        // Mark the language field dirty, under the binding's own lock, before m() and B() run.
        synchronized (binding) {
            binding.dirtyFlags |= 0x2L;
        }
        binding.m();
        binding.B();
        // Set again on every bind because recycled holders are rebound to new items.
        languageItemBinding.setHandler(languageRepository);
    }

    @Override
    public final d2_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinIntrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LanguageItemBindingBase languageItemBinding = (LanguageItemBindingBase) androidx.databinding.b_2.a(inflater, R.layout.list_item_app_language, parent);
        KotlinIntrinsics.checkNotNull(languageItemBinding);
        LanguageViewHolder holder = new LanguageViewHolder(languageItemBinding);
        return holder;
    }

    @Override
    public final void onViewRecycled(d2_2 holder) {
        LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
        KotlinIntrinsics.checkNotNullParameter(languageHolder, "holder");
        super.onViewRecycled(languageHolder);
        // Walks the binding's listeners without acting on them
        for (androidx.databinding.f_2 listener : languageHolder.binding.o) {}
    }
}
