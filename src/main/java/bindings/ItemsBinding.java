/*
 * View binding for a background tile. It holds a CardView root and three ImageViews passed in by
 * the caller, and it returns the root from getRoot.
 */
package bindings;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the items layout (one background tile).
 */
public final class ItemsBinding implements ViewBinding {
    public final CardView root;
    public final ImageView defaultSelectedImage;
    public final ImageView image;
    public final ImageView selectedImage;

    public ItemsBinding(CardView root, ImageView defaultSelectedImage, ImageView image, ImageView selectedImage) {
        this.root = root;
        this.defaultSelectedImage = defaultSelectedImage;
        this.image = image;
        this.selectedImage = selectedImage;
    }

    /**
     * Returns CardView rather than View, so callers get the concrete type without a cast.
     */
    @Override
    public CardView getRoot() {
        return root;
    }
}
