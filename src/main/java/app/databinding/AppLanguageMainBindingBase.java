/*
 * Holds the views of the main language-selection layout that the subclass supplies from its
 * binding array. The constructor stores each view in a public final field for screen code to use
 * directly. It passes ViewDataBinding a null component and zero local field IDs, so there is
 * nothing observable to track.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class AppLanguageMainBindingBase extends ViewDataBinding {
    public final MaterialButton btnContinueInAppLanguageMain;
    public final FrameLayout flNativeContainer;
    @NonNull
    public final MaterialCardView mcvBackAppLanguageMain;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The list comes from slot 6 of the subclass's nine-slot array.
     */
    public final RecyclerView languageList;

    public AppLanguageMainBindingBase(View view, MaterialButton materialButton, FrameLayout frameLayout, MaterialCardView materialCardView, ProgressBar progressBar, RecyclerView recyclerView) {
        super(null, view, 0);
        this.btnContinueInAppLanguageMain = materialButton;
        this.flNativeContainer = frameLayout;
        this.mcvBackAppLanguageMain = materialCardView;
        this.progressBar = progressBar;
        this.languageList = recyclerView;
    }
}
