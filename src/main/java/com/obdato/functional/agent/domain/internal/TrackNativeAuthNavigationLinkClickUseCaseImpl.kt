/*
 * Reports which way a user moved between the sign-up and log-in screens. The direction becomes a
 * fixed link name, and one AnalyticsData goes straight to the tracking use case with no property
 * context lookup.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.TrackNativeAuthNavigationLinkClickUseCase
import com.obdato.functional.agent.domain.usecase.TrackNativeAuthNavigationLinkClickUseCase.NavigationDirection
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class TrackNativeAuthNavigationLinkClickUseCaseImpl @Inject constructor(
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
) : TrackNativeAuthNavigationLinkClickUseCase {

    override fun trackNavigationLinkClick(direction: NavigationDirection): Flow<Unit> {
        // The when is an exhaustive expression, so adding a NavigationDirection value fails to
        // compile until it gets its own link name here.
        val linkName = when (direction) {
            NavigationDirection.TO_LOG_IN -> "acct_registration_signin:default:sign_up:log_in"
            NavigationDirection.TO_SIGN_UP -> "acct_registration_signin:default:log_in:sign_up"
        }

        val analyticsData = AnalyticsData(
            linkName = linkName,
            action = Action.REGISTRATION_GATE_CLICK_EVENT,
            isImpression = false,
        )

        return trackRmnAnalyticsUseCase.trackAnalytics(analyticsData)
    }
}
