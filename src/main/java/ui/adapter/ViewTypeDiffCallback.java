package ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.velritia.analogclock.clocklivewallpaper.helper.models.AppLanguage;
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock;

/**
 * Holds an int tag; ClockAdapter passes 0 and LanguageAdapter passes 1.
 */
public final class ViewTypeDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    public final int viewType;
    public ViewTypeDiffCallback(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final boolean areItemsTheSame(T oldItem, T newItem) {
        // Tag 0 compares clocks by id, any other tag languages by id.
        if (viewType == 0) {
            return ((Clock) oldItem).id == ((Clock) newItem).id;
        }
        return ((AppLanguage) oldItem).id == ((AppLanguage) newItem).id;
    }

    @Override
    public final boolean areContentsTheSame(T oldItem, T newItem) {
        // AppLanguage.equals includes isSelected, so a resubmitted list redraws the moved check mark.
        return oldItem.equals(newItem);
    }
}
