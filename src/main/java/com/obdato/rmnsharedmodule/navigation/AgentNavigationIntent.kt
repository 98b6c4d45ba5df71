/*
 * Builds the Intent that opens AgentAffiliationStatusActivity in the app's own package, with the
 * deeplink Uri as its data.
 */
package com.obdato.rmnsharedmodule.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.obdato.functional.agent.presentation.ui.screen.AgentAffiliationStatusActivity
import javax.inject.Inject

/**
 * Builds Intent for agent affiliation navigation.
 */
internal class AgentNavigationIntent @Inject constructor(private val application: Application) {

    private fun createBaseIntent(): Intent {
        return Intent().apply {
            // With SINGLE_TOP, an instance already on top gets the new Uri instead of a second
            // copy being stacked.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            setClassName(
                application.packageName,
                AgentAffiliationStatusActivity::class.java.name
            )
        }
    }

    fun buildAgentIntent(agentUri: Uri): Intent {
        return createBaseIntent().apply {
            data = agentUri
        }
    }
}
