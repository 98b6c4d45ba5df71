/*
 * Declares a use case that yields a Flow of a nullable DomGeo value.
 */
package com.obdato.component.preferences_checkin.domain.usecase

import com.obdato.component.preferences_checkin.domain.model.DomGeo
import kotlinx.coroutines.flow.Flow

interface GetDomGeoUseCase {
    operator fun invoke(): Flow<DomGeo?>
}
