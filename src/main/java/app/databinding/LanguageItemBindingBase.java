/*
 * Declares the three views of a language row, the flag icon, the check icon and the name text,
 * along with the two values the subclass binds: the AppLanguage shown and the handler told of
 * taps. Both values are plain public fields set by the abstract setters. The subclass reads them
 * during a rebind and on click.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.velritia.analogclock.clocklivewallpaper.helper.models.AppLanguage;
import com.google.android.material.textview.MaterialTextView;

import language.LanguageItemHandler;

public abstract class LanguageItemBindingBase extends ViewDataBinding {
    public final ImageFilterView flagIcon;
    public final ImageFilterView checkIcon;
    public final MaterialTextView nameText;
    /**
     * Read in executeBindings for the name, flag and selection. Writing it directly instead of
     * calling setLanguage leaves the views unchanged.
     */
    public AppLanguage language;
    public LanguageItemHandler handler;

    public LanguageItemBindingBase(View view, ImageFilterView imageFilterView, ImageFilterView imageFilterView2, MaterialTextView materialTextView) {
        super(null, view, 0);
        this.flagIcon = imageFilterView;
        this.checkIcon = imageFilterView2;
        this.nameText = materialTextView;
    }

    public abstract void setHandler(LanguageItemHandler languageItemHandler);

    public abstract void setLanguage(AppLanguage language);
}
