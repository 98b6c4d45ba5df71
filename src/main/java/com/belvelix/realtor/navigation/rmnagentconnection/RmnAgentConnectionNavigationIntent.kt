/*
 * Builds the intent that opens the app for an agent-connection deep link. A user who is not active
 * gets the registration screen, tagged with the agent-connection deep link as its auth launch
 * source; an active user gets HomeActivity when the search rewrite flag is on, else
 * SearchResultsActivity. getLaunchIntent then sets the link as the intent data and attaches a
 * DeepLink of type RMN_AGENT_CONNECTION to whichever intent was chosen.
 */
package com.belvelix.realtor.navigation.rmnagentconnection

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.functional.navigation.deeplinks.DeepLink
import com.belvelix.realtor.functional.navigation.deeplinks.DeepLinkType
import com.belvelix.realtor.functional.navigation.deeplinks.addDeepLink
import com.belvelix.realtor.search.results.ui.SearchResultsActivity
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.activity.ActivityExtraKeys
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.home.presentation.ui.HomeActivity

class RmnAgentConnectionNavigationIntent(
    private val application: Application,
    private val userStore: IUserStore
) {
    /**
     * The active-user check comes first, so the search rewrite flag only matters for active users.
     */
    private fun getBasicAgentConnectionIntent(isFotcSearchRewriteEnable: Boolean): Intent {
        return if (!userStore.isActiveUser) {
            Intent(
                application,
                RegistrationActivity::class.java
            ).apply {
                // Only the registration branch adds this flag; the two active-user intents are
                // returned without any flags.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(
                    ActivityExtraKeys.AUTH_LAUNCH_SOURCE,
                    AuthLaunchSource.RMN_AGENT_CONNECTION_DEEPLINK
                )
            }
        } else {
            if (isFotcSearchRewriteEnable) {
                Intent().apply {
                    // Naming the component by package and class name makes the intent explicit for
                    // this app.
                    setClassName(
                        application.packageName,
                        HomeActivity::class.java.name
                    )
                }
            } else {
                Intent().apply {
                    setClassName(
                        application.packageName,
                        SearchResultsActivity::class.java.name
                    )
                }
            }
        }
    }

    fun getLaunchIntent(
        agentConnectionUri: Uri,
        isFotcSearchRewriteEnable: Boolean
    ): Intent {
        // Data and deep link are set on whichever base intent was chosen, so every branch carries
        // the original URI.
        return getBasicAgentConnectionIntent(isFotcSearchRewriteEnable).apply {
            data = agentConnectionUri
            addDeepLink(
                DeepLink(
                    uri = agentConnectionUri.toString(),
                    type = DeepLinkType.RMN_AGENT_CONNECTION
                )
            )
        }
    }
}
