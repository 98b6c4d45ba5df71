/*
 * Contract for fetching, in a suspending call, the builder promotions for search results that may
 * contain null entries; success or failure comes back as a Result.
 */
package com.belvelix.ldplib.domain.usecase

import com.belvelix.ldplib.ListingDetailModel

interface GetBuilderPromotionsForSearchResultsUseCase {
    suspend fun fetchBuilderPromotions(
        results: List<ListingDetailModel?>
    ): Result<BuilderPromotionsModelV2>
}
