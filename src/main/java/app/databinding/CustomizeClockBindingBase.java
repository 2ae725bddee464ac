/*
 * Declares the views of the clock customization layout. There are containers, close, open and save
 * controls, two seek bars with a label, a preview image, an analog clock view, an ad frame and
 * title and OK texts. The constructor copies each argument into a public final field that screen
 * code reads directly. The clock model lives in mClock, which only the subclass changes through
 * setClock, and getClock returns it. ViewDataBinding gets a null component and zero observable
 * fields, so any change to the bound data must come through setClock.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock;
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.clock.AnalogCustomView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views for the clock customization screen. mClock has no constructor argument and starts null.
 */
public abstract class CustomizeClockBindingBase extends ViewDataBinding {
    /**
     * Each view field is set exactly once in the constructor and can be null only if the subclass
     * passes null.
     */
    public final ConstraintLayout clBottom;
    public final ConstraintLayout clCustomize;
    public final ConstraintLayout clTop;
    public final ConstraintLayout clBackground;
    public final ImageButton closeButton;
    public final FrameLayout fNativeAdContainer;
    public final MaterialCardView mcvBackClock;
    public final Button openButton;
    public final ImageButton saveButton;
    public final AppCompatSeekBar seekBarHour;
    public final TextView labelHour;
    public final AppCompatSeekBar seekBarMinute;
    public final ShapeableImageView preview;
    public final TextView tvOk;
    public final TextView titleText;
    protected Clock mClock;
    /**
     * The analog clock view, which the constructor takes as its second argument, right after the
     * title.
     */
    public final AnalogCustomView analogView;

    /**
     * The argument order differs from the field order, with the title and analog view first, so a
     * subclass must pass its slots in this exact sequence.
     */
    public CustomizeClockBindingBase(View root, TextView tvTitle, AnalogCustomView analogView, ConstraintLayout clBottom, ConstraintLayout clCustomize, ConstraintLayout clTop, ConstraintLayout clBackground, ImageButton closeButton, FrameLayout fNativeAdContainer, MaterialCardView mcvBackClock, Button openButton, ImageButton saveButton, AppCompatSeekBar seekBarHour, TextView labelHour, AppCompatSeekBar seekBarMinute, ShapeableImageView preview, TextView tvOk) {
        super(null, root, 0);
        this.titleText = tvTitle;
        this.analogView = analogView;
        this.clBottom = clBottom;
        this.clCustomize = clCustomize;
        this.clTop = clTop;
        this.clBackground = clBackground;
        this.closeButton = closeButton;
        this.fNativeAdContainer = fNativeAdContainer;
        this.mcvBackClock = mcvBackClock;
        this.openButton = openButton;
        this.saveButton = saveButton;
        this.seekBarHour = seekBarHour;
        this.labelHour = labelHour;
        this.seekBarMinute = seekBarMinute;
        this.preview = preview;
        this.tvOk = tvOk;
    }

    public Clock getClock() {
        return mClock;
    }

    /**
     * Implementations are expected to store the clock in mClock so that getClock reflects it.
     */
    public abstract void setClock(Clock clock);
}
