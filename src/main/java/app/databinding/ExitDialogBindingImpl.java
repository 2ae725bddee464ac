/*
 * Builds the exit sheet binding from an already inflated root view. The public constructor lets
 * mapBindings collect views into a 12 slot array using the id table. The private constructor casts
 * chosen slots into the base fields, clears tags and marks the binding dirty. executeBindings,
 * hasPendingBindings and invalidateAll share the one dirty flag under this object's lock.
 */
package app.databinding;

import com.velritia.analogclock.clocklivewallpaper.R;

public final class ExitDialogBindingImpl extends ExitDialogBinding {

    /**
     * Ids start at slot 2, and slot 1 is read as the native ad container. The array length 12
     * covers slots 0 to 11.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inc_native_loading_Bottom_Sheet_Exit, 2);
        sViewsWithIds.put(R.id.mtv_title_Bottom_Sheet_Exit, 3);
        sViewsWithIds.put(R.id.frameLayout_bottom_Sheet, 4);
        sViewsWithIds.put(R.id.lav_animation_Bottom_Sheet_Exit, 5);
        sViewsWithIds.put(R.id.ratingBar_Bottom_Sheet_Exit, 6);
        sViewsWithIds.put(R.id.mb_exit_Bottom_Sheet_Exit, 7);
        sViewsWithIds.put(R.id.mb_wait_Bottom_Sheet_Exit, 8);
        sViewsWithIds.put(R.id.mb_cancel_Bottom_Sheet_Exit, 9);
        sViewsWithIds.put(R.id.ratingGood, 10);
        sViewsWithIds.put(R.id.rateBswExit, 11);
    }

    public long mDirtyFlags = -1;

    public ExitDialogBindingImpl(android.view.View root) {
        this(root, mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private ExitDialogBindingImpl(android.view.View root, Object[] bindings) {
        // Slot 9 feeds the cancel field, slot 7 the exit field and slot 8 the wait text field;
        // slots 2 and 3 are collected but not passed on.
        super(root,

                ((android.widget.FrameLayout) bindings[1]),
                ((android.widget.FrameLayout) bindings[4]),
                ((com.airbnb.lottie.LottieAnimationView) bindings[5]),
                ((com.google.android.material.button.MaterialButton) bindings[9]),
                ((com.google.android.material.button.MaterialButton) bindings[7]),
                ((com.google.android.material.textview.MaterialTextView) bindings[8]),
                ((android.widget.RatingBar) bindings[6]),
                ((android.view.View) bindings[10]),
                ((android.view.View) bindings[11]));
        this.nativeAdContainer.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root so it can be found from the view later.
        setRootTag(root);

        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that will call executeBindings and clear the flag set just above.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
