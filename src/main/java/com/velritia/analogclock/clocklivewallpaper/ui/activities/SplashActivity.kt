/*
 * Chooses the first splash screen from the stored first-run flag: the start screen when the flag
 * is true or missing, otherwise the second screen. onCreate builds the graph through
 * navigateToStart, and postNavigation queues a PostNavigationRunnable for this activity on a
 * Handler.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler

import androidx.navigation.fragment.NavHostFragment

import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.ui.activities.base.BaseActivity

import app.databinding.SplashFragmentBinding

import logging.AppLogger

import runnables.PostNavigationRunnable

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity(R.layout.activity_splash) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            navigateToStart()
        }catch (e: IllegalArgumentException){
            AppLogger.logException("Navigation", e)
        }
    }

    /**
     * Graph-state errors are logged here, and onCreate catches illegal-argument errors.
     */
    fun navigateToStart(){
        try {
            val navController = ((supportFragmentManager.findFragmentById((binding as SplashFragmentBinding).fragmentContainer.id)) as NavHostFragment).navController
            val navGraph = navController.navInflater.inflate(R.xml.nav_graph_splash)
            val preferences = diComponent.preferences()
            if (preferences.sharedPreferences.getBoolean(preferences.firstRunKey, true)) navGraph.setStartDestination(R.id.fragmentSplashStart) else navGraph.setStartDestination(R.id.fragmentSplashSecond)
            navController.setGraph(navGraph, null)
        }catch (e:IllegalStateException){
            AppLogger.logException("NavGraph", e)
        }
    }

    fun postNavigation() {
        // Handler() binds to the calling thread's looper, so the runnable runs on a later pass of
        // that loop.
        Handler().post(PostNavigationRunnable(this))
    }
}
