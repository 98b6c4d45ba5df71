/*
 * Sends the EmailStd experiment exposure: it reads the experiment data and, only when that is
 * non-null, passes it to the exposure tracker. An Exception from either step is caught and logged
 * to New Relic as a major handled exception in the HOMES group, so such a failure does not reach
 * the caller of invoke.
 */
package com.belvelix.realtor.experiment.domain

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetEmailStdExpDataUseCase
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject

class SendEmailStdExposureUseCaseImpl @Inject constructor(
    private val getEmailStdExpDataUseCase: GetEmailStdExpDataUseCase,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
    private val trackManager: RDCTrackerManager
) : SendEmailStdExposureUseCase {
    override fun invoke() {
        try {
            // A null from the data use case means no exposure is sent and nothing is logged.
            getEmailStdExpDataUseCase()?.let { expData ->
                trackExpExposureUseCase(expData)
            }
        } catch (e: Exception) {
            trackManager.logEvent(
                TrackingEvent.HandledException(
                    action = Action.EMAIL_STD_EXPOSURE_TRACKING_FAILED,
                    throwable = e,
                    group = DevAnalyticGroup.HOMES,
                    severity = SeverityLevel.MAJOR
                ), destination = TrackingDestination.NEW_RELIC
            )
        }
    }
}
