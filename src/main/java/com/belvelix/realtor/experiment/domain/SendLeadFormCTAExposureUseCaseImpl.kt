/*
 * Sends the LeadFormCTA experiment exposure: it reads the experiment data and, only when that is
 * non-null, hands it to the exposure tracker. An Exception from either step is caught and logged
 * to New Relic as a major handled exception in the HOMES group rather than rethrown, so the caller
 * of invoke never sees that failure.
 */
package com.belvelix.realtor.experiment.domain

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLeadFormCTAExpDataUseCase
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject

class SendLeadFormCTAExposureUseCaseImpl @Inject constructor(
    private val getLeadFormCTAExpDataUseCase: GetLeadFormCTAExpDataUseCase,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
    private val trackManager: RDCTrackerManager
) : SendLeadFormCTAExposureUseCase {
    override fun invoke() {
        try {
            // A null from the data use case skips tracking entirely, with no log entry.
            getLeadFormCTAExpDataUseCase()?.let { expData ->
                trackExpExposureUseCase(expData)
            }
        } catch (e: Exception) {
            // Failures are reported under the LEAD_FORM_CTA_COPY action, with the same group,
            // severity and destination as the EmailStd exposure use case.
            trackManager.logEvent(
                event = TrackingEvent.HandledException(
                    action = Action.LEAD_FORM_CTA_COPY,
                    throwable = e,
                    group = DevAnalyticGroup.HOMES,
                    severity = SeverityLevel.MAJOR
                ),
                destination = TrackingDestination.NEW_RELIC
            )
        }
    }
}
