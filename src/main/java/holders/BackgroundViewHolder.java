/*
 * Holds one background tile's CardView. binding stays null until the adapter assigns it, so it
 * must not be read before then.
 */
package holders;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ItemsBinding;

/**
 * Holder of one background tile; the adapter sets its binding after creating it.
 */
public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
    public ItemsBinding binding;

    public BackgroundViewHolder(CardView root) {
        super(root);
    }
}
