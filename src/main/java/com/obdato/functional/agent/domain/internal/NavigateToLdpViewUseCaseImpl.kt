/*
 * Builds the listing detail deeplink for a property id and resolves it through the app router into
 * a launchable Intent, emitted as a one-item flow.
 */
package com.obdato.functional.agent.domain.internal

import android.content.Intent
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.functional.navigation.deeplinks.LdpDeeplinks
import com.belvelix.realtor.functional.navigation.findIntentTarget
import com.obdato.functional.agent.domain.usecase.NavigateToLdpViewUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

internal class NavigateToLdpViewUseCaseImpl @Inject constructor(
    private val appRouter: Router,
    private val ldpDeeplink: LdpDeeplinks
) : NavigateToLdpViewUseCase {
    override operator fun invoke(propertyId: String): Flow<Intent> {
        val deeplink = ldpDeeplink.buildLdpUri(propertyId = propertyId)
        val intentTarget = appRouter.findIntentTarget(NavigationRequest(deeplink, null))
        val intent = intentTarget?.intent
        if (intent != null) {
            return flowOf(intent)
        }
        // The exception is thrown when invoke is called, not when the flow is collected, so
        // callers must guard the call itself.
        throw IllegalStateException("No intent found for ldp")
    }
}
