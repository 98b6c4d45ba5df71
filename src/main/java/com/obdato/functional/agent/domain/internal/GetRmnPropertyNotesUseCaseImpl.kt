/*
 * Emits RMN property notes only when both the flag and the RMN experience report a post-connected
 * state, and null otherwise. The whole chain runs on the IO dispatcher, and any upstream error is
 * logged to New Relic before being rethrown to the collector.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.queries.GetRmnPropertyNotesQuery
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.data.repository.RmnPropertyNotesRepository
import com.obdato.functional.agent.domain.usecase.GetRmnPropertyNotesUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flowOf

class GetRmnPropertyNotesUseCaseImpl @Inject constructor(
    private val trackerManager: RDCTrackerManager,
    private val getRMNFlagUseCase: GetRMNFlagUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val rmnPropertyNotesRepository: RmnPropertyNotesRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : GetRmnPropertyNotesUseCase {

    /**
     * Always yields something to report and returns that same instance, so the caller throws
     * exactly what was logged.
     */
    private fun trackError(action: Action, error: Throwable?): Throwable {
        // A null error becomes an exception whose message is the action's name, e.g.
        // RMN_NOTES_FETCH_EXCEPTION.
        val exception = error ?: Exception(action.name)
        trackerManager.logEvent(
            TrackingEvent.HandledException(
                action = action,
                throwable = exception,
                group = DevAnalyticGroup.MYLISTING,
                severity = SeverityLevel.MAJOR,
            ),
            TrackingDestination.NEW_RELIC,
        )

        return exception
    }

    /**
     * Each new flag value cancels the experience flow of the previous one, and each new experience
     * cancels any pending notes fetch.
     */
    override operator fun invoke(): Flow<GetRmnPropertyNotesQuery.Data?> =
        getRMNFlagUseCase()
            .flatMapLatest { isPostConnected ->
                if (isPostConnected) {
                    rmnExperienceUseCase()
                } else {
                    // Emitting null instead of an empty flow lets the next stage run, see a null
                    // experience and emit null.
                    flowOf(null)
                }
            }
            .flatMapLatest { rmnExperience ->
                if (rmnExperience?.postConnected == true) {
                    rmnPropertyNotesRepository.getPropertyNotes()
                } else {
                    flowOf(null)
                }
            }
            .catch {
                // Rethrowing after tracking means collectors still see the failure instead of a
                // silent completion.
                throw trackError(Action.RMN_NOTES_FETCH_EXCEPTION, it)
            }
            .flowOn(ioDispatcher)
}
