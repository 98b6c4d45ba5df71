/*
 * Turns the RMN feature flag stream into a stream of RMN experiences, switching to a fresh inner
 * flow whenever an upstream value arrives. When the flag is off, stored agent info is cleared and
 * one all-false experience is emitted. When it is on, the stored experience is observed, and if
 * none is stored the agent info fetch runs first. Failures are logged and replaced by the
 * all-false experience.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.agent.data.repository.AgentStoreRepository
import com.obdato.functional.agent.domain.model.RMNExperience
import com.obdato.functional.agent.domain.usecase.FetchRMNAgentInfoUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Emits the RMN experience while the RMN feature flag is on, fetching the
 * agent info first when none is stored yet.
 */
internal class RMNExperienceUseCaseImpl @Inject constructor(
    private val getRMNFlagUseCase: GetRMNFlagUseCase,
    private val agentStoreRepository: AgentStoreRepository,
    private val fetchRMNAgentInfoUseCase: FetchRMNAgentInfoUseCase,
    private val userStore: IUserStore
) : RMNExperienceUseCase {

    private fun adjustExperience(experience: RMNExperience): RMNExperience {
        // A post-connected experience is kept only for an active user: postConnected true with an
        // inactive user yields a copy with postConnected false, and any other input is returned
        // unchanged.
        return if (experience.postConnected && !userStore.isActiveUser()) {
            experience.copy(postConnected = false)
        } else {
            experience
        }
    }

    /**
     * Because every level uses flatMapLatest, a new flag value cancels the running observation,
     * and a new stored experience cancels the previous fetch or mapping.
     */
    override operator fun invoke(adjustForUserStatus: Boolean): Flow<RMNExperience> {
        return getRMNFlagUseCase().flatMapLatest { isEnabled ->
            if (!isEnabled) {
                // The clear runs each time the flag arrives as false, before the fallback is
                // emitted.
                agentStoreRepository.clearAgentInfo()
                return@flatMapLatest flowOf(RMNExperience(false, false))
            }

            return@flatMapLatest agentStoreRepository.observeExperience().flatMapLatest { experience ->
                if (experience == null) {
                    return@flatMapLatest fetchRMNAgentInfoUseCase().flatMapLatest {
                        agentStoreRepository.observeExperience().map {
                            val computed = it ?: RMNExperience(false, false)
                            val adjusted = if (adjustForUserStatus) {
                                adjustExperience(computed)
                            } else {
                                computed
                            }

                            // Only this fetch branch saves the computed value; the
                            // stored-experience branch below only maps.
                            agentStoreRepository.saveExperience(adjusted)
                            adjusted
                        }.catch {
                            RealtorLog.logException(
                                it,
                                Action.RMN_AGENT_EXPERIENCE_OBSERVER_EXCEPTION,
                                DevAnalyticGroup.RMN
                            )
                            emit(RMNExperience(false, false))
                        }
                    }
                    .catch {
                        RealtorLog.logException(
                            it,
                            Action.RMN_AGENT_EXPERIENCE_OBSERVER_EXCEPTION,
                            DevAnalyticGroup.RMN
                        )
                        emit(RMNExperience(false, false))
                    }
                } else {
                    return@flatMapLatest agentStoreRepository.observeExperience().map {
                        val computed = it ?: RMNExperience(false, false)
                        if (adjustForUserStatus) {
                            adjustExperience(computed)
                        } else {
                            computed
                        }
                    }.catch {
                        RealtorLog.logException(
                            it,
                            Action.RMN_AGENT_EXPERIENCE_OBSERVER_EXCEPTION,
                            DevAnalyticGroup.RMN
                        )
                        // Catching ends this inner flow after the fallback, but the outer
                        // observation keeps running, so a later store emission starts a new inner
                        // flow.
                        emit(RMNExperience(false, false))
                    }
                }
            }
        }
    }
}
