package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.velritia.analogclock.clocklivewallpaper.R;
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock;
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.home.FragmentHome;
import com.google.android.material.card.MaterialCardView;

import app.callback.ClickListenerWrapper;
import app.callback.ItemClickHandler;
import app.common.KotlinIntrinsics;
import app.di.DiComponent;
import app.navigation.ActionFragmentHomeToFragmentClock;
import app.navigation.ClockRepository;

public final class HomeItemBinding extends HomeItemBindingBase implements ItemClickHandler {
    public final MaterialCardView cardView;
    public final ClickListenerWrapper clickListener;
    public long dirtyFlags;

    public HomeItemBinding(@NonNull View view) {
        // No id table is passed. The constructor reads slots 0 and 1 and clears both tags.
        this(view, A(view, 2, null));
    }

    private HomeItemBinding(View view, Object[] bindings) {
        super(view, (ImageFilterView) bindings[1]);
        this.dirtyFlags = -1L;
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.cardView = materialCardView;
        materialCardView.setTag(null);
        this.clockIcon.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListenerWrapper(this);
        // Bit 4 marks the first pass. It attaches the click listener and, through mask 6, loads
        // the icon.
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setHandler(@Nullable ClockRepository clockRepository) {
        this.handler = clockRepository;
        synchronized (this) {
            // Bit 1 matches neither mask in executeBindings; the handler is only read in
            // handleClick.
            this.dirtyFlags |= 1L;
        }
        m();
        requestRebind();
    }

    @Override
    public final void handleClick() {
        ClockRepository clockRepository = this.handler;
        Clock clock = this.clock;
        // With a null handler the tap does nothing.
        if (clockRepository != null) {
            KotlinIntrinsics.checkNotNullParameter(clock, "clock");
            FragmentHome fragmentHome = clockRepository.homeFragment;
            fragmentHome.getClass();
            // Navigation is requested before the chosen clock id is stored and saved.
            fragmentHome.navigateToDirections(R.id.fragmentHome, new ActionFragmentHomeToFragmentClock(clock));
            DiComponent component = fragmentHome.component;
            component.getClockSettings().setClockId(clock.id);
            component.getClockSettings().save();
        }
    }

    @Override
    public final void executeBindings() {
        int i;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Clock clock = this.clock;
        long j2 = 6 & j;
        int i2 = 0;
        // A null clock loads image id 0.
        if (j2 != 0) {
            if (clock != null) {
                i = clock.imageId;
            } else {
                i = 0;
            }
            i2 = i;
        }
        if ((j & 4) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
        if (j2 != 0) {
            ImageFilterView imageFilterView = this.clockIcon;
            KotlinIntrinsics.checkNotNullParameter(imageFilterView, "<this>");
            Glide.with(imageFilterView).load(i2).into(imageFilterView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
