/*
 * Runs a dashboard with two buttons: Clocks goes to the home screen and Customize opens the clock
 * screen with the selected clock. On first view creation it picks the clock from the stored last
 * clock id. It shows a large native ad once AdStateObservable reports a load and preloads a
 * dashboard interstitial. The started flag, set in onStart and cleared in onStop, lets clicks hand
 * off to an interstitial. Otherwise, when the interstitial flag is 1 and the user is not premium,
 * a click shows a lazily built progress dialog and navigates 5000 ms later. onPause dismisses that
 * dialog.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.home

import android.app.Activity
import android.app.Dialog
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import adobservers.AdStateObservable
import app.ads.callbacks.CallbackAdapter
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.adsConfiguration.enums.NativeType
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment
import app.databinding.DashboardBindingBase
import app.navigation.ActionFragmentHomedashBoardToFragmentClock
import homeui.InsetsListener
import app.navigation.ProgressDialogHolder
import config.AdFlags
import logging.AppLogger
import app.language.ClockList
import utils.setOnClick

class FragmentHomedashBoard : BaseFragment<DashboardBindingBase>(R.layout.fragment_homedash_board) {
    private val dpHome by lazy { ClockList() }
    private var selectedClock: Clock? = null
    private var started = false
    fun navigateHome(){
        // Any exception thrown by navigateTo is printed rather than propagated, which also covers
        // the delayed call posted from the Clocks button.
        try {
            navigateTo(
                R.id.fragmentHomedashBoard,
                ActionOnlyNavDirections(R.id.action_fragmentHomedashBoard_to_fragmentHome)
            )
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    fun navigateToClock(){
        try {
        // Nothing happens if no clock was resolved in onFirstViewCreated.
        selectedClock?.let {
            navigateTo(
                R.id.fragmentHomedashBoard,
                ActionFragmentHomedashBoardToFragmentClock(it)
            )
        }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    override fun onNavigateBack() {
    }

    /**
     * Built on first access. If context is null at that moment, the lazy value is null and stays
     * null for this instance.
     */
    private val _progressDialog: ProgressDialogHolder? by lazy {
        context?.let {
            ProgressDialogHolder().apply {
                // The context is cast to Activity to get its layoutInflater.
                val inflater: LayoutInflater = (it as Activity).layoutInflater
                val dialogView = inflater.inflate(R.layout.progress_dailog, null)
                textView = dialogView.findViewById(R.id.cp_title) as TextView
                val cpCardView: CardView = dialogView.findViewById(R.id.cp_cardview) as CardView
                val cpProgressBar: ProgressBar = dialogView.findViewById(R.id.cp_pbar) as ProgressBar

                cpCardView.setCardBackgroundColor(Color.parseColor("#70000000"));
                // BlendModeColorFilter needs API 29, so older versions take the PorterDuff
                // overload of setColorFilter instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    cpProgressBar.indeterminateDrawable.colorFilter = BlendModeColorFilter(
                        ResourcesCompat.getColor(
                            it.resources,
                            R.color.primary_200,
                            null
                        ), BlendMode.SRC_ATOP
                    )
                } else {
                    cpProgressBar.indeterminateDrawable.setColorFilter(
                        ResourcesCompat.getColor(
                            it.resources,
                            R.color.primary_200,
                            null
                        ), PorterDuff.Mode.SRC_ATOP
                    )
                }
                textView.setTextColor(Color.WHITE)
                dialog = Dialog(it, R.style.CustomDialogTheme)
                dialog.window?.decorView?.rootView?.setBackgroundResource(R.color.dialogBackground)
                dialog.window?.decorView?.setOnApplyWindowInsetsListener(InsetsListener())
                dialog.setContentView(dialogView)
            }
        }

    }

    private val progressDialog: ProgressDialogHolder?
        get() = _progressDialog

    override fun onViewReady() {

    }
    companion object{
        const val ZERO=0
    }
    override fun onFirstViewCreated() {
            try {
                if(component.preferenceHelper().lastClockId() != -1){
                    selectedClock?.id= component.preferenceHelper().lastClockId()
                }else {
                    selectedClock?.id = ZERO
                }
                // The stored id is used as an index into the built list. For example, id 3 with 10
                // clocks gives clocks[3], while id -1 or id 12 falls back to clocks[0].
                val clockId = component.preferenceHelper().lastClockId()

                val clocks = dpHome.buildClocks()

                // Any exception in this block is logged by the catch below, including clocks[ZERO]
                // on an empty list. In that case selectedClock stays null and navigateToClock does
                // nothing.
                selectedClock = if (clockId != -1 && clockId < clocks.size) {
                     clocks[clockId]
                } else {
                     clocks[ZERO]
                }

            }catch (e:Exception){
                AppLogger.logError("DashBoard", e)
            }
        // Observing with viewLifecycleOwner ties the observer to this view. launchWhenResumed
        // waits until the fragment is resumed, and isAdded is checked again before the ad is
        // shown.
        AdStateObservable.state.observe(viewLifecycleOwner) { isLoaded ->
            if (isLoaded) {
                lifecycleScope.launchWhenResumed {
                    if (isAdded) {
                        component.adsConfiguration.showNativeAd(
                            activity,
                            binding.flNativeContainerSplashDashboard,
                            NativeType.LARGE
                        )
                    }
                }
            }
        }
        // The container is hidden when ads are disabled, the user is premium, or nativeDash is 0.
        if (!component.adsLoader.enabled || component.preferenceHelper.isPremium() || AdFlags.nativeDash==0){
            binding.flNativeContainerSplashDashboard.visibility=View.GONE
        }
        // The dashboard interstitial is preloaded only when isAdShowing() is false, the fragment
        // is attached and interDashboard is 1.
        if(!component.adsLoader().isAdShowing() && isAdded){
            if(AdFlags.interDashboard == 1) {
                Log.d("AdsInformation", "Call Admob Dashboard Interstitial2")
                component.adsLoader().loadInterstitial(
                    activity,
                    getStringOrEmpty(R.string.admob_interstitial_dashboard_id), AdFlags.interDashboard,
                    component.preferenceHelper()
                        .isPremium(), component.adsLoader.enabled, CallbackAdapter(this, 0)
                )
            }
        }
        // The Clocks and Customize handlers share one flow and differ only in the target and in
        // the CallbackAdapter argument: 0 here, 1 for Customize.
        binding.dasboardClocks.setOnClick {
            if (component.adsLoader.enabled) {
                if(started){
                    // While started and isAdShowing() is true, the interstitial is shown and the
                    // click returns without navigating here.
                    if(component.adsLoader().isAdShowing()){
                        activity?.let {
                            component.adsLoader.showInterstitial(it,CallbackAdapter(this, 0))
                        }
                        return@setOnClick
                    }
                }

                if (AdFlags.interDashboard == 1) {

                    // adsLoader.enabled is already true in this branch, so this test reduces to
                    // the premium check.
                    if(component.preferenceHelper.isPremium() && component.adsLoader.enabled) {
                        navigateHome()
                    }else {
                        // If progressDialog is null, no dialog appears, but the delayed navigation
                        // below is still posted.
                        progressDialog?.apply {
                            textView.text = "Please Wait..."
                            dialog.show()
                        }

                        // The main-looper handler runs the navigation 5000 ms after the click
                        // whether or not the dialog is still visible.
                        Handler(Looper.getMainLooper()).postDelayed({
                            navigateHome()
                        }, 5000)
                    }
                }else{
                    navigateHome()
                }
            }else{
                navigateHome()
            }
        }
        // Same flow as the Clocks button, but it ends in navigateToClock.
        binding.dasboardCustomize.setOnClick {
            if (component.adsLoader.enabled) {
                if(started){
                    if(component.adsLoader().isAdShowing()){
                        activity?.let {
                            component.adsLoader.showInterstitial(it,CallbackAdapter(this, 1))
                        }
                        return@setOnClick
                    }
                }

                if (AdFlags.interDashboard == 1) {
                    if(component.preferenceHelper.isPremium() && component.adsLoader.enabled) {
                        navigateToClock()
                    }else {
                        progressDialog?.apply {
                            textView.text = "Please Wait..."
                            dialog.show()
                        }

                        Handler(Looper.getMainLooper()).postDelayed({
                            navigateToClock()
                        }, 5000)
                    }
                }else{
                    navigateToClock()
                }
            }else{
                navigateToClock()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        started = false
        // The adsLoader's cachedAd is cleared when this fragment is destroyed.
        component.adsLoader().cachedAd=null

    }
    override fun onPause() {
        super.onPause()
        // Reading progressDialog here builds the dialog if no click has done so yet. An
        // IllegalArgumentException from dismiss is printed instead of thrown.
        progressDialog?.apply {
            try{
                dialog.dismiss()
            }catch (e:IllegalArgumentException){
                e.printStackTrace()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // started is true only between onStart and onStop, and the click handlers check it before
        // showing the interstitial.
        started=true
    }

    override fun onStop() {
        super.onStop()
        started=false
    }



}
