/*
 * Binds one row of a language list: the flag image, the language name, a check mark shown only for
 * the selected language, and a click listener that reports the row's AppLanguage. setHandler and
 * setLanguage set dirty bits 1 and 2, and invalidateAll sets bit 4, each followed by
 * requestRebind. executeBindings clears the flags under the lock. On bits 2 or 4 it reads the
 * language's name, flag and selection and updates the three views, writing the text only when the
 * characters differ. Bit 4 also attaches the card's click listener. The handler is looked up at
 * click time and never drives a rebind.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.velritia.analogclock.clocklivewallpaper.helper.models.AppLanguage;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;
import language.LanguageItemHandler;

public final class LanguageItemBinding extends LanguageItemBindingBase {
    public final MaterialCardView cardItem;
    public final View.OnClickListener clickListener;
    public long dirtyFlags;

    public LanguageItemBinding(@NonNull View view) {
        // The array has 4 slots and no ID map: 0 is the card, 1 the flag, 2 the name text and 3
        // the check icon.
        this(view, mapBindings(null, view, 4, null, null));
    }

    private LanguageItemBinding(View view, Object[] bindings) {
        // The slot order must match the base constructor: the flag from 1, the check from 3 and
        // the name from 2.
        super(view, (ImageFilterView) bindings[1], (ImageFilterView) bindings[3], (MaterialTextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.flagIcon.setTag(null);
        this.checkIcon.setTag(null);
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.cardItem = materialCardView;
        materialCardView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        // The lambda reads language and handler when the tap happens, so it follows later setter
        // calls without being replaced.
        this.clickListener = v -> handleClick();
        invalidateAll();
    }

    @Override
    public final void setHandler(@Nullable LanguageItemHandler languageItemHandler) {
        this.handler = languageItemHandler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final void setLanguage(@Nullable AppLanguage language) {
        this.language = language;
        synchronized (this) {
            // OR keeps a pending bit 4, so setting the language before the first frame does not
            // skip attaching the listener.
            this.dirtyFlags |= 2L;
        }
        requestRebind();
    }

    public final void handleClick() {
        AppLanguage appLanguage = this.language;
        LanguageItemHandler languageItemHandler = this.handler;
        if (languageItemHandler != null) {
            // A null handler ignores the tap. A null language is forwarded as it is.
            languageItemHandler.onClick(appLanguage);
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
        // The mask 6 takes bit 2 (the language) and bit 4 (a full invalidate). Flags of 1, from a
        // handler change only, give 0 and leave the views alone.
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
                // With no language there is no flag resource, the name is null and the row is
                // treated as not selected.
                i = 0;
                z = false;
            }
            if (j2 != 0) {
                j |= z ? 16L : 8L;
            }
            // View.VISIBLE is 0 and View.GONE is 8, so the check icon shows only for the selected
            // row and takes no space otherwise.
            i2 = z ? 0 : 8;
        } else {
            i = 0;
            i2 = 0;
        }
        if ((6 & j) != 0) {
            ImageFilterView imageFilterView = this.flagIcon;
            Intrinsics.checkNotNullParameter(imageFilterView, "<this>");
            // Glide loads the flag drawable by resource ID into the flag view.
            Glide.with(imageFilterView).load(i).into(imageFilterView);
            this.checkIcon.setVisibility(i2);
            MaterialTextView materialTextView = this.nameText;
            CharSequence text = materialTextView.getText();
            // Only set the text when its contents actually changed
            if (str != text && (str != null || text.length() != 0)) {
                if ((Object) str instanceof Spanned) {
                    if (!str.equals(text)) {
                        materialTextView.setText(str);
                    }
                } else if ((str == null) == (text == null)) {
                    if (str != null) {
                        int length = str.length();
                        // With equal lengths, the loop compares character by character and sets
                        // the text at the first mismatch. "Dansk" over "Dansk" never calls
                        // setText, so no relayout happens.
                        if (length == text.length()) {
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
                    // Reached when exactly one side is null, so a null name clears the existing
                    // text.
                    materialTextView.setText(str);
                }
            }
        }
        if ((j & 4) != 0) {
            // The listener is attached only on a full invalidate, which the constructor always
            // requests.
            this.cardItem.setOnClickListener(this.clickListener);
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
            // Assigns bit 4 alone. Because 4 falls inside mask 6, a full pass still refreshes the
            // views even though bits 1 and 2 are cleared.
            this.dirtyFlags = 4L;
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
}
