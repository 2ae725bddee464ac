package app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.velritia.analogclock.clocklivewallpaper.R;
import com.velritia.analogclock.clocklivewallpaper.helper.models.AppLanguage;
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.appLanguage.FragmentAppLanguage;
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.appLanguage.FragmentAppLanguageMain;
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.adapter.LanguageItemHandler;
import app.callback.ClickListenerWrapper;
import app.callback.ItemClickHandler;
import app.common.KotlinIntrinsics;
import app.handler.LanguageSelectionHandler;
import app.language.AppLanguages;

/**
 * One list row showing an AppLanguage's flag, name and check mark. A card tap reaches handleClick
 * through clickListener.
 */
public final class LanguageItemBinding extends LanguageItemBindingBase implements ItemClickHandler {
    public final MaterialCardView cardItem;
    public final ClickListenerWrapper clickListener;
    public long dirtyFlags;

    public LanguageItemBinding(@NonNull View view) {
        // No id table is passed. The constructor reads slots 0 to 3 and clears the tag on each.
        this(view, A(view, 4, null));
    }

    private LanguageItemBinding(View view, Object[] bindings) {
        super(view, (ImageFilterView) bindings[1], (ImageFilterView) bindings[3], (MaterialTextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.flagIcon.setTag(null);
        this.checkIcon.setTag(null);
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.cardItem = materialCardView;
        materialCardView.setTag(null);
        this.nameText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once here and attached only on the bit-4 pass, so it survives later handler
        // changes.
        this.clickListener = new ClickListenerWrapper(this);
        // Bit 4 marks the first full pass, which binds the language views and attaches the click
        // listener.
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setHandler(@Nullable LanguageItemHandler languageItemHandler) {
        this.handler = languageItemHandler;
        synchronized (this) {
            // Bit 1 alone matches neither mask in executeBindings, so a new handler redraws
            // nothing. handleClick reads the field on each tap.
            this.dirtyFlags |= 1L;
        }
        m();
        requestRebind();
    }

    @Override
    public final void handleClick() {
        // Both fields are read at click time. With a null handler the tap does nothing.
        AppLanguage appLanguage = this.language;
        LanguageItemHandler languageItemHandler = this.handler;
        if (languageItemHandler != null) {
            // Every handler given to setHandler must be a LanguageSelectionHandler, or this cast
            // throws ClassCastException.
            LanguageSelectionHandler selectionHandler = (LanguageSelectionHandler) languageItemHandler;
            int type = selectionHandler.type;
            BaseFragment fragment = selectionHandler.fragment;
            // Type 0 expects a FragmentAppLanguage, and any other value a FragmentAppLanguageMain.
            // A mismatched fragment fails the cast.
            switch (type) {
                case 0: {
                    KotlinIntrinsics.checkNotNullParameter(appLanguage, "appLanguage");
                    FragmentAppLanguage fragmentAppLanguage = (FragmentAppLanguage) fragment;
                    // Tapping the language that is already selected shows a toast and leaves both
                    // the selection and the list unchanged.
                    if (KotlinIntrinsics.areEqual(fragmentAppLanguage.selectedLanguage, appLanguage)) {
                        fragmentAppLanguage.showToast(fragmentAppLanguage.getStringOrEmpty(R.string.choose_different_language));
                        break;
                    }
                    fragmentAppLanguage.selectedLanguage = appLanguage;
                    ListAdapter listAdapter = fragmentAppLanguage.adapter;
                    if (listAdapter != null) {
                        ((AppLanguages) fragmentAppLanguage.dpAppLanguages.getValue()).getClass();
                        // submitList receives a new list built from the chosen language code.
                        listAdapter.submitList(AppLanguages.buildLanguages(appLanguage.languageCode));
                    } else {
                        // If this call returns, the following throw null raises
                        // NullPointerException, so the method never goes on without an adapter.
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("adapterAppLanguage");
                        throw null;
                    }
                    break;
                }
                default: {
                    KotlinIntrinsics.checkNotNullParameter(appLanguage, "appLanguage");
                    FragmentAppLanguageMain fragmentAppLanguageMain = (FragmentAppLanguageMain) fragment;
                    if (KotlinIntrinsics.areEqual(fragmentAppLanguageMain.selectedLanguage, appLanguage)) {
                        fragmentAppLanguageMain.showToast(fragmentAppLanguageMain.getStringOrEmpty(R.string.choose_different_language));
                        break;
                    }
                    fragmentAppLanguageMain.selectedLanguage = appLanguage;
                    ListAdapter listAdapter = fragmentAppLanguageMain.adapter;
                    if (listAdapter != null) {
                        ((AppLanguages) fragmentAppLanguageMain.dpAppLanguages.getValue()).getClass();
                        listAdapter.submitList(AppLanguages.buildLanguages(appLanguage.languageCode));
                    } else {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("adapterAppLanguage");
                        throw null;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        int i;
        int i2;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AppLanguage appLanguage = this.language;
        // Mask 6 covers bit 2 and the bit-4 first pass. With a null language the name is null, the
        // flag id is 0 and the check mark is hidden.
        long j2 = j & 6;
        int index = 0;
        String str = null;
        if (j2 != 0) {
            boolean z;
            if (appLanguage != null) {
                str = appLanguage.languageName;
                z = appLanguage.isSelected;
                i = appLanguage.flagIcon;
            } else {
                i = 0;
                z = false;
            }
            if (j2 != 0) {
                j |= z ? 16L : 8L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the check mark shows only for the
            // selected language.
            i2 = z ? 0 : 8;
        } else {
            i = 0;
            i2 = 0;
        }
        if ((6 & j) != 0) {
            ImageFilterView imageFilterView = this.flagIcon;
            KotlinIntrinsics.checkNotNullParameter(imageFilterView, "<this>");
            Glide.with(imageFilterView).load(i).into(imageFilterView);
            this.checkIcon.setVisibility(i2);
            MaterialTextView materialTextView = this.nameText;
            CharSequence text = materialTextView.getText();
            // Only set the text when its contents actually changed
            if (str != text && (str != null || text.length() != 0)) {
                // Any other null mismatch, such as a null name against existing text, reaches the
                // final else and calls setText(null).
                if ((Object) str instanceof Spanned) {
                    if (!str.equals(text)) {
                        materialTextView.setText(str);
                    }
                } else if ((str == null) == (text == null)) {
                    if (str != null) {
                        int length = str.length();
                        if (length == text.length()) {
                            // Example: "Hello" against "Help!" differs at index 3, so setText runs
                            // once and the loop stops. An equal text never calls setText.
                            while (index < length) {
                                if (str.charAt(index) != text.charAt(index)) {
                                    materialTextView.setText(str);
                                    break;
                                }
                                index++;
                            }
                        } else {
                            materialTextView.setText(str);
                        }
                    }
                } else {
                    materialTextView.setText(str);
                }
            }
        }
        // Only the constructor sets bit 4 in this class, so the listener is attached on the first
        // pass.
        if ((j & 4) != 0) {
            this.cardItem.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
