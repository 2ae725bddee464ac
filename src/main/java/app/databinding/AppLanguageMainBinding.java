/*
 * Attaches to the main language-selection layout and passes its continue button, frame container,
 * back card, progress bar and list to AppLanguageMainBindingBase. A nine-slot array is filled by
 * the data-binding library, using the static ID map for slots 2 to 8. The private constructor
 * casts the slots and clears the tags on the frame and root. It has no variables, so each rebind
 * that construction or invalidateAll requests only clears the dirty flag back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velritia.analogclock.clocklivewallpaper.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class AppLanguageMainBinding extends AppLanguageMainBindingBase {
    @NonNull
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags;

    public AppLanguageMainBinding(@NonNull View view) {
        // The array has 9 slots. Slot 0 is the root ConstraintLayout, and slot 1, the frame passed
        // up as flNativeContainer, is not in the ID map.
        this(view, mapBindings(null, view, 9, null, viewIdIndexes));
    }

    private AppLanguageMainBinding(View view, Object[] bindings) {
        // Casts must agree with the static block: 8 is the button, 3 the card, 7 the progress bar
        // and 6 the list.
        super(view, (MaterialButton) bindings[8], (FrameLayout) bindings[1], (MaterialCardView) bindings[3], (ProgressBar) bindings[7], (RecyclerView) bindings[6]);
        this.dirtyFlags = -1L;
        TextView textView = (TextView) bindings[4];
        TextView textView2 = (TextView) bindings[5];
        // flNativeContainer is assigned by the super call on the line above, so it is already
        // non-null here.
        flNativeContainer.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Slot 2 is reserved for this ID but is never cast in the constructor.
        viewIdIndexes.put(R.id.inc_native_loading_App_Language_Main, 2);
        viewIdIndexes.put(R.id.mcv_back_App_Language_main, 3);
        viewIdIndexes.put(R.id.tv_app_name_In_App_Language_Main, 4);
        viewIdIndexes.put(R.id.tv_title_In_App_Language_Main, 5);
        viewIdIndexes.put(R.id.rv_languages_In_App_Language_Main, 6);
        viewIdIndexes.put(R.id.progressBar_App_Language_Main, 7);
        viewIdIndexes.put(R.id.btn_continue_In_App_Language_Main, 8);
    }
}
