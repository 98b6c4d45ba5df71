/*
 * Sends a click event, not an impression, when the user picks a social sign-on platform. The
 * platform picks the first AnalyticsData argument, and the action is fixed. The return value is
 * whatever trackRmnAnalyticsUseCase.trackAnalytics returns.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.functional.agent.domain.usecase.TrackSocialSignOnClickUseCase
import javax.inject.Inject

internal class TrackSocialSignOnClickUseCaseImpl @Inject constructor(private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase) :
    TrackSocialSignOnClickUseCase {

    override fun trackSignOnClick(socialPlatform: TrackSocialSignOnClickUseCase.SocialPlatform) =
        trackRmnAnalyticsUseCase.trackAnalytics(
            AnalyticsData(
                when (socialPlatform) {
                    TrackSocialSignOnClickUseCase.SocialPlatform.GOOGLE -> {
                        "registration_gate_rmn_agent_connection:google"
                    }

                    TrackSocialSignOnClickUseCase.SocialPlatform.FACEBOOK -> {
                        "registration_gate_rmn_agent_connection:facebook"
                    }
                },
                action = Action.REGISTRATION_SIGN_IN_SOCIAL_SIGN_ON_CLICK,
                isImpression = false
            )
        )
}
