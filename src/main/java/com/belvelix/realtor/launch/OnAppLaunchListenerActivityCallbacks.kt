/*
 * Registered as activity lifecycle callbacks, it calls the wrapped listener once, when the first
 * activity is created after registration; every other lifecycle event does nothing.
 */
package com.belvelix.realtor.launch

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean

class OnAppLaunchListenerActivityCallbacks(
    private val listener: OnAppLaunchListener
) : Application.ActivityLifecycleCallbacks {
    private val isLaunched = AtomicBoolean(false)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // compareAndSet lets only the first caller, even across threads, flip the flag and fire
        // the listener.
        if (isLaunched.compareAndSet(false, true)) {
            listener.onAppLaunch()
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
