/*
 * Builds a registration screen intent for an agent connection link, setting the link as the intent
 * data and also recording it as a typed deep link.
 */
package com.belvelix.realtor.navigation.registration

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.functional.navigation.IntentNavigationTarget
import com.belvelix.realtor.functional.navigation.deeplinks.DeepLink
import com.belvelix.realtor.functional.navigation.deeplinks.DeepLinkType
import com.belvelix.realtor.functional.navigation.deeplinks.addDeepLink
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource

class RmnAgentConnectionRegistrationTarget(
    context: Context,
    authLaunchSource: AuthLaunchSource,
    agentConnectionUri: Uri
) : IntentNavigationTarget() {
    override val intent: Intent = RegistrationActivity.createIntent(
        context = context,
        authLaunchSource = authLaunchSource,
    ).apply {
        data = agentConnectionUri
        // The same URI is attached twice: once as raw intent data and once, through addDeepLink,
        // as a DeepLink tagged RMN_AGENT_CONNECTION, so the link's type travels with it.
        addDeepLink(
            DeepLink(
                uri = agentConnectionUri.toString(),
                type = DeepLinkType.RMN_AGENT_CONNECTION
            )
        )
    }
}
