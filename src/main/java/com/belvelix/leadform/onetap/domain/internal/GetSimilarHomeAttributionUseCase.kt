/*
 * Defines a suspending use case that takes and returns a list of similar-home models.
 */
package com.belvelix.leadform.onetap.domain.internal

import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel

interface GetSimilarHomeAttributionUseCase {
    suspend operator fun invoke(
        models: List<OneTapSimilarHomeModel>,
    ): List<OneTapSimilarHomeModel>
}
