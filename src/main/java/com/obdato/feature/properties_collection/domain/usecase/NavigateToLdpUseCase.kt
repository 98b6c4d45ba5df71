/*
 * Maps an optional property id to a flow of intents for opening that property's view, delegating
 * the actual lookup to NavigateToLdpViewUseCase and adding error logging around it.
 */
package com.obdato.feature.properties_collection.domain.usecase

import android.content.Intent
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.usecase.NavigateToLdpViewUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow

internal class NavigateToLdpUseCase @Inject constructor(
    private val navigateToLdpViewUseCase: NavigateToLdpViewUseCase,
) {
    operator fun invoke(propertyId: String?): Flow<Intent?> =
        if (propertyId != null) {
            // The catch logs the failure without rethrowing or emitting, so collectors see the
            // flow complete normally rather than fail.
            navigateToLdpViewUseCase(propertyId).catch {
                RealtorLog.logException(
                    it,
                    Action.PROPERTIES_COLLECTION_NAVIGATE_TO_LDP_ERROR,
                    DevAnalyticGroup.NOTIFICATION,
                )
            }
        } else {
            // A null id emits nothing and completes immediately.
            emptyFlow()
        }
}
