/*
 * Hosts the main navigation graph, which starts at the home fragment, and asks the Play update
 * service for an immediate update during creation. onCreate takes the NavController from the
 * container fragment before it inflates the graph, and the up and back handlers use that
 * controller. On the home screen, back marks first run done and exits only on a second press
 * within the interval. onPause also marks first run done, and onDestroy clears the shared running
 * flag.
 */
package com.velritia.analogclock.clocklivewallpaper.ui.activities

import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp

import com.velritia.analogclock.clocklivewallpaper.R
import com.velritia.analogclock.clocklivewallpaper.ui.activities.base.BaseActivity

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import globals.AppFlags

import app.databinding.FragmentContainerBinding

import logging.AppLogger

class MainActivity : BaseActivity(R.layout.activity_main) {

    private var lastBackPressTime: Long = 0 // Store the time of the last back press
    private val backPressInterval = 2000L // Interval to detect double press (in milliseconds)
    val logTag = "MainActivity"

    /**
     * Registered as the activity is constructed, because a launcher must be registered before the
     * activity starts; its result callback is empty, so the outcome of the update screen is
     * ignored.
     */
    private val updateLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    /**
     * Assigned in onCreate; the up and back handlers read it, so they rely on onCreate having run
     * first.
     */
    private lateinit var navController: NavController

    /**
     * Built from the inflated graph, so navigateUp treats the graph's start destination, the home
     * fragment, as top level.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // Takes the controller from the NavHostFragment held in the layout's fragment
            // container.
            val navHostFragment = supportFragmentManager.findFragmentById((binding as FragmentContainerBinding).fragmentContainer.id) as NavHostFragment
            navController = navHostFragment.navController
        } catch (e: NullPointerException){
            e.printStackTrace()
        }

        try {
            // Update-check failures are logged so that the navigation setup below still runs.
            forceUpdate()
        } catch (e: Exception) {
            AppLogger.logException("Update", e)
        }

        val navGraph = navController.navInflater.inflate(R.xml.nav_graph)
        // The start destination is set in code before setGraph, so home is always the first screen
        // shown.
        navGraph.setStartDestination(R.id.fragmentHome)
        navController.setGraph(navGraph, null)
        appBarConfiguration = AppBarConfiguration(navGraph)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to default up handling when the controller has nothing to pop.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // Any screen other than home gets ordinary back navigation.
        if (navController.currentDestination?.id != R.id.fragmentHome) {
            super.onBackPressed()
        } else {
            val preferences = diComponent.preferences()
            // The default of true counts a missing key as first run; marking it done makes the
            // splash pick its second screen on the next launch.
            if (preferences.sharedPreferences.getBoolean(preferences.firstRunKey, true)) {
                diComponent.preferences().markFirstRunDone()
            }
            val currentTime = System.currentTimeMillis()
            // Example: presses at 10000 and 11500 ms differ by 1500, which is under 2000, so the
            // app exits; a press at 12500 after one at 10000 only shows the toast again and resets
            // the time.
            if (currentTime - lastBackPressTime < backPressInterval) {
                super.onBackPressed()
                // Finishes the task and also removes it from the recents list.
                finishAndRemoveTask()
            } else {
                Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show()
                lastBackPressTime = currentTime
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d(logTag, "onPause Called")
        // Marks first run done whenever the activity leaves the foreground, not only on back from
        // home.
        diComponent.preferences().markFirstRunDone()
    }

    override fun onResume() {
        super.onResume()
        Log.d(logTag, "onResume Called")
    }

    override fun onRestart() {
        super.onRestart()
        Log.d(logTag, "onRestart Called")
    }

    override fun onStop() {
        super.onStop()
        Log.d(logTag, "onStop Called")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(logTag, "onDestroy Called")
        if (AppFlags.isRunning) {
            AppFlags.isRunning = false
        }
    }

    // Starts an immediate update flow when the store reports an available update
    private fun forceUpdate() {
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(this)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Runs asynchronously after onCreate returns; it starts the full-screen flow only when an
        // update is available and the immediate type is allowed.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                try {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            updateLauncher,
                            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                        )
                    } catch (e: java.lang.Exception) {
                        Log.e("ForceUpdateError", e.message.toString())
                        AppLogger.logException("ForceUpdateError", e)
                    }
                } catch (e: IntentSender.SendIntentException) {
                }
            }
        }

        appUpdateInfoTask.addOnSuccessListener { }
    }
}
