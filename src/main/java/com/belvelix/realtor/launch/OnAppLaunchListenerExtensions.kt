package com.belvelix.realtor.launch

import android.app.Application

/**
 * Equivalent to registering the [OnAppLaunchListener] as an activity callback.
 */
fun Application.registerOnAppLaunchListener(listener: OnAppLaunchListener) {
    // Each call registers a new callback with its own flag, so registering twice calls the
    // listener twice.
    registerActivityLifecycleCallbacks(OnAppLaunchListenerActivityCallbacks(listener))
}
