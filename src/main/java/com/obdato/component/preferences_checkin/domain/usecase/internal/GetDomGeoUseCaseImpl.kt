/*
 * Wraps one DomGeoRepository lookup in a cold flow that emits a single value. Because the flow is
 * cold, the lookup runs only when collection starts and runs again for each new collector. It
 * passes settings.deviceId as the visitor id and a limit of 3.
 */
package com.obdato.component.preferences_checkin.domain.usecase.internal

import com.belvelix.realtor_core.settings.ISettings
import com.obdato.component.preferences_checkin.data.repository.DomGeoRepository
import com.obdato.component.preferences_checkin.domain.model.DomGeo
import com.obdato.component.preferences_checkin.domain.usecase.GetDomGeoUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetDomGeoUseCaseImpl @Inject constructor(
    private val domGeoRepository: DomGeoRepository,
    private val settings: ISettings
) : GetDomGeoUseCase {
    companion object {}

    override fun invoke(): Flow<DomGeo?> {
        return flow {
            val result = domGeoRepository.getDomGeoData(
                visitorId = settings.deviceId,
                limit = 3
            )
            // A failed result is emitted as null instead of being thrown, so
            // GetPreferenceCheckInUseCaseImpl still builds sections.
            emit(result.getOrNull())
        }
    }
}
