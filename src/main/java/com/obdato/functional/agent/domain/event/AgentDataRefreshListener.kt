package com.obdato.functional.agent.domain.event

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.data.repository.AgentStoreRepository
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import com.obdato.functional.authentication.domain.model.AuthenticationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Event listener that ensures agent data is refreshed when user authentication state changes.
 * Handles login, signup, and sign-out scenarios to keep agent data in sync.
 */
class AgentDataRefreshListener(
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val getAgentProfileUseCase: GetAgentProfileUseCase,
    private val agentStoreRepository: AgentStoreRepository,
    private val applicationScope: CoroutineScope
) : AuthenticationEventListener {

    /**
     * Ensures agent data is refreshed by fetching agent experience and profile.
     * Called after login for non-guest users and after every signup.
     */
    private fun refreshAgentData() {
        // Each call launches a new collection in applicationScope that outlives the caller, and no
        // Job is kept, so earlier refreshes are not cancelled when a later event arrives.
        rmnExperienceUseCase(adjustForUserStatus = false)
            .onEach {
                // Running inside onEach holds the experience flow until the profile flow finishes.
                // Failed Results are logged here, while exceptions thrown from this block
                // propagate upstream of catch and are logged there.
                getAgentProfileUseCase(true).collect {
                    it.onFailure { 
                        RealtorLog.logException(
                            throwable = it,
                            action = Action.RMN_AGENT_DATA_REFRESH_EXCEPTION,
                            group = DevAnalyticGroup.RMN,
                            message = "getAgentProfileUseCase failed after sign-in"
                        )
                    }
                }
            }
            .catch { e ->
                RealtorLog.logException(
                    throwable = e,
                    action = Action.RMN_AGENT_DATA_REFRESH_EXCEPTION,
                    group = DevAnalyticGroup.RMN,
                    message = "rmnExperienceUseCase flow failed during agent data refresh"
                )
            }
            .launchIn(applicationScope)
    }

    override fun onAuthenticationEvent(event: AuthenticationEvent) {
        when (event) {
            is AuthenticationEvent.Login -> {
                // Only refresh if not a guest account
                if (!event.isGuestAccount) {
                    // Guest logins and sign-outs do not reach this call, so agent data is only
                    // fetched for signed-in accounts.
                    refreshAgentData()
                }
            }
            is AuthenticationEvent.SignUp -> {
                // Always refresh after signup
                refreshAgentData()
            }
            is AuthenticationEvent.AccountDeletion,
            is AuthenticationEvent.SignOut -> {
                // Clear stored agent info and do not refresh on logout
                agentStoreRepository.clearAgentInfo()
            }
        }
    }
}
