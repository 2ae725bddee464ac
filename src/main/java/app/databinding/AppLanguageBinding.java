/*
 * Attaches to an inflated language-list layout and exposes its views through ListBinding. The
 * static block gives six view IDs slots 1 to 6 of a seven-slot array. The public constructor has
 * the data-binding library fill that array from the view tree, and the private constructor casts
 * the slots and hands four of them to the superclass. The layout binds no variables, so a rebind
 * only clears the dirty flag. The flag is set to 1 at construction and by invalidateAll.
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

public final class AppLanguageBinding extends ListBinding {
    @NonNull
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags;

    public AppLanguageBinding(@NonNull View view) {
        // The array has 7 slots. Slots 1 to 6 come from the ID map, and slot 0 holds the root
        // ConstraintLayout.
        this(view, mapBindings(null, view, 7, null, viewIdIndexes));
    }

    private AppLanguageBinding(View view, Object[] bindings) {
        // The slot order must match the static block: 5 is the button, 6 the frame, 4 the progress
        // bar and 3 the list.
        super(view, (MaterialButton) bindings[5], (FrameLayout) bindings[6], (ProgressBar) bindings[4], (RecyclerView) bindings[3]);
        this.dirtyFlags = -1L;
        TextView textView = (TextView) bindings[1];
        TextView textView2 = (TextView) bindings[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings for the first pass, so hasPendingBindings is true until it
        // runs.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        viewIdIndexes.put(R.id.tv_app_name_In_App_Language, 1);
        viewIdIndexes.put(R.id.tv_title_In_App_Language, 2);
        viewIdIndexes.put(R.id.rv_languages_In_App_Language, 3);
        viewIdIndexes.put(R.id.progressBar_App_Language, 4);
        viewIdIndexes.put(R.id.btn_continue_In_App_Language, 5);
        viewIdIndexes.put(R.id.fl_native_container_App_Language, 6);
    }
}
