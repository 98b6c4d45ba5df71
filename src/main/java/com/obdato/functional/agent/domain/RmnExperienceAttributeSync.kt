/*
 * Keeps experimentation attributes in step with the agent's RMN experience connection status. Once
 * the experimentation manager reports Initialized, it reads the RMN flag; each time the flag
 * reports enabled, it follows the agent store's experience, reduces it to a connected boolean and
 * calls updateAttributes whenever that boolean changes. Errors are sent to New Relic and logged.
 * Nothing runs until start is called, and each call launches another collector in the class's
 * scope on the IO dispatcher.
 */
package com.obdato.functional.agent.domain

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentInitState
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.data.AgentStore
import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class RmnExperienceAttributeSync @Inject constructor(
    private val agentStore: AgentStore,
    private val experimentationManager: ExperimentationManager,
    private val getRmnFlagUseCase: GetRMNFlagUseCase,
    private val trackerManager: RDCTrackerManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the scope and its other
     * children.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    companion object {
        private const val TAG = "RmnExperienceObserver"
    }

    private fun trackError(error: Throwable) {
         trackerManager.logEvent(
             TrackingEvent.HandledException(
                 action = Action.RMN_AGENT_EXPERIENCE_OBSERVER_EXCEPTION,
                 throwable = error,
                 group = DevAnalyticGroup.RMN,
                 severity = SeverityLevel.MAJOR
             ),
             TrackingDestination.NEW_RELIC
         )
         RealtorLog.e(TAG, "RMN experience observer error", error)
    }

    /**
     * A null experience counts as not connected, and distinctUntilChanged collapses repeats. For
     * example, the values null, false, true produce false then true, so updateAttributes runs
     * twice. The boolean is only logged and is not passed to updateAttributes.
     */
    private fun syncRmnAttribute(): Flow<Boolean> {
        return agentStore.getRmnExperienceFlow()
            .map { experience -> experience?.postConnected ?: false }
            .distinctUntilChanged()
            .onEach { isConnected ->
                try {
                    RealtorLog.d(TAG, "RMN experience connection status: $isConnected")
                    experimentationManager.updateAttributes()
                } catch (e: Exception) {
                    trackError(e)
                }
            }
    }

    fun start() {
        // flatMapLatest cancels the previous inner flow when a new upstream value arrives. False
        // flag values are filtered out before the second flatMapLatest, so they do not cancel a
        // sync that is already running.
        experimentationManager.initializationState
            .filter { it == ExperimentInitState.Initialized }
            .flatMapLatest { getRmnFlagUseCase() }
            .filter { enabled -> enabled }
            .flatMapLatest { syncRmnAttribute() }
            .catch { error -> trackError(error) }
            .launchIn(scope)
    }
}
