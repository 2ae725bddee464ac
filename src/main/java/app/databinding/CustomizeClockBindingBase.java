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
 * Views for the clock customization screen. clock has no constructor argument and starts null.
 */
public abstract class CustomizeClockBindingBase extends ViewDataBinding {
    public final ConstraintLayout clBackground;
    public final ConstraintLayout clMainView;
    public final ConstraintLayout clBottomView;
    public final ConstraintLayout clTopView;
    public final ImageButton mcvCustomizeBack;
    public final FrameLayout fNativeAdContainer;
    public final MaterialCardView cardViewCustomBack;
    public final Button btnSetWallpaper;
    public final ImageButton btnCustomizeClockReset;
    public final AppCompatSeekBar seekBarHour;
    public final TextView tvHour;
    public final AppCompatSeekBar seekBarMinute;
    public final ShapeableImageView viewCustomizeClockPreview;
    public final TextView tvMin;
    public final TextView titleText;
    public Clock clock;
    public final AnalogCustomView analogView;

    /**
     * The parameter order is not the field order: the title and analog view come first. Several
     * parameters share a type (four ConstraintLayouts, two ImageButtons, two seek bars, three
     * TextViews). Swapped arguments still compile but bind the wrong view.
     */
    public CustomizeClockBindingBase(View root, TextView tvTitle, AnalogCustomView analogView, ConstraintLayout clBackground, ConstraintLayout clMainView, ConstraintLayout clBottomView, ConstraintLayout clTopView, ImageButton mcvCustomizeBack, FrameLayout fNativeAdContainer, MaterialCardView cardViewCustomBack, Button btnSetWallpaper, ImageButton btnCustomizeClockReset, AppCompatSeekBar seekBarHour, TextView tvHour, AppCompatSeekBar seekBarMinute, ShapeableImageView viewCustomizeClockPreview, TextView tvMin) {
        super(null, root, 0);
        this.titleText = tvTitle;
        this.analogView = analogView;
        this.clBackground = clBackground;
        this.clMainView = clMainView;
        this.clBottomView = clBottomView;
        this.clTopView = clTopView;
        this.mcvCustomizeBack = mcvCustomizeBack;
        this.fNativeAdContainer = fNativeAdContainer;
        this.cardViewCustomBack = cardViewCustomBack;
        this.btnSetWallpaper = btnSetWallpaper;
        this.btnCustomizeClockReset = btnCustomizeClockReset;
        this.seekBarHour = seekBarHour;
        this.tvHour = tvHour;
        this.seekBarMinute = seekBarMinute;
        this.viewCustomizeClockPreview = viewCustomizeClockPreview;
        this.tvMin = tvMin;
    }
}
