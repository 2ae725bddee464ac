/*
 * Base for fragments that navigate with a NavController and send the system back press to their
 * own onNavigateBack. Each navigation call waits via launchWhenCreated and then does nothing
 * unless the fragment is still added and the current destination matches the id passed in, so
 * calls from a screen no longer on top are dropped.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.fragments.base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.appLanguage.FragmentAppLanguageMain

abstract class BaseNavFragment : FragmentGeneral() {

    companion object {

        /**
         * Compares ids only; a null current destination never matches.
         */
        private fun BaseNavFragment.isCurrentDestination(destinationId: Int): Boolean =
            findNavController().currentDestination?.id == destinationId

        /**
         * Takes the language screen back to home by popping down to fragmentHome while keeping it,
         * and only while fragmentAppLanguageMain is current.
         */
        fun FragmentAppLanguageMain.popLanguageToHome() {
            lifecycleScope.launchWhenCreated {
                if (!isAdded || !isCurrentDestination(R.id.fragmentAppLanguageMain)) return@launchWhenCreated

                val navController = findNavController()

                navController.popBackStack(R.id.fragmentHome, false)
            }
        }
    }

    var navigationEnabled = true

    fun navigateTo(destinationId: Int, navigateDest: Int) {
        lifecycleScope.launchWhenCreated {

            // Without this check a repeated tap could call navigate from the next destination,
            // where the action may not exist and the call would throw.
            if (!isAdded || !isCurrentDestination(destinationId)) return@launchWhenCreated

            val navController = findNavController()
            navController.navigate(navigateDest)
        }
    }

    fun navigateTo(
        destinationId: Int,
        navigationDirections: NavDirections,
    ) {
        lifecycleScope.launchWhenCreated {

            if (!isAdded || !isCurrentDestination(destinationId)) return@launchWhenCreated

            val navController = findNavController()
            navController.navigate(navigationDirections.actionId, navigationDirections.arguments)
        }
    }

    fun navigateBack(destinationId: Int) = popFrom(destinationId)

    fun popIfCurrent(destinationId: Int) = popFrom(destinationId)

    fun popFrom(destinationId: Int) {
        lifecycleScope.launchWhenCreated {

            if (!isAdded || !isCurrentDestination(destinationId)) return@launchWhenCreated

            val navController = findNavController()

            // Pops the current destination inclusively, so the entry below it becomes current; an
            // empty back stack leaves navigation unchanged.
            if (navController.currentBackStack.value.isNotEmpty()) {
                val currentDestinationId = navController.currentDestination!!.id

                navController.popBackStack(
                    currentDestinationId,
                    true,
                )
            }
        }
    }

    /**
     * The callback is tied to this fragment's lifecycle and enabled from the start, so it replaces
     * the default back behavior until the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context as FragmentActivity).onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onNavigateBack()
                }
            },
        )
    }

    abstract fun onNavigateBack()
}
