package ui.adapter;

import androidx.recyclerview.widget.w_2;

/**
 * Holds an int tag; ClockAdapter passes 0 and LanguageAdapter passes 1.
 */
public final class ViewTypeDiffCallback extends w_2 {
    public final int viewType;
    public ViewTypeDiffCallback(int viewType) {
        this.viewType = viewType;
    }
}
