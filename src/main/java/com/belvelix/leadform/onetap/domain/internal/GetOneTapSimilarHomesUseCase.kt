/*
 * Contract for fetching similar homes for one property index, given an optional home status and
 * lead form model. It suspends and returns the query result wrapped in Result.
 */
package com.belvelix.leadform.onetap.domain.internal

import com.belvelix.leadform.onetap.data.OneTapSimilarHomesQueryResult
import com.belvelix.realtor.type.HomeStatus
import com.belvelix.realtor_core.domain.model.Result
import com.belvelix.realtor_core.javalib.model.domain.OneTapLeadFormModel

interface GetOneTapSimilarHomesUseCase {
    suspend operator fun invoke(
        propertyIndex: String,
        homeStatus: HomeStatus?,
        leadFormModel: OneTapLeadFormModel?
    ): Result<OneTapSimilarHomesQueryResult>
}
