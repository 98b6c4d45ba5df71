/*
 * A sealed action selects the call: Store carries a link name and Consume carries none; the String
 * result comes back directly, without a Flow, and may be null.
 */
package com.obdato.functional.agent.domain.usecase

interface CorrelateAnalyticsEventsUseCase {
    sealed class CorrelateAnalyticsAction {
        data class Store(val linkName: String) : CorrelateAnalyticsAction()
        data object Consume : CorrelateAnalyticsAction()
    }

    fun correlateAnalyticsEvent(
        action: CorrelateAnalyticsAction
    ): String?
}
