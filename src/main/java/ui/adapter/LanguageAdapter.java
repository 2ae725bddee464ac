/*
 * Shows AppLanguage items in a RecyclerView with a single row type. Each row is inflated from the
 * language item layout into a LanguageViewHolder, and binding hands the row its language and the
 * shared item handler. The diff callback built with tag 1 matches rows by language id, so a
 * resubmitted list animates only the rows that changed.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LanguageItemBindingBase;

import com.velritia.analogclock.clocklivewallpaper.R;
import com.velritia.analogclock.clocklivewallpaper.helper.models.AppLanguage;

import language.LanguageItemHandler;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageAdapter extends ListAdapter<AppLanguage, RecyclerView.ViewHolder> {
    public static final ViewTypeDiffCallback<AppLanguage> diffCallback = new ViewTypeDiffCallback<>(1);
    public final LanguageItemHandler languageRepository;

    public LanguageAdapter(LanguageItemHandler languageRepository) {
        super(diffCallback);
        this.languageRepository = languageRepository;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only creates LanguageViewHolder, so
        // this cast holds.
        LanguageViewHolder holderBinding = (LanguageViewHolder) holder;
        Intrinsics.checkNotNullParameter(holderBinding, "holder");
        AppLanguage currentItem = getItem(position);
        LanguageItemBindingBase languageItemBinding = holderBinding.binding;
        languageItemBinding.setLanguage(currentItem);
        languageItemBinding.setHandler(languageRepository);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is ignored because there is only one row layout, inflated without attaching so
        // RecyclerView can add it.
        LanguageItemBindingBase languageItemBinding = DataBindingUtil.inflate(inflater, R.layout.list_item_app_language, parent, false);
        Intrinsics.checkNotNull(languageItemBinding);
        LanguageViewHolder holder = new LanguageViewHolder(languageItemBinding);
        return holder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only checks the holder and defers to the default handling; the binding keeps its last
        // language until it is bound again.
        LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
        Intrinsics.checkNotNullParameter(languageHolder, "holder");
        super.onViewRecycled(languageHolder);
    }
}
