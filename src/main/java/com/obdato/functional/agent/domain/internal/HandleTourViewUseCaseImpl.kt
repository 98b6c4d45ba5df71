/*
 * Resolves the tour detail screen's intent through the router for a tour id and returns it as a
 * one-value flow.
 */
package com.obdato.functional.agent.domain.internal

import android.content.Intent
import android.net.Uri
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.functional.navigation.findIntentTarget
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.usecase.HandleTourViewUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

internal class HandleTourViewUseCaseImpl @Inject constructor(
    private val router: Router
) : HandleTourViewUseCase {

    /**
     * The tour id is placed into the URI as given, so a null id produces "tourId=null". A router
     * miss throws IllegalStateException from invoke itself, not from the returned flow.
     */
    override fun invoke(tourId: String?): Flow<Intent> {
        // Resolved eagerly: a missing target fails before any flow is returned
        val intent = router.findIntentTarget(
            NavigationRequest(Uri.parse("tour_detail?tourId=$tourId&navigationSource=WEBVIEW"))
        )?.intent ?: throw IllegalStateException("No intent found for tour detail")

        return flowOf(intent)
            .catch { e ->
                RealtorLog.logException(
                    e,
                    Action.RMN_TOURS_HANDLE_VIEW_EXCEPTION,
                    DevAnalyticGroup.RMN
                )
                // Rethrowing after logging records the error under the tours analytics action
                // while still letting the collector see the failure.
                throw e
            }
    }
}
