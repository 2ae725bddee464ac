package ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.d2_2;
import androidx.recyclerview.widget.p0_2;

import app.ads.InterstitialAd2;
import app.navigation.ClockRepository;
import app.values.UnitHolder;

import app.databinding.HomeItemBinding;
import app.databinding.HomeItemBindingBase;
import app.databinding.NativeAdBindingBase;

import com.velritia.analogclock.clocklivewallpaper.R;
import com.velritia.analogclock.clocklivewallpaper.adsConfiguration.AdsConfiguration;
import com.velritia.analogclock.clocklivewallpaper.adsConfiguration.enums.NativeType;
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock;
import com.google.android.gms.ads.nativead.NativeAd;

import di.DiComponent;

import nativeads.AdsState;

import support.KotlinIntrinsics;

/**
 * Lists clocks and uses each clock's id as its view type. An id of -1 marks a native ad row, and
 * every other id gets a feature row.
 */
public final class ClockAdapter extends p0_2 {
    public static final ViewTypeDiffCallback diffCallback = new ViewTypeDiffCallback(0);
    public final ClockRepository clockRepository;
    public final DiComponent diComponent;
    public Context context;
    public NativeAd nativeAd;

    /**
     * interstitialAd2 must be non-null; the error message names it "nativeAdsConfig".
     */
    public ClockAdapter(ClockRepository clockRepository, DiComponent diComponent, InterstitialAd2 interstitialAd2) {
        super(diffCallback);
        KotlinIntrinsics.checkNotNullParameter(diComponent, "diComponent");
        KotlinIntrinsics.checkNotNullParameter(interstitialAd2, "nativeAdsConfig");
        this.clockRepository = clockRepository;
        this.diComponent = diComponent;
    }

    @Override
    public final int getItemViewType(int position) {
        return ((Clock) a.f.get(position)).id;
    }

    @Override
    public final void onBindViewHolder(d2_2 holder, int position) {
        KotlinIntrinsics.checkNotNullParameter(holder, "holder");
        Clock currentClock = (Clock) a.f.get(position);
        // The view type comes from the item's id, so -1 here always means a NativeAdViewHolder.
        if (holder.getItemViewType() == -1) {
            NativeAdViewHolder nativeAdHolder = (NativeAdViewHolder) holder;
            // With no ad loaded, the container is left with whatever visibility it already had.
            if (nativeAd != null) {
                DiComponent diComponent = this.diComponent;
                // Premium users and offline devices get the container hidden; 8 is View.GONE.
                if (!diComponent.getPremiumState().isPremium() && diComponent.getNetworkState().isConnected()) {
                    AdsConfiguration adsConfiguration = (AdsConfiguration) diComponent.adsConfiguration.getValue();
                    // context is the last parent context saved in onCreateViewHolder and must be
                    // an Activity. When it is null, nothing about the ad is changed.
                    Activity activity = (Activity) context;
                    FrameLayout flNativeContainerListItemHomeAd = nativeAdHolder.binding.adContainer;
                    KotlinIntrinsics.checkNotNullExpressionValue(flNativeContainerListItemHomeAd, "flNativeContainerListItemHomeAd");
                    NativeType nativeType = NativeType.BANNER;
                    NativeAd admobNativeAd = nativeAd;
                    KotlinIntrinsics.checkNotNull(admobNativeAd);
                    if (activity != null) {
                        // Keep the first loaded ad as the shared one
                        if (AdsState.nativeAd == null) {
                            AdsState.nativeAd = admobNativeAd;
                        }
                        UnitHolder shown;
                        if (AdsState.nativeAd != null) {
                            // 0 is View.VISIBLE.
                            flNativeContainerListItemHomeAd.setVisibility(0);
                            AdsConfiguration.showNativeAd(activity, flNativeContainerListItemHomeAd, nativeType);
                            shown = UnitHolder.INSTANCE;
                        } else {
                            shown = null;
                        }
                        if (shown == null) {
                            flNativeContainerListItemHomeAd.setVisibility(8);
                        }
                    }
                }
                else {
                    nativeAdHolder.binding.adContainer.setVisibility(8);
                }
            }
        }
        else {
            FeatureViewHolder holderBinding = (FeatureViewHolder) holder;
            HomeItemBindingBase homeItemBinding = holderBinding.binding;
            HomeItemBinding binding = (HomeItemBinding) homeItemBinding;
            binding.clock = currentClock;
            // Mark the clock field dirty, under the binding's own lock, before m() and B() run.
            synchronized (binding) {
                binding.dirtyFlags |= 0x2L;
            }
            binding.m();
            binding.B();
            // The handler is set on every bind because holders are reused across positions.
            homeItemBinding.setHandler(clockRepository);
        }
    }

    @Override
    public final d2_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinIntrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        d2_2 nativeAdViewHolder;
        // Saved for onBindViewHolder, which casts it to an Activity to show ads.
        context = parent.getContext();
        // -1 inflates the ad layout; any other view type inflates the feature layout.
        if (viewType == -1) {
            NativeAdBindingBase nativeAdBinding = (NativeAdBindingBase) androidx.databinding.b_2.a(inflater, R.layout.list_item_home_native_ad, parent);
            KotlinIntrinsics.checkNotNull(nativeAdBinding);
            nativeAdViewHolder = new NativeAdViewHolder(nativeAdBinding);
        }
        else {
            HomeItemBindingBase homeItemBinding = (HomeItemBindingBase) androidx.databinding.b_2.a(inflater, R.layout.list_item_home_feature, parent);
            KotlinIntrinsics.checkNotNull(homeItemBinding);
            nativeAdViewHolder = new FeatureViewHolder(homeItemBinding);
        }
        return nativeAdViewHolder;
    }
}
