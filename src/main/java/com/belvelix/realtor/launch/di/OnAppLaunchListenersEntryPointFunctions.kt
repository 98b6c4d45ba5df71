@file:JvmName("OnAppLaunchListenersEntryPointKt")

package com.belvelix.realtor.launch.di

import android.app.Application
import com.belvelix.realtor.launch.OnAppLaunchListener
import com.belvelix.realtor.launch.registerOnAppLaunchListener
import com.belvelix.realtor.logger.RealtorLog
import dagger.hilt.EntryPoints

private const val TAG = "OnAppLaunchListeners"

/**
 * Return all [OnAppLaunchListener]s available via Dependency Injection.
 */
internal val Application.onAppLaunchListeners: Set<OnAppLaunchListener>
    get() = EntryPoints
        .get(this, OnAppLaunchListenersEntryPoint::class.java)
        .onAppLaunchListeners

/**
 * Subscribe [listeners] to app launch events and dispatch them all together.
 *
 * @param listeners The [OnAppLaunchListener] instances to subscribe.
 *   They are executed in turn on launch; an [Exception] thrown by one of them
 *   is logged and does not stop the others. Defaults to the listeners available
 *   from dependency injection via [onAppLaunchListeners].
 */
@JvmOverloads
fun Application.subscribeOnAppLaunchListeners(
    listeners: Set<OnAppLaunchListener> = onAppLaunchListeners
) {
    // The default argument calls EntryPoints.get at call time, so the Hilt singleton component
    // must already exist. All listeners share this one callback and run in turn on the first
    // activity creation.
    registerOnAppLaunchListener {
        listeners.forEach { listener ->
            try {
                // Only Exception is caught. An Error such as OutOfMemoryError escapes and stops
                // the remaining listeners.
                listener.onAppLaunch()
            } catch (e: Exception) {
                // Log and continue so one failing listener does not stop the others.
                RealtorLog.e(TAG, "OnAppLaunchListener failed", e)
            }
        }
    }
}
