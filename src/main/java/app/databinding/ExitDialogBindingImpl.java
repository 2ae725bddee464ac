package app.databinding;

import com.velritia.analogclock.clocklivewallpaper.R;

import binding.ViewHelper;

public final class ExitDialogBindingImpl extends ExitDialogBinding {

    /**
     * Ids start at slot 2, and slot 1 is read as the native ad container. The array length 10
     * covers slots 0 to 9.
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
    }

    public long mDirtyFlags = -1;

    public ExitDialogBindingImpl(android.view.View root) {
        this(root, A(root, 10, sViewsWithIds));
    }

    private ExitDialogBindingImpl(android.view.View root, Object[] bindings) {
        // Cancel comes from slot 9 and exit from slot 7. The wait text at slot 8 is read as a
        // MaterialTextView.
        super(root,

                ((android.widget.FrameLayout) bindings[1]),
                ((android.widget.FrameLayout) bindings[4]),
                ((com.airbnb.lottie.LottieAnimationView) bindings[5]),
                ((com.google.android.material.button.MaterialButton) bindings[9]),
                ((com.google.android.material.button.MaterialButton) bindings[7]),
                ((com.google.android.material.textview.MaterialTextView) bindings[8]),
                ((android.widget.RatingBar) bindings[6]));
        // Bind the included layout, if it is present
        Object includedLayout = bindings[2];
        // The included layout may be absent, leaving its slot null, so it is bound only when
        // present.
        if (includedLayout != null) {
            ViewHelper.bind((android.view.View) includedLayout);
        }
        this.nativeAdContainer.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        B();
    }

    @Override
    public void x() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean y() {
        synchronized (this) {
            return mDirtyFlags != 0x0L;
        }
    }
}
