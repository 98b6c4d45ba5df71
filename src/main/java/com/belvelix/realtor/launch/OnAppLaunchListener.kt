package com.belvelix.realtor.launch

/**
 * A fun interface, so a Kotlin lambda converts to it directly.
 */
fun interface OnAppLaunchListener {
    /**
     * An action to invoke once on app launch.
     *
     * For example: sending analytics events.
     */
    fun onAppLaunch()
}
