/*
 * Wires the manage-subscription screen's two controls to one click listener class, told apart by a
 * number, and pops this screen on back.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.premium

import app.databinding.ManageSubscriptionBinding
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment
import listeners.ManageSubscriptionClickListener

/**
 * Shown to premium users: the cross goes back and the manage control opens the store's
 * subscriptions page for this package.
 */
class FragmentManageSubscription : BaseFragment<ManageSubscriptionBinding>(R.layout.fragment_premium_manage) {

    override fun onNavigateBack() {
        popFrom(R.id.fragmentManageSubscription)
    }

    override fun onViewReady() {
    }

    override fun onFirstViewCreated() {
        // Code 0 goes with the cross icon and code 1 with the container row.
        binding.ifvIcon.setOnClickListener(ManageSubscriptionClickListener(this, 0))
        binding.rlContainer.setOnClickListener(ManageSubscriptionClickListener(this, 1))
    }
}
