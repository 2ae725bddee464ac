/*
 * Shows the home screen as a one-column grid of clocks that ClockList builds. It also starts a
 * home native ad load and wires the premium and settings buttons. An ad-aware span lookup is
 * installed only when the native-home flag is 1, ads are enabled and the user is not premium.
 * Otherwise the list is trimmed before it goes to the adapter.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.home

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import ui.adapter.ClockAdapter
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment
import app.databinding.HomeBindingBase
import app.ads.callbacks.CallbackAdapter
import app.navigation.ClockRepository
import config.AdFlags
import homeui.FeatureSpanSizeLookup
import app.language.ClockList
import utils.setOnClick

class FragmentHome : BaseFragment<HomeBindingBase>(R.layout.fragment_home) {
    lateinit var adapterHome: ClockAdapter
    /**
     * Cast to ArrayList so entries can be removed in place below. Being lazy, the list is built
     * once per fragment instance and keeps any removals.
     */
    private val _featuresList by lazy {
        ClockList().buildClocks() as ArrayList<Clock>
    }


    override fun onNavigateBack() {
        // The first-launch flag is cleared on the first back navigation only while it is still
        // set.
        if (component.preferenceHelper().isFirstLaunch()) {
            component.preferenceHelper().markFirstLaunchDone()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onResume() {
        super.onResume()

    }



    override fun onViewReady() {
        if (component.preferenceHelper().isPremium()){
            binding.ifvPremiumHome.visibility = View.VISIBLE
        }else{
            binding.ifvPremiumHome.visibility = View.VISIBLE
        }

    }
    companion object{
        const val ZERO=0
    }
    override fun onFirstViewCreated() {
        binding.apply {
            binding.tvTitleHome1.text= component.titleSpanFormatter.styleText(resources.getString(R.string.app_name))
        }
        Log.d("AdsInformation", "Call fragHome Native")
        // The load request carries the nativeHome flag, the premium state and the ads-enabled
        // state, plus a callback bound to this fragment.
        component.adsConfiguration.loadNative(activity, getStringOrEmpty(R.string.admob_native_home_id), AdFlags.nativeHome, component.preferenceHelper.isPremium(), component.adsLoader.enabled,CallbackAdapter(this))

        adapterHome = ClockAdapter(ClockRepository(this),component,component.interstitialAds)
        // With a span count of 1, every item fills a full row unless FeatureSpanSizeLookup returns
        // other sizes.
        val layoutManager = GridLayoutManager(context,1)
        // The span lookup is used only when nativeHome is 1, ads are enabled and the user is not
        // premium. In every other case, entries with id -1 are removed, so they only appear next
        // to the ad layout.
        val isNativeEnable = AdFlags.nativeHome == 1
        if (isNativeEnable && component.adsLoader.enabled && !component.preferenceHelper.isPremium()){
            // here is ad
            layoutManager.setSpanSizeLookup(FeatureSpanSizeLookup(this))
        }else{
            // The loop runs over a copy made by toList(), so removing from _featuresList inside it
            // does not disturb the iteration.
            _featuresList.toList().forEach {
                if (it.id == -1){
                    _featuresList.remove(it)
                }
            }
        }
        binding.apply {
            recyclerViewHome.layoutManager = layoutManager
            recyclerViewHome.adapter = adapterHome
        }
        // A new List is built from _featuresList, so the adapter receives the list after any id -1
        // removal.
        adapterHome.submitList(_featuresList.toList())
        // Premium users open subscription management, and everyone else opens the premium screen.
        binding.ifvPremiumHome.setOnClick {
            if (component.preferenceHelper().isPremium()) {
                navigateTo(R.id.fragmentHome,
                    R.id.action_fragmentHome_to_fragmentManageSubscription
                )
            } else {
                navigateTo(R.id.fragmentHome, R.id.action_fragmentHome_to_fragmentPremium)
            }
        }
        binding.ifvSettingsHome.setOnClick {
            navigateTo(R.id.fragmentHome, R.id.action_fragmentHome_to_fragmentSettings)
        }
    }




}
