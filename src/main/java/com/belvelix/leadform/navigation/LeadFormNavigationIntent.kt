/*
 * Builds an explicit ScheduleTourActivity Intent in the app's own package and sets the given Uri
 * as its data.
 */
package com.belvelix.leadform.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.belvelix.leadform.activity.ScheduleTourActivity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeadFormNavigationIntent @Inject constructor(
    private val application: Application,
) {
    fun getLaunchIntent(agentUri: Uri): Intent {
        return getBasicAgentIntent().apply {
            data = agentUri
        }
    }

    private fun getBasicAgentIntent(): Intent {
        return Intent().apply {
            // With single-top, an instance already at the top of the task receives the Intent
            // instead of a new one being started.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

            val className = ScheduleTourActivity::class.java.name
            setClassName(application.packageName, className)
        }
    }
}
