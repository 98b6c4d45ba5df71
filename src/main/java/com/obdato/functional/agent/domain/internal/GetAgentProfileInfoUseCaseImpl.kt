/*
 * Builds a flow of agent profile results from three nested conditions. The user must be active
 * when the flow is requested. The RMN flag must be on, and the latest stored invitation id must
 * not be blank. Each flatMapLatest layer restarts the layer below it: a flag change restarts
 * invite observation, and an invite change restarts the connection lookup. Each gate that fails
 * emits a single failure Result instead of throwing.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.agent.data.repository.AgentStoreRepository
import com.obdato.functional.agent.domain.usecase.GetAgentProfileInfoUseCase
import com.obdato.functional.agent.domain.usecase.GetRMNAgentConnectionUseCase
import com.obdato.functional.agent.presentation.model.AgentProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import javax.inject.Inject

internal class GetAgentProfileInfoUseCaseImpl @Inject constructor(
    private val getRMNFlagUseCase: GetRMNFlagUseCase,
    private val agentStoreRepository: AgentStoreRepository,
    private val getRMNAgentConnectionUseCase: GetRMNAgentConnectionUseCase,
    private val userStore: IUserStore,
) : GetAgentProfileInfoUseCase {

    override operator fun invoke(shouldStoreAgentInfo: Boolean): Flow<Result<AgentProfile>> {
        // Checked once, when invoke is called, so a later change in the user's state does not
        // affect a flow already returned.
        if (!userStore.isActiveUser()) return flowOf(
            Result.failure(
                Exception(
                    IS_NOT_AUTHENTICATED_ERROR
                )
            )
        )
        // If the flag later switches to false, the running invite observation is cancelled and the
        // disabled failure is emitted.
        return getRMNFlagUseCase().flatMapLatest { isRMNEnabled ->
            if (isRMNEnabled) retrieveInvitationAndFetchProfile(shouldStoreAgentInfo)
            else flowOf(Result.failure(Exception(RMN_IS_DISABLED_ERROR)))
        }
    }

    private fun fetchAgentProfileByInvitationId(invitationId: String, shouldStoreAgentInfo: Boolean): Flow<Result<AgentProfile>> {
        return getRMNAgentConnectionUseCase.getRmnAgentConnection(invitationId, shouldStoreAgentInfo)
            .map {
                when {
                    // The `!!` is sound because a failed Result always holds its exception, which
                    // is passed through unchanged.
                    it.isFailure -> Result.failure(it.exceptionOrNull()!!)
                    // Statuses are matched as exact, case-sensitive strings, so any other status
                    // value, including an unknown one, is returned as success.
                    it.getOrThrow().status == "ACCEPTED" -> Result.failure(Exception("The invitation was already accepted"))
                    it.getOrThrow().status == "DECLINED" -> Result.failure(Exception("The invitation was already declined previously"))
                    else -> Result.success(it.getOrThrow())
                }
            }
    }

    /**
     * A new value from observeInvites cancels the lookup still running for the previous invitation
     * id. The latest stored invite is used; none, or a blank one, gives the RETRIEVE_ID_ERROR failure.
     */
    private fun retrieveInvitationAndFetchProfile(shouldStoreAgentInfo: Boolean): Flow<Result<AgentProfile>> =
        agentStoreRepository.observeInvites().flatMapLatest { value ->
            val invitationId = value.lastOrNull()?.ifBlank { null }
            if (invitationId == null) flowOf(Result.failure(Exception(RETRIEVE_ID_ERROR)))
            else fetchAgentProfileByInvitationId(invitationId, shouldStoreAgentInfo)
        }

    /**
     * These messages are the only way callers can tell the failure causes apart.
     */
    private companion object {
        private const val IS_NOT_AUTHENTICATED_ERROR = "User is not authenticated"
        private const val RMN_IS_DISABLED_ERROR = "RMN is disabled"
        private const val RETRIEVE_ID_ERROR = "Unable to retrieve the invitation Id"
    }
}
