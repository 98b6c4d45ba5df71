package com.obdato.functional.search_business.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Returns Flow<*>, so callers must cast the items; no element type is promised.
 */
interface SchoolDistrictUseCase {
    operator fun invoke(schoolDistrictId: String): Flow<*>
}
