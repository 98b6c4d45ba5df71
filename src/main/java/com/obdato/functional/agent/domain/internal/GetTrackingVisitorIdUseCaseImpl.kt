/*
 * Exposes the stored tracking visitor id as a one-value flow. The setting is read when invoke
 * runs, not when the flow is collected.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.settings.ISettings
import com.obdato.functional.agent.domain.usecase.GetTrackingVisitorIdUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class GetTrackingVisitorIdUseCaseImpl @Inject constructor(
    private val settings: ISettings
) : GetTrackingVisitorIdUseCase {
    override fun invoke(): Flow<String> {
        return flowOf(settings.trackingVisitorId)
    }
}
