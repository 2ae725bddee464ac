/*
 * Shows an exit confirmation bottom sheet that starts uncancellable with its Exit and Cancel
 * buttons hidden until a task, run at once or posted to the main looper, reveals them.
 * onCreateView inflates the binding. onViewCreated sets the native ad container's visibility from
 * connectivity, premium status and AdFlags.nativeExit, then wires the rating listener and both
 * buttons. onStop and onDestroy remove any posted task still queued. The binding is nulled in
 * onDestroyView, so every binding!! access must run while the view exists.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.bottomSheet

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar

import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import adobservers.AdStateObservable

import adstate.AdsState

import app.databinding.ExitDialogBinding

import config.AdFlags

import di.DiComponent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import utils.setOnClick

class BottomSheetExit : BottomSheetDialogFragment() {
    // This property is only valid between onCreateView and
    // onDestroyView.
    private var binding: ExitDialogBinding? = null
    private val diComponent by lazy { DiComponent() }
    /**
     * The context is read through the binding, so the first access must happen while the view
     * exists; after that the lazy value stays cached.
     */
    private val globalContext by lazy { binding!!.root.context }

    /**
     * Each pending Runnable is kept so that the same instance can be passed to removeCallbacks on
     * the handler it was posted to.
     */
    var pendingCallback: Runnable? = null
    var pendingPostedTask: Runnable? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs the
     * fragment.
     */
    private val handler = Handler()
    private val postHandler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExitDialogBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the fields after removal means a later call finds nothing to remove.
        pendingCallback?.run { handler.removeCallbacks(this) }
        pendingCallback = null
        pendingPostedTask?.run { postHandler.removeCallbacks(this) }
        pendingPostedTask = null
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        pendingCallback?.run { handler.removeCallbacks(this) }
        pendingCallback = null
        pendingPostedTask?.run { postHandler.removeCallbacks(this) }
        pendingPostedTask = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity != null && isAdded) {
            // The sheet cannot be dismissed by back or swipe until the buttons are revealed,
            // either in the posted task or in the else branch.
            isCancelable = false
            val binding: ExitDialogBinding = binding!!

            // The ad path needs a connection, a non-premium user and a nonzero nativeExit flag;
            // otherwise the buttons appear immediately.
            if (diComponent.network.isConnected() && !diComponent.preferenceHelper.isPremium() && AdFlags.nativeExit != 0) {
                lifecycleScope.launch(Dispatchers.Main) {
                    if (context != null) {
                        Log.d("MyTag", "Unknown Class: setCoroutine: Coroutine: Called")
                    }
                    // The Runnable captures the local non-null binding rather than reading the
                    // field.
                    pendingPostedTask = Runnable {
                        binding.animationView.pauseAnimation()
                        binding.mbExitBottomSheetExit.setVisibility(View.VISIBLE)
                        binding.mbCancelBottomSheetExit.setVisibility(View.VISIBLE)
                        binding.waitText.setVisibility(View.INVISIBLE)
                        isCancelable = true
                    }
                    // Posting defers the reveal to a later main-looper pass, and onStop removes it
                    // if the sheet stops first.
                    postHandler.post(pendingPostedTask!!)
                }

            } else {
                binding.mbExitBottomSheetExit.setVisibility(View.VISIBLE)
                binding.mbCancelBottomSheetExit.setVisibility(View.VISIBLE)
                binding.waitText.setVisibility(View.INVISIBLE)
                isCancelable = true
            }

        }
        if (isAdded) {

            // This hides the container if any one of three conditions holds: offline, premium
            // according to billing, or nativeExit equal to 0.
            if ((!diComponent.network().isConnected()
                            || diComponent.billing().isPremium()
                            || AdFlags.nativeExit == 0))
            {
                binding!!.nativeAdContainer.visibility = View.GONE
            }

            // When connected, this branch only logs, and the container keeps the visibility set by
            // the check above.
            if ((diComponent.network().isConnected())) {
                Log.d("BottomSheet", "BottomsheetIf false")
            } else if ((!diComponent.network().isConnected()))
            {
                binding!!.nativeAdContainer.visibility = View.GONE
                Log.d("BottomSheet", "BottomsheetElse false")
            } else if (diComponent.billing().isPremium()) {
                binding!!.nativeAdContainer.visibility = View.GONE
            } else {
                // The observer is bound to the view lifecycle, and each true value shows the
                // container once the fragment is resumed.
                AdStateObservable.state
                        .observe(viewLifecycleOwner) { aBoolean: Boolean ->
                            if (aBoolean) {
                                lifecycleScope.launchWhenResumed {
                                    binding!!.nativeAdContainer.visibility = View.VISIBLE
                                    Log.d("BottomSheet", "BottomsheetGlobal false")
                                }
                            }
                        }

            }




            if(isAdded) {

                binding!!.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

            binding!!.ratingBar.onRatingBarChangeListener = ratingListener

            // Exit clears AdsState.callBack before finishing the activity and removing its task.
            binding!!.mbExitBottomSheetExit.setOnClick {

                diComponent.ads()
                AdsState.callBack = null

                activity?.finishAndRemoveTask()

            }
            binding!!.mbCancelBottomSheetExit.setOnClick {
                dismiss()
            }
        }
    }


    /**
     * The rating is truncated to whole stars, so 3.5 becomes 3 and shows rateBswExit, while 4.0
     * shows ratingGood.
     */
    private val ratingListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
            val stars = rating.toInt()
            if (stars >= 4) {
                binding!!.ratingGood.setVisibility(View.VISIBLE)
                binding!!.rateBswExit.setVisibility(View.INVISIBLE)
            } else {
                binding!!.ratingGood.setVisibility(View.INVISIBLE)
                binding!!.rateBswExit.setVisibility(View.VISIBLE)
            }
        }


    companion object {
        const val DEFAULT_POSITION = 0
    }

}
