/*
 * Sends the exposure event for the AA connections experiment. It fetches the experiment data and,
 * when there is some, passes it to the exposure tracker. Any exception from either step is caught
 * and logged, so it never reaches the caller.
 */
package com.belvelix.connections.domain.internal

import com.belvelix.connections.domain.usecase.SendAAConnectionsExposureUseCase
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.connections.GetAAConnectionsExpDataUseCase
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject

internal class SendAAConnectionsExposureUseCaseImpl @Inject constructor(
    private val getAAConnectionsExpDataUseCase: GetAAConnectionsExpDataUseCase,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
    private val trackManager: RDCTrackerManager
) : SendAAConnectionsExposureUseCase {
    override fun invoke() {
        try {
            // A null result means there is no experiment data, so nothing is tracked and nothing
            // is logged.
            getAAConnectionsExpDataUseCase.invoke()?.let {
                trackExpExposureUseCase.invoke(it)
            }
        } catch (e: Exception) {
            // Failures go to New Relic as a handled exception with major severity in the homes
            // group, tagged with the AA connections exposure action.
            trackManager.logEvent(
                TrackingEvent.HandledException(
                    Action.AA_CONNECTIONS_EXPOSURE,
                    e,
                    group = DevAnalyticGroup.HOMES,
                    severity = SeverityLevel.MAJOR
                ), TrackingDestination.NEW_RELIC
            )
        }
    }
}
