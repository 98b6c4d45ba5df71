package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.domain.usecase.CorrelateAnalyticsEventsUseCase
import com.obdato.functional.agent.domain.usecase.CorrelateAnalyticsEventsUseCase.CorrelateAnalyticsAction
import javax.inject.Inject

/**
 * Implementation of [CorrelateAnalyticsEventsUseCase] that stores an analytics ID and hands it
 * out once on consumption.
 */
class CorrelateAnalyticsEventsUseCaseImpl @Inject constructor() : CorrelateAnalyticsEventsUseCase {

    // Temp variable to hold the analytics ID and attached to the event which needs to be correlated
    private var storedAnalyticsId: String? = null

    /**
     * {@inheritDoc}
     *
     * @param action the [CorrelateAnalyticsAction] to be performed.
     */
    override fun correlateAnalyticsEvent(action: CorrelateAnalyticsAction): String? {
        return when (action) {
            is CorrelateAnalyticsAction.Store -> {
                // Overwrites any ID not yet consumed, so only the latest stored ID is kept.
                storedAnalyticsId = action.linkName
                null // Storing doesn't return a value
            }

            is CorrelateAnalyticsAction.Consume -> {
                // also returns the ID read before clearing. The first Consume gets it, and later
                // ones get null until the next Store.
                storedAnalyticsId.also {
                    storedAnalyticsId = null // Clear it immediately upon consumption
                }
            }
        }
    }
}
