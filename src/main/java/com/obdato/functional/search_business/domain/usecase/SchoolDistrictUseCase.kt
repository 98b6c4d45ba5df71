package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SchoolDistrict
import kotlinx.coroutines.flow.Flow

/**
 * Each item is the district or the failure that fetching it gave.
 */
interface SchoolDistrictUseCase {
    operator fun invoke(schoolDistrictId: String): Flow<Result<SchoolDistrict>>
}
