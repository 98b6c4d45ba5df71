package com.obdato.functional.agent.domain.usecase.internal

import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.ApplyModalTriggerCorrelationUseCase
import com.obdato.functional.agent.domain.usecase.CorrelateAnalyticsEventsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Internal use case that correlates modalTrigger with modalImpression analytics events.
 * When a modalImpression occurs and modalTrigger is empty, it consumes the stored correlation ID
 * and applies it to the AnalyticsData.modalTrigger field.
 */
class ApplyModalTriggerCorrelationUseCaseImpl @Inject constructor(
    private val correlateAnalyticsEventsUseCase: CorrelateAnalyticsEventsUseCase
) : ApplyModalTriggerCorrelationUseCase {
    /**
     * Always emits exactly one AnalyticsData: either the correlated copy or the input unchanged.
     */
    override fun applyModalTriggerCorrelation(eventName: String, analyticsData: AnalyticsData): Flow<AnalyticsData> {
        // Correlate only a modalImpression that has a modal name but no trigger yet, so an
        // existing trigger is never overwritten.
        val shouldCorrelate =
            eventName == "modalImpression" &&
                !analyticsData.modalName.isNullOrEmpty() &&
                analyticsData.modalTrigger.isNullOrEmpty()

        if (shouldCorrelate) {
            // Consume the stored modal trigger (returns null if none is stored)
            val correlationId =
                correlateAnalyticsEventsUseCase.correlateAnalyticsEvent(
                    CorrelateAnalyticsEventsUseCase.CorrelateAnalyticsAction.Consume
                )

            if (correlationId != null) {
                // Apply the correlation ID as modalTrigger to AnalyticsData
                val correlatedData = analyticsData.copy(modalTrigger = correlationId)
                // Emits a copy with the trigger set; the caller's analyticsData is left unchanged.
                return flowOf(correlatedData)
            }
        }

        // No correlation applied
        return flowOf(analyticsData)
    }
}
