/*
 * Contract for a stream of optional search-results page payloads.
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.component.realanswers.domain.model.SrpPayload
import kotlinx.coroutines.flow.Flow

interface ObserveSrpContextUseCase {
    operator fun invoke(): Flow<SrpPayload?>
}
