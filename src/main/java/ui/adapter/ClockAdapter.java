/*
 * Feeds Clock items to a RecyclerView, using each clock's id as its view type: id -1 selects a
 * native-ad row and any other id a feature row. onCreateViewHolder inflates the matching
 * data-binding layout and stores the parent's context, which onBindViewHolder later casts to an
 * Activity for showing the ad. Feature rows get the clock and the repository as their handler. Ad
 * rows are shown only when nativeAd is set, the user is not premium and the network is connected;
 * the first such ad is kept in the shared AdsState slot.
 */
package ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAd2;
import app.navigation.ClockRepository;

import app.databinding.HomeItemBindingBase;
import app.databinding.NativeAdBindingBase;

import com.velritia.analogclock.clocklivewallpaper.R;
import com.velritia.analogclock.clocklivewallpaper.adsConfiguration.AdsConfiguration;
import com.velritia.analogclock.clocklivewallpaper.adsConfiguration.enums.NativeType;
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock;
import com.google.android.gms.ads.nativead.NativeAd;

import di.DiComponent;

import adstate.AdsState;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ClockAdapter extends ListAdapter<Clock, RecyclerView.ViewHolder> {
    public static final ViewTypeDiffCallback<Clock> diffCallback = new ViewTypeDiffCallback<>(0);
    public final ClockRepository clockRepository;
    public final DiComponent diComponent;
    /**
     * Taken from the parent in onCreateViewHolder and cast to Activity when an ad row is bound.
     */
    public Context context;
    /**
     * Public and not set in this class; while it is null, binding an ad row leaves the container's
     * visibility unchanged.
     */
    public NativeAd nativeAd;

    public ClockAdapter(ClockRepository clockRepository, DiComponent diComponent, InterstitialAd2 interstitialAd2) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(diComponent, "diComponent");
        Intrinsics.checkNotNullParameter(interstitialAd2, "nativeAdsConfig");
        this.clockRepository = clockRepository;
        this.diComponent = diComponent;
    }

    @Override
    public final int getItemViewType(int position) {
        // Because the id is the view type, a clock with id -1 yields an ad row and each distinct
        // id gets its own view type.
        return getItem(position).id;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Clock currentClock = getItem(position);
        if (holder.getItemViewType() == -1) {
            NativeAdViewHolder nativeAdHolder = (NativeAdViewHolder) holder;
            if (nativeAd != null) {
                DiComponent diComponent = this.diComponent;
                // Premium users and offline devices get the ad container hidden instead.
                if (!diComponent.getPremiumState().isPremium() && diComponent.getNetworkState().isConnected()) {
                    AdsConfiguration adsConfiguration = diComponent.getAdsConfiguration();
                    Activity activity = (Activity) context;
                    FrameLayout flNativeContainerListItemHomeAd = nativeAdHolder.binding.adContainer;
                    Intrinsics.checkNotNullExpressionValue(flNativeContainerListItemHomeAd, "flNativeContainerListItemHomeAd");
                    NativeType nativeType = NativeType.BANNER;
                    NativeAd admobNativeAd = nativeAd;
                    Intrinsics.checkNotNull(admobNativeAd);
                    if (activity != null) {
                        // Keep the first loaded ad as the shared one
                        if (AdsState.nativeAd == null) {
                            AdsState.nativeAd = admobNativeAd;
                        }
                        Unit shown;
                        if (AdsState.nativeAd != null) {
                            // Visibility 0 is View.VISIBLE and 8 is View.GONE.
                            flNativeContainerListItemHomeAd.setVisibility(0);
                            adsConfiguration.showNativeAd(activity, flNativeContainerListItemHomeAd, nativeType);
                            shown = Unit.INSTANCE;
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
            // Any view type other than -1 is a feature row, so every clock id besides -1 lands in
            // this cast.
            FeatureViewHolder holderBinding = (FeatureViewHolder) holder;
            HomeItemBindingBase homeItemBinding = holderBinding.binding;
            homeItemBinding.setClock(currentClock);
            homeItemBinding.setHandler(clockRepository);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder nativeAdViewHolder;
        // Overwritten on every holder creation, so the adapter keeps the most recent parent's
        // context.
        context = parent.getContext();
        if (viewType == -1) {
            // attachToParent is false because RecyclerView adds the row view to the parent itself.
            NativeAdBindingBase nativeAdBinding = DataBindingUtil.inflate(inflater, R.layout.list_item_home_native_ad, parent, false);
            Intrinsics.checkNotNull(nativeAdBinding);
            nativeAdViewHolder = new NativeAdViewHolder(nativeAdBinding);
        }
        else {
            HomeItemBindingBase homeItemBinding = DataBindingUtil.inflate(inflater, R.layout.list_item_home_feature, parent, false);
            Intrinsics.checkNotNull(homeItemBinding);
            nativeAdViewHolder = new FeatureViewHolder(homeItemBinding);
        }
        return nativeAdViewHolder;
    }
}
