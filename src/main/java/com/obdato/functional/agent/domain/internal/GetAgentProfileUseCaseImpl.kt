package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase
import com.obdato.functional.agent.data.repository.AgentStoreRepository
import com.obdato.functional.agent.domain.usecase.FetchRMNAgentInfoUseCase
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.presentation.mapper.AgentProfileMapper
import com.obdato.functional.agent.presentation.model.AgentProfile
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Coordinates RMN agent profile retrieval.
 *
 * Flow:
 * - Checks feature flag first. If disabled → emits success(null) (graceful no-op).
 * - If enabled → observes the stored agent info. When it is present and no refetch is forced,
 *   it is mapped to a profile; otherwise delegates to [FetchRMNAgentInfoUseCase].
 */
class GetAgentProfileUseCaseImpl @Inject constructor(
    private val getRMNFlagUseCase: GetRMNFlagUseCase,
    private val agentStoreRepository: AgentStoreRepository,
    private val fetchRMNAgentInfoUseCase: FetchRMNAgentInfoUseCase,
    private val agentProfileMapper: AgentProfileMapper
) : GetAgentProfileUseCase {

    override fun invoke(isForceRefetchRequired: Boolean): Flow<Result<AgentProfile?>> {
        // flatMapLatest cancels the inner store/fetch flow whenever the flag emits again, so
        // switching the flag off stops stored profiles at once.
        return getRMNFlagUseCase().flatMapLatest { isRMN ->
            if (!isRMN) {
                // Feature not enabled for this user — graceful no-op
                flowOf(Result.success(null))
            } else {
                // Each store emission cancels the previous mapping or fetch. With
                // isForceRefetchRequired set, every emission, even a non-null one, starts a new
                // fetch.
                agentStoreRepository.getAgentProfile().flatMapLatest { agentInfo ->
                    if (agentInfo != null && !isForceRefetchRequired) {
                        agentProfileMapper.mapToPresentation(agentInfo).map {
                            Result.success(it)
                        }
                    } else {
                        // Also reached when the store emits null.
                        fetchRMNAgentInfoUseCase()
                    }
                }
            }
        }
    }
}
