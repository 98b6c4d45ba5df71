/*
 * Builds an agent-affiliation URI from the status, error type and optional agent name, then asks
 * the router for the matching target. It returns that target's Intent wrapped in a Result.
 */
package com.obdato.rmnsharedmodule.domain.usecase

import android.content.Intent
import android.net.Uri
import com.belvelix.realtor.functional.navigation.IntentNavigationTarget
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import com.obdato.functional.agent.domain.usecase.GetAgentAffiliationStatusIntentUseCase
import com.obdato.functional.agent.presentation.model.AgentAffiliationStatus
import com.obdato.functional.agent.presentation.model.states.RmnErrorTypes
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GetAgentAffiliationStatusIntentUseCaseImpl @Inject constructor(
    private val appRouter: Router
) : GetAgentAffiliationStatusIntentUseCase {

    override operator fun invoke(
        status: AgentAffiliationStatus,
        errorType: RmnErrorTypes,
        agentName: String?
    ): Flow<Result<Intent>> = flow<Result<Intent>> {
        // Query values are the enum constants' names, taken from status.name and errorType.name.
        // AGENT_NAME is appended only when agentName is non-null.
        val uriBuilder = Uri.parse("agent-affiliation").buildUpon()
            .appendQueryParameter("AGENT_AFFILIATION_STATUS", status.name)
            .appendQueryParameter("INTENT_ERROR_TYPE_KEY", errorType.name)
        agentName?.let {
            uriBuilder.appendQueryParameter("AGENT_NAME", agentName)
        }
        val navigationRequest = NavigationRequest(uriBuilder.build())
        // A target that is not an IntentNavigationTarget is treated the same as a null lookup and
        // ends as a failure.
        val navTarget: IntentNavigationTarget? = appRouter.findTarget(navigationRequest) as? IntentNavigationTarget
        if (navTarget != null) {
            emit(Result.success(navTarget.intent))
        } else {
            emit(Result.failure(IllegalStateException("Navigation target not found or invalid")))
        }
    }.catch { emit(Result.failure(it)) }
}
