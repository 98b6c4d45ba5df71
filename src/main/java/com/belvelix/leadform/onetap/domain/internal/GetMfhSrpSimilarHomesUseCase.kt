/*
 * Contract for loading similar rental homes for a lead form model, suspending and wrapping the
 * list in Result.
 */
package com.belvelix.leadform.onetap.domain.internal

import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.realtor_core.domain.model.Result
import com.belvelix.realtor_core.javalib.model.domain.OneTapLeadFormModel

interface GetMfhSrpSimilarHomesUseCase {
    suspend operator fun invoke(
        model: OneTapLeadFormModel
    ): Result<List<OneTapSimilarHomeModel>>
}
